/*
 * Collects purchases reported as consumed or unconsumed into two lists, and posts the matching
 * list to the billing manager's LiveData after every addition.
 */
package com.tordevio.criminallaw;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseConsumerImpl implements ConsumeListener {

	// To hold consumed items from the store
	List<PurchaseInfo> gpurchaseConsumedList1;

	// To hold unconsumed items from store.
	List<PurchaseInfo> gpurchaseUnconsumedList1;

	final BillingManager manager;
	public PurchaseConsumerImpl(BillingManager manger)
	{
		manager=manger;
		gpurchaseConsumedList1=new ArrayList<>();
		gpurchaseUnconsumedList1=new ArrayList<>();
	}
	@Override
	public void consumed(PurchaseInfo purchase)
	{
		gpurchaseConsumedList1.add(purchase);
		// The same list object is posted each time and only grows here, so observers receive every
		// earlier purchase along with the new one.
		manager.gpurchaseConsumedDataList.postValue(gpurchaseConsumedList1);
	}

	@Override
	public void unconsumed(PurchaseInfo purchase)
	{
		gpurchaseUnconsumedList1.add(purchase);
		manager.gpurchaseUnconsumedDataList.postValue(gpurchaseUnconsumedList1);
	}
}
