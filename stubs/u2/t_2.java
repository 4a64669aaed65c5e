// Stand-in for Play Billing's holder of the PurchasesUpdatedListener (shrunk name u2.t_2).
package u2;

public final class t_2 {
    public final Object a;

    t_2(Object listener) {
        a = listener;
    }
}
