// Stand-in for Firebase Remote Config's ConfigGetParameterHandler (shrunk name n7.h_2): reads a key
// from the active configs (c) or the defaults (d).
package n7;

import android.util.Log;

import org.json.JSONException;

public final class h_2 {
    /** The active configs. */
    public final c_2 c;
    /** The default configs. */
    public final c_2 d;

    public h_2(c_2 c, c_2 d) {
        this.c = c;
        this.d = d;
    }

    /** getStringFromCache: the value of the key in the cache, or null. */
    public static String d(c_2 cache, String key) {
        d_2 configs = c(cache);
        if (configs == null) {
            return null;
        }
        try {
            return configs.b.getString(key);
        } catch (JSONException e) {
            return null;
        }
    }

    /** getConfigsFromCache: the configs in the cache, or null. */
    public static d_2 c(c_2 cache) {
        return cache.container;
    }

    /** callListeners: no listeners are registered here. */
    public void b(d_2 configs, String key) {
    }

    /** logParameterValueDoesNotExist */
    public static void e(String key, String type) {
        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", type, key));
    }
}
