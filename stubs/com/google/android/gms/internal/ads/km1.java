// Stand-in for a Mobile Ads SDK callback interface (shrunk name km1) that ll1 implements.
package com.google.android.gms.internal.ads;

public interface km1 {
    void a(int i, Object obj);
}
