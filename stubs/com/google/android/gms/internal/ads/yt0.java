// Stand-in for two of the Mobile Ads SDK's bundled helpers (merged under the shrunk name yt0): V(a, b) is
// Objects.equal, k2(value) a future that is already done with the value.
package com.google.android.gms.internal.ads;

import java.util.Objects;

public final class yt0 {
    public static boolean V(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static z5.a_2 k2(Object value) {
        return new z5.a_2(value);
    }
}
