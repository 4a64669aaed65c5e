package com.tordevio.criminallaw;

import java.util.ArrayList;
import java.util.List;

public final class BillingSetupCallback {

	final BillingManager manager;
	final List skuList;

	public BillingSetupCallback(BillingManager manger2, List skuList)
	{
		manager=manger2;
		this.skuList=skuList;
	}

	public void onBillingSetupFinished(u2.i_2 billingResult1) {

		// Setup succeeded (response code 0): load SKU details and query purchases
		if (billingResult1
				.a == 0) {

		    // With a null skuList, SKU details are skipped but purchases are still queried.
		    if(skuList!=null)
			    manager.getSkuDetails(skuList);

			manager.queryPurchases();
		}
		// Setup failed (no Play Store: billing unavailable), so no product details will come; an
		// empty list lets the sheet offer "Please try again later".
		else BillingManager.onSkuDetailsFinished(manager, billingResult1, new ArrayList());
	}

	/**
	 * A disconnect is ignored, and no reconnect is attempted here.
	 */
	public void onBillingServiceDisconnected() {
	}
}
