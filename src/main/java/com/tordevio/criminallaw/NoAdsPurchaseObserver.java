package com.tordevio.criminallaw;

import androidx.lifecycle.Observer;

import java.util.List;

// Confirms the dialog once the no-ads license shows up among the purchases
public final class NoAdsPurchaseObserver implements Observer<List<PurchaseInfo>> {

    final NoAdsDialogFragment fragment;

    public NoAdsPurchaseObserver(NoAdsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<PurchaseInfo> purchaseDataList) {
        // This runs on every purchase-list update, so confirmed() may be called more than once.
        if (BillingManager.fromGpurchaseList(purchaseDataList, "no_ads_lifetime_license") != null) {
            fragment.confirmed();
        }
    }
}
