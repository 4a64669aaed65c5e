package com.tordevio.criminallaw;

/**
 * One listener class serves both dialog buttons. action 0 dismisses the dialog, and every other
 * value runs the buy handler, including values that are not expected.
 */
public final class ActionClickListener implements android.view.View.OnClickListener {
    // Selects which NoAdsDialogFragment click handler runs
    public final int action;
    public final NoAdsDialogFragment owner;

    public ActionClickListener(NoAdsDialogFragment noAdsDialogFragment, int i) {
        this.action = i;
        this.owner = noAdsDialogFragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        int i = this.action;
        NoAdsDialogFragment noAdsDialogFragment = this.owner;
        switch (i) {
            case 0:
                NoAdsDialogFragment.dismissOnClick(noAdsDialogFragment, view);
                return;
            default:
                NoAdsDialogFragment.buyOnClick(noAdsDialogFragment, view);
                return;
        }
    }
}
