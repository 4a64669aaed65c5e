// Stand-in for Play Billing's BillingClient (shrunk name u2.c_2): the type BillingManager holds; a() is isReady().
package u2;

public abstract class c_2 {
    public abstract boolean a();
}
