package com.tordevio.criminallaw;

import compat.AppActivity;
import tasks.CompleteListener;
import tasks.TaskResult;

/**
 * Hands the finished task to ReviewPromptTimer.onReviewFlowComplete, along with the timer, client
 * and activity captured when this listener was created.
 */
public final class ForwardingCompleteListener implements CompleteListener {
  public ForwardingCompleteListener(ReviewPromptTimer owner, common.ReviewClientImpl completion, AppActivity activity) {
    this.owner = owner;
    this.completion = completion;
    this.activity = activity;
  }

  public final ReviewPromptTimer owner;

  public final review.ReviewClient completion;

  public final AppActivity activity;

  public final void onComplete(TaskResult obj) {
    ReviewPromptTimer.onReviewFlowComplete(this.owner, this.completion, this.activity, obj);
  }
}
