// Stand-in for Play Billing's table of BillingResults (shrunk name u2.r_2), with the response codes OK 0,
// SERVICE_DISCONNECTED -1, FEATURE_NOT_SUPPORTED -2, SERVICE_TIMEOUT -3, BILLING_UNAVAILABLE 3, DEVELOPER_ERROR 5.
package u2;

/**
 * Fixed BillingResult values, each pairing a response code with a debug message; a() makes a fresh
 * result for any other code and message.
 */
public final class r_2 {
    public static final i_2 a = new i_2(0, "");
    public static final i_2 b = new i_2(-2, "Acknowledging purchases is not supported.");
    public static final i_2 c = new i_2(3, "Billing service unavailable on device.");
    public static final i_2 d = new i_2(5, "Client is already connecting.");
    public static final i_2 e = new i_2(5, "Invalid product type.");
    public static final i_2 f = new i_2(-2, "Extra params are not supported.");
    public static final i_2 g = new i_2(5, "Invalid purchase token.");
    public static final i_2 i = new i_2(0, "Service connection is valid.");
    public static final i_2 j = new i_2(-1, "Service connection is disconnected.");
    public static final i_2 k = new i_2(-3, "Timeout communicating with service.");
    public static final i_2 l = new i_2(-2, "Subscriptions are not supported.");
    public static final i_2 m = new i_2(-2, "Multi-item purchases are not supported.");
    public static final i_2 n = new i_2(-2, "Offer tokens are not supported.");
    public static final i_2 o = new i_2(-2, "ProductDetails are not supported.");
    public static final i_2 q = new i_2(5, "No PurchasesUpdatedListener is set.");

    public static i_2 a(int responseCode, String debugMessage) {
        return new i_2(responseCode, debugMessage);
    }
}
