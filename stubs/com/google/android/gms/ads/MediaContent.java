// Stand-in for Google Mobile Ads' MediaContent (a native ad's media); no ad loads here, so none exists.
package com.google.android.gms.ads;

public interface MediaContent {
}
