package com.tordevio.criminallaw;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

public final class SectionPageListener implements OnPageChangeListener {


    final SectionActivity sectionActivity;
    boolean isSettling;

    public SectionPageListener(SectionActivity sectionActivity) {
        this.sectionActivity = sectionActivity;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        // An ad shows only when inAdCount is 0, currentSection is nonzero and not past this
        // position, the offset exceeds 0.4, and the last scroll state was settling.
        if (sectionActivity.inAdCount == 0 &&
                sectionActivity.currentSection <= position) {

            if (sectionActivity.interstitialAd != null &&
                    positionOffset > 0.4F && isSettling && sectionActivity.currentSection != 0) {
                sectionActivity.interstitialAd.show(sectionActivity);

            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (sectionActivity.currentSection != 0 &&  !sectionActivity.isSchedule) {
            // isFav takes a one-based number, while position is zero-based.
            if (!sectionActivity.helper.isFav(position + 1)) {
                sectionActivity.showSaveButton(sectionActivity.favButton, position);
            } else
                sectionActivity.showUnsaveButton(sectionActivity.favButton, position);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // True only while the reported scroll state is settling.
        isSettling = state == ViewPager.SCROLL_STATE_SETTLING;
    }
}
