package com.google.android.gms.ads;

// Stand-in for Google Mobile Ads' MediaContent (a native ad's media); no ad loads here, so none exists.
public interface MediaContent {
}
