package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ll extends v3.a_2 {
    public static final Parcelable.Creator<ll> CREATOR = new a_2(26);
    public final String r;
    public final Bundle s;

    public ll(Bundle bundle, String str) {
        this.r = str;
        this.s = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields 1 and 2 must be written between this call and the closing call that takes start.
        int start = h.e_2.D(parcel, 20293);
        h.e_2.x(parcel, 1, this.r);
        h.e_2.t(parcel, 2, this.s);
        h.e_2.I(parcel, start);
    }
}
