// Stand-in for Firebase Remote Config's fetch step (shrunk name d3.i_2). There is no Remote Config
// server here, so every fetch fails and the defaults stay.
package d3;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.HashMap;

public final class i_2 implements Continuation {
    public i_2(n7.g_2 fetchHandler, long minimumFetchIntervalInSeconds, HashMap<String, String> customHeaders) {
    }

    @Override
    public Object then(Task cachedConfigs) {
        return Tasks.forException(new IOException("No Remote Config server is reachable."));
    }
}
