// Stand-in for Play Billing's request to the bound billing service (shrunk name u2.o_2; a query, acknowledge, consume
// or details request chosen by the last argument). No service is bound here, so d_2.f never runs it.
package u2;

public final class o_2 {
    public o_2(d_2 client, Object params, Object listener, int kind) {
    }
}
