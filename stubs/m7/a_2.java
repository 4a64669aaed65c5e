// Stand-in for Firebase Remote Config's fetchAndActivate step "fetched -> activate()" (shrunk name
// m7.a_2). Nothing is ever fetched here, so there is nothing to activate.
package m7;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class a_2 implements SuccessContinuation {
    public a_2(b_2 remoteConfig) {
    }

    @Override
    public Task then(Object fetched) {
        return Tasks.forResult(false);
    }
}
