/*
 * Callback contract for an ad's load, show and dismiss events.
 */
package com.tordevio.criminallaw;

public interface AdEventListener {
    void onAdDismissed();

    void onAdLoaded();

    void onAdShowed();
}
