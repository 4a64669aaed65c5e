// Stand-in for Google Mobile Ads' LoadAdError, the error every load ends with here
// (code 2, a network error, as no ad server is reachable).
package com.google.android.gms.ads;

public final class LoadAdError {
    private final int code;
    private final String message;
    private final String domain;

    public LoadAdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
