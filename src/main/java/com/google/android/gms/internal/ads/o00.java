/*
 * Reports a failure Throwable under the tag GetTopicsApiWithRecordObservationActionHandler. It
 * then returns yt0.k2 applied to a q1.b_2 built from q21.v. The field a holds a shared instance.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.zzt;

public final class o00 implements o41 {
    public static final o00 a = new o00();

    @Override
    public final z5.a_2 zza(Object obj) {
        Throwable error = (Throwable) obj;
        zzt.zzo().h("GetTopicsApiWithRecordObservationActionHandler", error);
        v11 instance = x11.s;
        q21 value = q21.v;
        return yt0.k2(new q1.b_2(value));
    }
}
