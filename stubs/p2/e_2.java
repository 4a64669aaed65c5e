// Stand-in for Play Billing's event logger (shrunk name p2.e_2): i logs a failure, j a call. The library sends these
// to Google; the stand-in writes them to the log.
package p2;

import android.util.Log;

public final class e_2 {
    public void i(String event) {
        Log.w("BillingLogger", event);
    }

    public void j(String event) {
        Log.v("BillingLogger", event);
    }
}
