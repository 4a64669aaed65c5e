// Stand-in for Play Billing's BillingResult (shrunk name u2.i_2): a is the response code.
package u2;

public final class i_2 {
    public final int a;
    public final String b;

    i_2(int responseCode, String debugMessage) {
        a = responseCode;
        b = debugMessage;
    }
}
