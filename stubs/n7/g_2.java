// Stand-in for Firebase Remote Config's ConfigFetchHandler (shrunk name n7.g_2). The fetch itself
// (d3.i_2) always fails here.
package n7;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class g_2 {
    /** The default minimum fetch interval in seconds (12 hours). */
    public static final long i = TimeUnit.HOURS.toSeconds(12);
    /** The backoff durations in minutes. */
    public static final int[] j = {2, 4, 8, 16, 32, 64, 128, 256};

    /** The executor the fetch runs on. */
    public final Executor c;
    /** The cache of fetched configs. */
    public final c_2 e;
    /** The fetch settings. */
    public final j_2 g;
    /** The custom HTTP headers. */
    public final Map<String, String> h = new HashMap<>();

    public g_2(Executor c, c_2 e, j_2 g) {
        this.c = c;
        this.e = e;
        this.g = g;
    }
}
