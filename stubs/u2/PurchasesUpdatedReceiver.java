// Stand-in for Play Billing's purchases-updated broadcast receiver (BillingClientImpl's field d; the app never names
// its type): t holds the listener, p() unregisters. The stand-in registers no receiver, so p() has nothing to undo.
package u2;

public final class PurchasesUpdatedReceiver {
    public final Object t;

    PurchasesUpdatedReceiver(Object purchasesUpdatedListener) {
        t = new t_2(purchasesUpdatedListener);
    }

    public void p() {
    }
}
