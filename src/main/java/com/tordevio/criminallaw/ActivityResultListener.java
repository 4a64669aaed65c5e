package com.tordevio.criminallaw;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Receives activity results for UpdateDialog.
 */
public final class ActivityResultListener implements ActivityResultCallback<ActivityResult> {

    final UpdateDialog updateDialog;

    public ActivityResultListener(UpdateDialog host) {
        this.updateDialog = host;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // The result is not used.
    }
}
