// Stand-in for Play Billing's QueryProductDetailsParams.Product.Builder (merged by the shrinker under the shrunk name
// com.google.firebase.messaging.r_2; it is no Firebase class): a the product id, b the product type.
package com.google.firebase.messaging;

public final class r_2 {
    public String a;
    public String b;
}
