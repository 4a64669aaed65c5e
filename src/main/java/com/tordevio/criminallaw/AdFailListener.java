/*
 * Reacts to a failed ad load by setting isFailed on the shared AdManager; nothing in this listener
 * ever clears that flag again.
 */
package com.tordevio.criminallaw;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdFailListener extends AdListener {
  final AdManager adManager;
  
  public AdFailListener(AdManager adManager) {
    super();
    this.adManager = adManager;
  }

  @Override
  public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
    super.onAdFailedToLoad(loadAdError);
    adManager.isFailed=true;
  }
}
