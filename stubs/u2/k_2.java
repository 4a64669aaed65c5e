// Stand-in for Play Billing's ProductDetails (shrunk name u2.k_2): b the product JSON, c the product id, d the type
// ("inapp"/"subs"), e the title, f the description, g the details token, h the serialized doc id, a() the one-time
// offer. Nothing makes one here: with billing unavailable no product details ever arrive.
package u2;

import org.json.JSONObject;

public final class k_2 {
    public JSONObject b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    private OneTimePurchaseOfferDetails offer;

    public OneTimePurchaseOfferDetails a() {
        return offer;
    }

    // ProductDetails.OneTimePurchaseOfferDetails (the app never names its type): a the formatted price, b the offer token.
    public static final class OneTimePurchaseOfferDetails {
        public String a;
        public String b;
    }
}
