// Stand-in for Play Billing's BillingFlowParams (shrunk name u2.h_2), filled in field by field by BillingManager:
// a has a package name, b account id, c profile id, d subscription update params, e product details params,
// f sku details, g offer personalized.
package u2;

import java.util.ArrayList;

public final class h_2 {
    public boolean a;
    public String b;
    public String c;
    public androidx.activity.result.i_2 d;
    public com.google.android.gms.internal.play_billing.e_2 e;
    public ArrayList f;
    public boolean g;
}
