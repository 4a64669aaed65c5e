/*
 * Carries a string and a Bundle across a Parcel in the SafeParcelable format, with the string as
 * field 1 and the bundle as field 2. CREATOR handles the reading side.
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ll extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<ll> CREATOR = new a_2(26);
    public final String r;
    public final Bundle s;

    /**
     * The bundle comes first in the argument list, while the string is field 1.
     */
    public ll(Bundle bundle, String str) {
        this.r = str;
        this.s = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned start position goes to finishObjectHeader, so these two calls must bracket
        // all field writes.
        int start = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 1, this.r, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBundle(parcel, 2, this.s, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
