// Stand-in for Play Billing's AcknowledgePurchaseParams (kind 0) and ConsumeParams (kind 1), merged under the shrunk
// name u2.b_2: b holds the purchase token, b() returns it.
package u2;

public final class b_2 {
    public final int a;
    public String b;

    public b_2(int kind) {
        a = kind;
    }

    public String b() {
        return b;
    }
}
