// Stand-in for Firebase Remote Config's ConfigContainer (shrunk name n7.d_2): a set of configs.
package n7;

import org.json.JSONObject;

public final class d_2 {
    /** The configs, key to value. */
    public final JSONObject b;

    public d_2(JSONObject configs) {
        b = configs;
    }

    /** newBuilder */
    public static n3.d_2 c() {
        return new n3.d_2();
    }
}
