// Stand-in for the Mobile Ads SDK's merged Parcelable.Creator (shrunk name a_2; the int picks the class). Only ll
// (26) is kept here; it reads ll back as ll.writeToParcel writes it.
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class a_2 implements Parcelable.Creator {
    public a_2(int kind) {
    }

    @Override
    public ll createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int field = SafeParcelReader.getFieldId(header);
            if (field == 1) {
                str = SafeParcelReader.createString(parcel, header);
            } else if (field == 2) {
                bundle = SafeParcelReader.createBundle(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ll(bundle, str);
    }

    @Override
    public ll[] newArray(int size) {
        return new ll[size];
    }
}
