// Stand-in for Firebase Remote Config's ConfigMetadataClient (shrunk name n7.j_2): the fetch settings,
// kept in SharedPreferences.
package n7;

import android.content.SharedPreferences;

public final class j_2 {
    public final SharedPreferences a;

    public j_2(SharedPreferences a) {
        this.a = a;
    }
}
