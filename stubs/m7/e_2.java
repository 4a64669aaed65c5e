// Stand-in for Firebase Remote Config's RemoteConfigComponent (shrunk name m7.e_2): the component
// RemoteConfigRegistrar registers with FirebaseApp. It holds the FirebaseRemoteConfig (m7.b_2).
package m7;

import android.content.Context;

public final class e_2 {
    private final Context context;
    private b_2 remoteConfig;

    public e_2(Context context) {
        this.context = context;
    }

    /** The FirebaseRemoteConfig of the default app, made on first use. */
    public synchronized b_2 a() {
        if (remoteConfig == null) {
            remoteConfig = new b_2(context);
        }
        return remoteConfig;
    }
}
