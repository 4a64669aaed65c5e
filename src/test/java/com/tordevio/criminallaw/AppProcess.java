package com.tordevio.criminallaw;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.FirebaseApp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What Android does when it starts the app's process and Robolectric leaves out: a new process (no
 * singletons left from the previous test), then the content providers the manifest declares
 * (Firebase's and WorkManager's initialisers, the recent-search provider). AppCompat's night mode and its
 * list of live activities start anew, and so does the application's configuration (under Robolectric a
 * night-mode activity leaves its night mode on it), as in a new process.
 */
final class AppProcess {
    private AppProcess() {
    }

    static void start() throws Exception {
        // The previous process's threads end with it, so no worker of the last test runs into this one.
        WorkManagerImpl previous = WorkManagerImpl.getInstance();
        if (previous != null) {
            for (Executor executor : new Executor[] {previous.getConfiguration().getExecutor(),
                    previous.getConfiguration().getTaskExecutor()}) {
                ((ExecutorService) executor).shutdownNow();
                ((ExecutorService) executor).awaitTermination(10, TimeUnit.SECONDS);
            }
        }
        set(AppConfigManager.class, getStatic(AppConfigManager.class, "ourInstance"), "mContext", null);
        set(AppConfigManager.class, getStatic(AppConfigManager.class, "ourInstance"), "favList", null);
        set(AppConfigManager.class, getStatic(AppConfigManager.class, "ourInstance"), "aiAlertCount", 0);
        set(DatabaseHolder.class, null, "ourEnglishInstance", null);
        AppConfigManager.adDisabled = false;
        AppConfigManager.NEWS = null;
        FirebaseApp.clearInstancesForTest();
        set(WorkManagerImpl.class, null, "sDefaultInstance", null);
        set(WorkManagerImpl.class, null, "sDelegatedInstance", null);
        set(AppInitializer.class, null, "sInstance", null);
        ((java.util.Collection<?>) getStatic(AppCompatDelegate.class, "sActivityDelegates")).clear();
        set(AppCompatDelegate.class, null, "sDefaultNightMode", AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        RuntimeEnvironment.setQualifiers("+notnight");
        Context context = RuntimeEnvironment.getApplication();
        // The app runs in its default process (named after the package), where WorkManager runs work.
        context.getApplicationInfo().processName = context.getPackageName();
        for (ProviderInfo info : context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(android.content.ContentProvider.class))
                    .create(info);
        }
    }

    /** Runs the main looper until the condition holds (database reads finish on a background thread). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    private static Object getStatic(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    private static void set(Class<?> type, Object target, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
