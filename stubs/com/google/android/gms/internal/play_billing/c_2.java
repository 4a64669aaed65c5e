// Stand-in for Play Billing's bundled immutable collection base (shrunk name play_billing.c_2).
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public abstract class c_2 extends AbstractList<Object> {
}
