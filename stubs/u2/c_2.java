package u2;

// Stand-in for Play Billing's BillingClient (shrunk name u2.c_2): the type BillingManager holds; a() is isReady().
public abstract class c_2 {
    public abstract boolean a();
}
