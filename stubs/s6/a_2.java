// Stand-in for an R8 merged lambda class of Firebase Remote Config (shrunk name s6.a_2). Both uses (4
// and 5) are "x -> Tasks.forResult(null)", which ends a finished step as a Task<Void>.
package s6;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class a_2 implements SuccessContinuation {
    public a_2(int lambda) {
    }

    @Override
    public Task then(Object result) {
        return Tasks.forResult(null);
    }
}
