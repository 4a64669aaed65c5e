/*
 * Implements km1 with a method a that always throws NullPointerException, through throw null.
 */
package com.google.android.gms.internal.ads;

public final class ll1 implements km1 {
    @Override
    public final void a(int i, Object obj) {
        throw null;
    }
}
