/*
 * Completion listener that captures a timer, a review manager and an activity at construction.
 * When the task completes, it passes all three with the task to the static
 * ReviewPromptTimer.onReviewFlowComplete.
 */
package com.tordevio.criminallaw;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;

public final class ForwardingCompleteListener implements OnCompleteListener {
  public ForwardingCompleteListener(ReviewPromptTimer timer, ReviewManager reviewManager, AppCompatActivity activity) {
    this.timer = timer;
    this.reviewManager = reviewManager;
    this.activity = activity;
  }

  public final ReviewPromptTimer timer;

  public final ReviewManager reviewManager;

  public final AppCompatActivity activity;

  /**
   * The task passes through unchanged, so the static method receives it whether it succeeded or
   * failed.
   */
  public final void onComplete(Task task) {
    ReviewPromptTimer.onReviewFlowComplete(this.timer, this.reviewManager, this.activity, task);
  }
}
