/*
 * Supplies section pages to a ViewPager through FragmentStatePagerAdapter. The page count comes
 * from the global AppConfigManager.num_sections, and each page is built by
 * SectionActivity.createSectionFragment.
 */
package com.tordevio.criminallaw;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

public final class SectionPagerAdapter extends FragmentStatePagerAdapter {
    final SectionActivity activity;
    int count;

    public SectionPagerAdapter(SectionActivity sectionActivity, androidx.fragment.app.FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
        this.activity = sectionActivity;
    }

    @Override
    public final int getCount() {
        return AppConfigManager.num_sections;
    }

    @Override
    public final Fragment getItem(int i) {
        // count only grows, so a page that is destroyed and rebuilt is counted again.
        this.count++;
        return this.activity.createSectionFragment(i);
    }
}
