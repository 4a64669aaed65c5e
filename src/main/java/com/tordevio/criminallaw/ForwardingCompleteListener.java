package com.tordevio.criminallaw;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;

/**
 * Hands the finished task to ReviewPromptTimer.onReviewFlowComplete, along with the timer, client
 * and activity captured when this listener was created.
 */
public final class ForwardingCompleteListener implements OnCompleteListener {
  public ForwardingCompleteListener(ReviewPromptTimer owner, ReviewManager completion, AppCompatActivity activity) {
    this.owner = owner;
    this.completion = completion;
    this.activity = activity;
  }

  public final ReviewPromptTimer owner;

  public final ReviewManager completion;

  public final AppCompatActivity activity;

  public final void onComplete(Task obj) {
    ReviewPromptTimer.onReviewFlowComplete(this.owner, this.completion, this.activity, obj);
  }
}
