package com.tordevio.criminallaw;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

/**
 * Watches install states for UpdateDialog. It keeps a reference to the activity until it
 * unregisters itself or UpdateDialog unregisters it when the activity is destroyed.
 */
public final class UpdateStateListener implements InstallStateUpdatedListener {

    final AppCompatActivity activity;
    final UpdateDialog updateDialog;

    public UpdateStateListener(UpdateDialog updateDialog, final AppCompatActivity activity) {
        this.updateDialog = updateDialog;
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(final InstallState state) {
        // Only DOWNLOADED and INSTALLED are handled. INSTALLED removes this listener, and every
        // other status is ignored.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            // After the update is downloaded, show a notification
            // and request user confirmation to restart the app.
            updateDialog.popupSnackbarForCompleteUpdate(activity);
        } else if (state.installStatus() == InstallStatus.INSTALLED) {
            //unregister the update manager when no longer needs it to
            //prevent potential context leaks
            AppUpdateManager updateManager = updateDialog.mAppUpdateManager;
            synchronized (updateManager) {
                updateManager.unregisterListener(this);
            }
        }
    }
}
