// Stand-in for Play Billing's bundled ImmutableList (shrunk name play_billing.e_2): s the empty list, t(list) a copy.
package com.google.android.gms.internal.play_billing;

import java.util.List;

public abstract class e_2 extends c_2 {
    public static final c_2 s = new i_2(new Object[0]);

    public static e_2 t(List list) {
        return new i_2(list.toArray());
    }
}
