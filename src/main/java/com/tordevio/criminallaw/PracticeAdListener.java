/*
 * Relays interstitial ad events to a PracticeActivity: a loaded ad is stored on the host, and
 * showing or dismissing an ad finishes the activity.
 */
package com.tordevio.criminallaw;

public final class PracticeAdListener implements AdEventListener {
    final PracticeActivity host;

    public PracticeAdListener(PracticeActivity practiceActivity) {
        this.host = practiceActivity;
    }

    @Override
    public void onAdLoaded() {
        host.interstitialAd = host.adManager.getInterstitialAd();
    }

    @Override
    public void onAdDismissed() {
        host.finish();
    }

    @Override
    public void onAdShowed() {
        host.finish();
    }
}
