/*
 * Connects SkuProcessor to BillingManager's static callbacks: processSku forwards purchase updates
 * to onPurchaseUpdated, and a forwards queried purchases with its listener to onPurchasesQueried,
 * both using the stored manager.
 */
package com.tordevio.criminallaw;

import java.util.List;

public final class SkuListenerAdapter implements SkuProcessor {
    public final BillingManager manager;

    public SkuListenerAdapter(BillingManager manager) {
        this.manager = manager;
    }

    public final void a(u2.i_2 listener, List purchases) {
        BillingManager.onPurchasesQueried(manager, listener, purchases);
    }

    @Override
    public final void processSku(List purchases) {
        BillingManager.onPurchaseUpdated(manager, purchases);
    }
}
