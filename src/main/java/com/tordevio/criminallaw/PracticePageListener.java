/*
 * Switches the practice activity's Next button to a Finish action on the fifth page and restores
 * it when the user pages back.
 */
package com.tordevio.criminallaw;

import androidx.viewpager2.widget.ViewPager2;

public final class PracticePageListener extends ViewPager2.OnPageChangeCallback {

    final PracticeActivity practiceActivity;

    public PracticePageListener(PracticeActivity practiceActivity) {
        this.practiceActivity = practiceActivity;
    }



    @Override
    public void onPageSelected(int position) {
        // Position 4 is the fifth page; the isLastPage flag ensures resetNextButton runs only once
        // when leaving it, not on every page change.
        if (position == 4) {
            practiceActivity.isLastPage = true;
            practiceActivity.btnNext.setText("Finish");
            practiceActivity.btnNext.setOnClickListener(v -> {
                if (practiceActivity.interstitialAd != null) {
                    practiceActivity.interstitialAd.show(practiceActivity);
                } else
                    practiceActivity.finish();
            });

        } else if (practiceActivity.isLastPage) {
            practiceActivity.isLastPage = false;
            practiceActivity.resetNextButton();
        }
    }
}
