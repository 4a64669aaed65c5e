// Stand-in for the Mobile Ads SDK's async function interface (shrunk name o41) that o00 implements.
package com.google.android.gms.internal.ads;

public interface o41 {
    z5.a_2 zza(Object obj);
}
