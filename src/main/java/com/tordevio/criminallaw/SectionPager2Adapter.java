/*
 * Supplies section or schedule pages to a ViewPager2, delegating fragment creation to
 * SectionActivity and sizing the list from AppConfigManager counts.
 */
package com.tordevio.criminallaw;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class SectionPager2Adapter extends FragmentStateAdapter {

    /**
     * Number of fragments created so far, incremented on each createFragment call.
     */
    int count = 0;
    final SectionActivity sectionActivity;

    public SectionPager2Adapter(SectionActivity sectionActivity, FragmentActivity activity) {

        super(activity);
        this.sectionActivity = sectionActivity;
    }

    @Override
    public Fragment createFragment(int position) {
        // Return a NEW fragment instance in createFragment(int)
        count++;
        return sectionActivity.createSectionFragment(position);
    }

    @Override
    public int getItemCount() {
        // The page count follows isSchedule on every call, so changing that flag alters the count
        // the pager sees.
        return sectionActivity.isSchedule ? AppConfigManager.num_schedule :
                AppConfigManager.num_sections;
    }

}
