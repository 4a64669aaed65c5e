package com.tordevio.criminallaw;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import com.google.android.gms.tasks.TaskExecutors;

/**
 * Checks for an app update through Play Core as soon as it is constructed. When the update is
 * downloaded, it offers an install snackbar.
 */
public final class UpdateDialog {
    public static final int RC_UPDATE = 943;
    public final boolean isImmediate;

    AppUpdateManager mAppUpdateManager;

    public UpdateDialog(final AppCompatActivity activity, final boolean isImmediate) {
        this.isImmediate = isImmediate;
        // Calls registerForActivityResult, so this must be constructed while the activity can
        // still register result callers.
        checkUpdate(activity);
    }

    private void checkUpdate(AppCompatActivity activity) {

        final ActivityResultLauncher activityResultLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.StartIntentSenderForResult(),
                result -> {
                    // The result of the update flow is not used.
                });
        // Creates the shared update manager component once.
        // The component is built lazily under the class lock. Concurrent constructions therefore
        // share one instance.
        mAppUpdateManager = AppUpdateManagerFactory.create(activity);
        UpdateStateListener listener = new UpdateStateListener(this, activity);
        mAppUpdateManager.registerListener(listener);
        // The listener holds the activity, so the shared manager drops it when the activity is
        // destroyed.
        activity.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) mAppUpdateManager.unregisterListener(listener);
        });

        // Requests the update info for this app.
        // Without a service connection, no request is made and the task carries
        // InstallException(-9).
        mAppUpdateManager.getAppUpdateInfo().addOnSuccessListener(TaskExecutors.MAIN_THREAD, info -> handleUpdateInfo(activityResultLauncher, activity, info));
    }

    private void handleUpdateInfo(
            final ActivityResultLauncher activityResultLauncher,
            AppCompatActivity activity,
            AppUpdateInfo info) {
        // An available update starts an update flow. Otherwise, a downloaded update shows the
        // install snackbar again.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            AppConfigManager.log("in available update");
            if (!isImmediate) {
                // Both property bits are always set, giving 3, so the throw below cannot happen.
                byte setProperties = (byte) ((byte) (1 | 0) | 2);
                // Required-property check of the update options builder.
                if (setProperties != 3) {
                    StringBuilder missing = new StringBuilder();
                    if ((setProperties & 1) == 0) {
                        missing.append(" appUpdateType");
                    }
                    if ((setProperties & 2) == 0) {
                        missing.append(" allowAssetPackDeletion");
                    }
                    throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
                }
                mAppUpdateManager.startUpdateFlowForResult(
                        info,
                        activityResultLauncher,
                        AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE));
            } else {
                // Always 3 here as well, so this throw is unreachable too.
                byte setProperties = (byte) ((byte) (0 | 1) | 2);
                // Required-property check of the update options builder.
                if (setProperties != 3) {
                    StringBuilder missing = new StringBuilder();
                    if ((setProperties & 1) == 0) {
                        missing.append(" appUpdateType");
                    }
                    if ((setProperties & 2) == 0) {
                        missing.append(" allowAssetPackDeletion");
                    }
                    throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
                }
                mAppUpdateManager.startUpdateFlowForResult(
                        info,
                        activityResultLauncher,
                        AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE));
            }
        } else if (info.installStatus() == InstallStatus.DOWNLOADED) {
            popupSnackbarForCompleteUpdate(activity);
        }
    }

    /**
     * Asks the service to install the downloaded update. Nothing happens without a manager.
     * Without a connection, the failed task is discarded and the click has no visible effect.
     */
    private void completeUpdate(View view) {
        if (mAppUpdateManager != null) {
            mAppUpdateManager.completeUpdate();
        }
    }

    // Displays the snackbar notification and call to action.
    final void popupSnackbarForCompleteUpdate(AppCompatActivity activity) {
        // Find the closest CoordinatorLayout or content frame to host the snackbar.
        View view = activity.findViewById(android.R.id.content);
        // Walks up from the content view. A CoordinatorLayout ends the walk, and so does the
        // content FrameLayout. Any other FrameLayout is kept as a fallback while the walk
        // continues upward.
        ViewGroup parent = null;
        do {
            if (view instanceof CoordinatorLayout) {
                parent = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parent = (ViewGroup) view;
                    break;
                }
                parent = (ViewGroup) view;
            }
            if (view != null) {
                ViewParent viewParent = view.getParent();
                if (viewParent instanceof View) {
                    view = (View) viewParent;
                } else {
                    view = null;
                }
            }
        } while (view != null);
        // Nothing usable was found between the content view and the root.
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        // Create the Snackbar.
        Snackbar snackbar = Snackbar.make(parent, "App Update Downloaded", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Install/Update", v -> completeUpdate(v));
        // Show the Snackbar.
        snackbar.show();
    }
}
