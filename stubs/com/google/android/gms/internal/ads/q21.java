// Stand-in for the Mobile Ads SDK's empty topics value (shrunk name q21) that o00 answers with.
package com.google.android.gms.internal.ads;

public final class q21 {
    public static final q21 v = new q21();
}
