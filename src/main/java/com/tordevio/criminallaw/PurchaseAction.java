/*
 * Pairs one Purchase with a BillingManager: a hands both plus its listener to
 * BillingManager.onAcknowledgeFinished, and b to onConsumeFinished along with its string argument.
 */
package com.tordevio.criminallaw;

import com.android.billingclient.api.Purchase;

public final class PurchaseAction {
    public final Purchase purchase;
    public final BillingManager manager;

    public PurchaseAction(BillingManager manager, Purchase purchase) {
        this.manager = manager;
        this.purchase = purchase;
    }

    public final void a(u2.i_2 listener) {
        BillingManager.onAcknowledgeFinished(manager, purchase, listener);
    }

    public final void b(u2.i_2 listener, String tok) {
        BillingManager.onConsumeFinished(manager, purchase, listener, tok);
    }
}
