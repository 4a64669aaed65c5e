// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams (shrunk name u2.f_2), built from its Builder
// (com.google.android.gms.internal.measurement.l4_2): a the product details, b the offer token.
package u2;

public final class f_2 {
    public final k_2 a;
    public final String b;

    public f_2(com.google.android.gms.internal.measurement.l4_2 builder) {
        a = (k_2) builder.s;
        b = (String) builder.t;
    }
}
