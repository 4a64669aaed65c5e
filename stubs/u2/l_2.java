// Stand-in for Play Billing's QueryProductDetailsParams.Product (shrunk name u2.l_2): a the product id, b the type.
package u2;

public final class l_2 {
    public final String a;
    public final String b;

    public l_2(com.google.firebase.messaging.r_2 builder) {
        a = builder.a;
        b = builder.b;
    }
}
