// Stand-in for the direct executor Firebase Remote Config uses (shrunk name i6.h_2): runs each task at
// once on the calling thread.
package i6;

import java.util.concurrent.Executor;

public enum h_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
