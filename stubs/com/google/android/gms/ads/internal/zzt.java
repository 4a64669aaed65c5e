// Stand-in for the Mobile Ads SDK's service locator (zzt): zzo() gives its error reporter, h(tag, error) reports an
// error. The stand-in's reporter only logs.
package com.google.android.gms.ads.internal;

import android.util.Log;

public final class zzt {
    private static final zzt reporter = new zzt();

    public static zzt zzo() {
        return reporter;
    }

    public void h(String tag, Throwable error) {
        Log.w(tag, error);
    }
}
