// Stand-in for Play Billing's buy-intent request to the bound billing service (shrunk name u2.n_2). No service is
// bound here, so d_2.f never runs it.
package u2;

import android.os.Bundle;

public final class n_2 {
    public n_2(d_2 client, int apiVersion, String sku, String type, h_2 params, Bundle extras) {
    }
}
