/*
 * Forwards a view click to one of two static NoAdsDialogFragment handlers, passing along the
 * owning fragment and the clicked view.
 */
package com.tordevio.criminallaw;

public final class ActionClickListener implements android.view.View.OnClickListener {
    // Selects which NoAdsDialogFragment click handler runs
    public final int action;
    public final NoAdsDialogFragment owner;

    public ActionClickListener(NoAdsDialogFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Only 0 picks dismissOnClick; any other value, negatives included, picks buyOnClick.
        switch (action) {
            case 0:
                NoAdsDialogFragment.dismissOnClick(owner, view);
                return;
            default:
                NoAdsDialogFragment.buyOnClick(owner, view);
                return;
        }
    }
}
