// Stand-in for the Mobile Ads SDK's bundled compact hash map (shrunk name m11) as l11 reads it: keys in t, values in
// u, e(key) the key's slot or -1, a() a map it delegates to (none here), A its "absent" marker.
package com.google.android.gms.internal.ads;

import java.util.Arrays;
import java.util.Map;

public final class m11 {
    public static final Object A = new Object();
    public Object[] t = new Object[0];
    public Object[] u = new Object[0];

    public Map a() {
        return null;
    }

    public int size() {
        return t.length;
    }

    public int e(Object key) {
        for (int i = 0; i < t.length; i++) {
            if (yt0.V(key, t[i])) {
                return i;
            }
        }
        return -1;
    }

    public Object put(Object key, Object value) {
        int index = e(key);
        if (index != -1) {
            Object previous = u[index];
            u[index] = value;
            return previous;
        }
        t = Arrays.copyOf(t, t.length + 1);
        u = Arrays.copyOf(u, u.length + 1);
        t[t.length - 1] = key;
        u[u.length - 1] = value;
        return null;
    }
}
