// Stand-in for Firebase Remote Config's ConfigCacheClient (shrunk name n7.c_2): one set of configs,
// kept in memory only.
package n7;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class c_2 {
    d_2 container;

    /** put: stores the configs. */
    public Task<d_2> d(d_2 configs) {
        container = configs;
        return Tasks.forResult(configs);
    }

    /** get: the stored configs, or null when none were stored. */
    public Task<d_2> b() {
        return Tasks.forResult(container);
    }
}
