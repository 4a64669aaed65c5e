package com.tordevio.criminallaw;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Receives activity results for ActivityResultHost.
 */
public final class ActivityResultListener implements ActivityResultCallback<ActivityResult> {

    final UpdateDialog activityResultHost;

    public ActivityResultListener(UpdateDialog host) {
        this.activityResultHost = host;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // The result is not used.
    }
}
