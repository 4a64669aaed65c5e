package com.tordevio.criminallaw;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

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
        // Only statuses 11 and 4 are handled. Status 4 removes this listener, and every other
        // status is ignored.
        if (state.installStatus() == 11) {
            // After the update is downloaded, show a notification
            // and request user confirmation to restart the app.
            updateDialog.popUpSnackBare(activity);
        } else if (state.installStatus() == 4) {
            //unregister the update manager when no longer needs it to
            //prevent potential context leaks
            AppUpdateManager updateManager = (AppUpdateManager) updateDialog.mAppUpdateManager;
            synchronized (updateManager) {
                updateManager.unregisterListener(this);
            }
        }
    }
}
