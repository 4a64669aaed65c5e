package com.tordevio.criminallaw;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.Random;

/**
 * Builds five quiz pages of four sections each.
 */
public final class PracticePagerAdapter extends FragmentStateAdapter {

    final PracticeActivity practiceActivity;

    public PracticePagerAdapter(PracticeActivity practiceActivity, FragmentActivity activity) {
        super(activity);
        this.practiceActivity = practiceActivity;
    }

    @Override
    public Fragment createFragment(int position) {
        // Return a NEW fragment instance in createFragment(int)
        ArrayList<SectionSummary> sectionList =
                new ArrayList<SectionSummary>();
        // Page p takes entries 4p to 4p+3, so the five pages need at least 20 entries in
        // quizSections.
        for (int i = 0, j = 4 * (position); i < 4; i++, j++) {
            SectionSummary sec = practiceActivity.quizSections.get(j);
            if (!AppConfigManager.dblanguage.equals(AppConfigManager.English)) {
                AppConfigManager.log("in regex");
                // This edits the shared SectionSummary in place. Java's \w matches only ASCII word
                // characters here.
                sec.secTitle = sec.secTitle.replaceFirst("धारा\\s+\\w+", "");
            }
            sectionList.add(sec);
        }
        // Six of the twelve values are even, so roughly half the pages use title-wise mode.
        boolean isTitleWise = new Random().nextInt(12) % 2 == 0;
        return SectionQuizFragment.newInstance(sectionList, isTitleWise);
    }

    @Override
    public int getItemCount() {
        return practiceActivity.numQs;
    }
}
