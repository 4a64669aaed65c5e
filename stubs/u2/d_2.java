// Stand-in for Play Billing's BillingClientImpl (shrunk name u2.d_2), the client whose connect, query, acknowledge,
// consume and purchase steps are written out in BillingManager. Here it only holds the state those steps read:
// no Play Store service is ever bound, so a() stays false and every step takes its "not connected" branch.
package u2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class d_2 extends c_2 {
    // Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed.
    public int a;
    public final String b = "stand-in";
    public final Handler c = new Handler(Looper.getMainLooper());
    public PurchasesUpdatedReceiver d;
    public final Context e;
    public final p2.e_2 f = new p2.e_2();
    // The bound billing service; never set here.
    public Object g;
    public q_2 h;
    // Features the bound service would report; all off while nothing is bound.
    public boolean i;
    public boolean k;
    public boolean l;
    public boolean m;
    public boolean n;
    public boolean o;
    public boolean p;
    public boolean s;
    public ExecutorService t;

    public d_2(Context context, Object purchasesUpdatedListener) {
        e = context.getApplicationContext();
        d = new PurchasesUpdatedReceiver(purchasesUpdatedListener);
    }

    @Override
    public boolean a() {
        return a == 2 && g != null && h != null;
    }

    public Handler b() {
        return c;
    }

    // Hands a purchase-flow result to the PurchasesUpdatedListener in the library. The app's listener here is the
    // merged lambda SkuListenerAdapter, whose purchases-updated route is lost, so the result is only logged.
    public void c(i_2 result) {
        com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Purchase flow ended: " + result.a);
    }

    // The result for a request that could not be started.
    public i_2 d() {
        return r_2.j;
    }

    // Runs a request on the bound service in the library. No service is ever bound here, so nothing runs and null
    // is returned; the callers then report d().
    public Future f(Object request, long timeoutMillis, Object onTimeout, Handler handler) {
        return null;
    }
}
