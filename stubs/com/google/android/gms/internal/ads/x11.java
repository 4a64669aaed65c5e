// Stand-in for the Mobile Ads SDK's holder of an empty bundled collection (shrunk name x11).
package com.google.android.gms.internal.ads;

public final class x11 {
    public static final v11 s = new v11();
}
