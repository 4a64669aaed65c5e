package com.tordevio.criminallaw;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseTrackerImpl implements PurchaseConfirmListener{

	final BillingManager manager;

	public PurchaseTrackerImpl(BillingManager manger2)
	{
		manager=manger2;
	}

	@Override
	public void confirmed(PurchaseInfo purchase) {

		// Publish a copy of the manager's current purchase list.
		gpurchaseList1=new ArrayList<>();
		// A fresh copy on each call, so later changes to manager.gpurchaseList don't alter the
		// list that was already published.
		gpurchaseList1.addAll(manager.gpurchaseList);
		manager.gpurchaseDataList.postValue(gpurchaseList1);

	}


	// Copy of the confirmed purchases.
	public List<PurchaseInfo> gpurchaseList1;


	/**
	 * Unconfirmed responses publish nothing.
	 */
	@Override
	public void unConfirmed(String resp) {
	}
}
