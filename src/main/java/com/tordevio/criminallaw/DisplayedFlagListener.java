/*
 * Completion listener that records that the review prompt was shown, both in memory on the timer
 * and in its preferences under pref_displayed.
 */
package com.tordevio.criminallaw;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class DisplayedFlagListener implements OnCompleteListener {
  ReviewCallback endCallback;

  final ReviewPromptTimer timer;

  public DisplayedFlagListener(ReviewPromptTimer timer, ReviewCallback endCallback) {
    this.timer = timer;
  }

  /**
   * Runs on any completion without checking the task's outcome, and apply() writes the flag
   * asynchronously.
   */
  public void onComplete(Task task) {
    this.timer.displayed = true;
    this.timer.preferences.edit().putInt(this.timer.pref_displayed, 1).apply();

  }

}
