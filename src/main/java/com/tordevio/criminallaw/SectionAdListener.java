/*
 * Relays interstitial ad events to a SectionActivity: a loaded ad is stored on the host, and each
 * show or dismiss event increments host.inAdCount.
 */
package com.tordevio.criminallaw;

public final class SectionAdListener implements AdEventListener {
    final SectionActivity host;

    public SectionAdListener(SectionActivity sectionActivity) {
        this.host = sectionActivity;
    }

    @Override
    public void onAdLoaded() {
        host.interstitialAd = host.adManager.getInterstitialAd();
    }

    @Override
    public void onAdDismissed() {
        host.inAdCount++;
    }

    @Override
    public void onAdShowed() {
        host.inAdCount++;
    }
}
