/*
 * Relays full-screen interstitial ad events to the callback held by parent. When the ad shows, it
 * also clears the ad manager's stored interstitial, so the manager no longer holds that ad.
 */
package com.tordevio.criminallaw;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialCallback extends FullScreenContentCallback {

	final InterstitialLoadListener parent;

	public InterstitialCallback(InterstitialLoadListener parent) {
		this.parent = parent;
	}

	@Override
	public void onAdDismissedFullScreenContent() {
		super.onAdDismissedFullScreenContent();
		parent.callback.onAdDismissed();
	}

	@Override
	public void onAdShowedFullScreenContent() {
		super.onAdShowedFullScreenContent();
		parent.callback.onAdShowed();
		parent.adManager.interstitialAd = null;
	}
}
