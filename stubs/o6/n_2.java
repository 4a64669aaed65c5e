// Stand-in for Firebase Remote Config's setConfigSettingsAsync step (shrunk name o6.n_2, an R8 merged
// lambda class; the int picked the lambda): stores the settings with the fetch settings.
package o6;

import java.util.concurrent.Callable;

public final class n_2 implements Callable<Void> {
    private final m7.b_2 remoteConfig;
    private final androidx.emoji2.text.w_2 settings;

    public n_2(m7.b_2 remoteConfig, int lambda, androidx.emoji2.text.w_2 settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.g.g.a.edit()
                .putLong("fetch_timeout_in_seconds", settings.a)
                .putLong("minimum_fetch_interval_in_seconds", settings.b)
                .commit();
        return null;
    }
}
