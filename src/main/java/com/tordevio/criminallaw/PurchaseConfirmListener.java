/*
 * Callback pair for confirming a purchase: success carries the whole PurchaseInfo, failure only
 * the purchase token.
 */
package com.tordevio.criminallaw;

public interface PurchaseConfirmListener {
    void confirmed(PurchaseInfo purchaseInfo);
    void unConfirmed(String purchaseToken );
}
