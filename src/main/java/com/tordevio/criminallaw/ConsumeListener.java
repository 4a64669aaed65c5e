/*
 * Callback pair through which a consume attempt reports its PurchaseInfo as either consumed or not
 * consumed.
 */
package com.tordevio.criminallaw;

public interface ConsumeListener {
    void consumed( PurchaseInfo purchaseInfo);
    void unconsumed( PurchaseInfo purchaseInfo);
}
