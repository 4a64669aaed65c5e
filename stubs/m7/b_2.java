// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (shrunk name m7.b_2), which Maven does
// not serve here. It has only the members AppConfigManager calls. There is no server: the getters
// return the defaults the app puts in (res/xml/frc.xml), and every fetch fails.
package m7;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.regex.Pattern;

public final class b_2 {
    private static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    /** The application context. */
    public final Context a;
    /** The executor the settings and activation steps run on. */
    public final Executor c;
    /** The cache of default configs. */
    public final n7.c_2 f;
    /** The fetch handler. */
    public final n7.g_2 g;
    /** The getter handler over the active and the default configs. */
    public final n7.h_2 h;

    b_2(Context context) {
        a = context;
        c = i6.h_2.INSTANCE;
        f = new n7.c_2();
        g = new n7.g_2(c, new n7.c_2(), new n7.j_2(context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE)));
        h = new n7.h_2(new n7.c_2(), f);
    }

    /** getBoolean: the active value, else the default; false when neither exists. */
    public boolean a(String key) {
        String value = n7.h_2.d(h.c, key);
        if (value == null) {
            value = n7.h_2.d(h.d, key);
        }
        return value != null && TRUE_REGEX.matcher(value).matches();
    }
}
