// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams.Builder (merged by the shrinker under the shrunk
// name com.google.android.gms.internal.measurement.l4_2; it is no measurement class): s the product details,
// t the offer token.
package com.google.android.gms.internal.measurement;

public final class l4_2 {
    public Object s;
    public Object t;
}
