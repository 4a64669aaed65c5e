package com.tordevio.criminallaw;

import com.google.android.play.core.install.InstallState;

/**
 * Watches install states for UpdateDialog. It keeps a reference to the activity until it
 * unregisters itself.
 */
public final class UpdateStateListener implements s5.a_2<InstallState> {

    final g.o_2 activity;
    final UpdateDialog updateDialog;

    public UpdateStateListener(UpdateDialog updateDialog, final g.o_2 activity) {
        this.updateDialog = updateDialog;
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(final InstallState state) {
        // Only statuses 11 and 4 are handled. Status 4 removes this listener, and every other
        // status is ignored.
        if (((s5.b_2) state).a == 11) {
            // After the update is downloaded, show a notification
            // and request user confirmation to restart the app.
            updateDialog.popUpSnackBare(activity);
        } else if (((s5.b_2) state).a == 4) {
            //unregister the update manager when no longer needs it to
            //prevent potential context leaks
            q5.f_2 updateManager = (q5.f_2) updateDialog.mAppUpdateManager;
            synchronized (updateManager) {
                updateManager.b.c(this);
            }
        }
    }
}
