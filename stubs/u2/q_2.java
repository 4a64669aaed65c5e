// Stand-in for Play Billing's connection to the billing service (shrunk name u2.q_2). BillingManager only binds it
// when the Play Store's billing service is found, which never happens here, so its callbacks never run.
package u2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class q_2 implements ServiceConnection {
    public final Object r = new Object();
    public boolean s;
    public Object t;

    public q_2(d_2 client, Object stateListener) {
        t = stateListener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
