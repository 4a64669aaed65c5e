/*
 * Shows an interstitial ad during forward swipes of the section pager and switches the favourite
 * button when a page is selected. isSettling is written on scroll-state changes and read by later
 * scroll callbacks.
 */
package com.tordevio.criminallaw;

import androidx.viewpager2.widget.ViewPager2;

public final class SectionPageCallback extends androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback {
    final SectionActivity sectionActivity;
    boolean isSettling;

    public SectionPageCallback(final SectionActivity activity) {
        super();
        sectionActivity = activity;
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
        isSettling = state == ViewPager2.SCROLL_STATE_SETTLING;
        super.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(
            final int position,
            final float positionOffset,
            final int positionOffsetPixels) {
        // The ad is shown only when all of these hold: inAdCount is 0, position is greater than
        // currentSection, an ad is loaded, the offset is above 0.4, the pager is settling, and
        // currentSection is not 0.
        if (sectionActivity.inAdCount == 0) {
            if (sectionActivity.currentSection < position)
                if (sectionActivity.interstitialAd != null)
                    if ((positionOffset > .4F)) {
                        if (isSettling) {
                            if (sectionActivity.currentSection != 0)
                                sectionActivity.interstitialAd.show(sectionActivity);
                        }
                    }
        }
        super.onPageScrolled(position,positionOffset,positionOffsetPixels);
    }

    @Override
    public void onPageSelected(final int position) {
        // Favourites are keyed one-based, so page 0 checks favourite 1. Nothing changes when
        // currentSection is 0 or a schedule is shown.
        if (sectionActivity.currentSection != 0)
            if (!sectionActivity.isSchedule)
                if (!sectionActivity.helper.isFav(position + 1)) {
                    sectionActivity.showSaveButton(sectionActivity.favButton, position);
                } else {
                    sectionActivity.showUnsaveButton(sectionActivity.favButton, position);
                }
    }
}
