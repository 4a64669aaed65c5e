/*
 * Receives a freshly loaded interstitial, stores it on the AdManager, notifies the caller, and
 * then attaches an InterstitialCallback built from this listener.
 */
package com.tordevio.criminallaw;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
  final AdManager adManager;
  
  final AdEventListener callback;
  
  public InterstitialLoadListener(AdManager adManager, AdEventListener callback) {
    super();
    this.adManager = adManager;
    this.callback = callback;
  }

  @Override
  public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
    super.onAdLoaded(interstitialAd);

    adManager.interstitialAd = interstitialAd;
    // The caller is notified before the full-screen callback is attached, but after the ad is
    // already stored on adManager.
    callback.onAdLoaded();

    interstitialAd.setFullScreenContentCallback(new InterstitialCallback(this));

  }
}
