/*
 * Acts as one key/value entry view over an m11, whose keys and values sit at a shared index in the
 * parallel arrays t and u. The entry holds its key r and a cached index s, and a() revalidates s
 * before the arrays are touched. When owner.a() returns a map, getValue and setValue use that map
 * instead.
 */
package com.google.android.gms.internal.ads;

import java.util.Map;

public final class l11 extends e11 {
    public final m11 t;
    public final Object r;
    public int s;

    public l11(m11 owner, int index) {
        this.t = owner;
        Object[] keys = owner.t;
        keys.getClass();
        this.r = keys[index];
        this.s = index;
    }

    /**
     * Keeps s if it is in range and yt0.V accepts r with the key stored there; otherwise it looks
     * the index up again through m11.e, where -1 means absent.
     */
    public final void a() {
        int index = this.s;
        if (index != -1 && index < this.t.size()) {
            m11 owner = this.t;
            int current = this.s;
            Object[] keys = owner.t;
            keys.getClass();
            if (yt0.V(this.r, keys[current])) {
                return;
            }
        }
        Object absent = m11.A;
        this.s = this.t.e(this.r);
    }

    @Override
    public final Object getKey() {
        return this.r;
    }

    @Override
    public final Object getValue() {
        m11 owner = this.t;
        Map delegate = owner.a();
        if (delegate != null) {
            return delegate.get(this.r);
        }
        a();
        int index = this.s;
        if (index == -1) {
            return null;
        }
        Object[] values = owner.u;
        values.getClass();
        return values[index];
    }

    @Override
    public final Object setValue(Object value) {
        m11 owner = this.t;
        Map delegate = owner.a();
        Object key = this.r;
        if (delegate != null) {
            return delegate.put(key, value);
        }
        a();
        int index = this.s;
        if (index == -1) {
            // If the key has gone from the arrays, it is put back through the owner and null is
            // returned as the old value.
            owner.put(key, value);
            return null;
        }
        Object[] values = owner.u;
        values.getClass();
        Object previous = values[index];
        values[index] = value;
        return previous;
    }
}
