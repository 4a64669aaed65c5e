// Stand-in for Firebase Remote Config's ConfigContainer.Builder (shrunk name n3.d_2).
package n3;

import org.json.JSONException;
import org.json.JSONObject;

public final class d_2 {
    /** The configs the container gets. */
    public JSONObject s = new JSONObject();

    /** build: the container gets a copy of the configs. */
    public n7.d_2 b() throws JSONException {
        return new n7.d_2(new JSONObject(s.toString()));
    }
}
