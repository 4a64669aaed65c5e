/*
 * Builds a short quiz from 20 random section rows. fetchData asks SectionViewModel for their
 * summaries, onTitlesLoaded stores the list, and setupPagerAdapter rebuilds the pager, numbered
 * tabs, page listener and Next button for it. updateLangview repeats the fetch, so a language
 * switch reloads the quiz. PracticePagerAdapter, PracticePageListener and PracticeAdListener each
 * receive this activity itself.
 */
package com.tordevio.criminallaw;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import ui.binding.PracticeActivityBinding;

public class PracticeActivity extends BaseActivity {
    private PracticeActivityBinding binding;
    MaterialButton btnNext;
    SectionViewModel viewModel;
    InterstitialAd interstitialAd;
    List<SectionSummary> quizSections;
    boolean isLastPage;
    public final int numQs = 5;
    ViewPager2 vpQsPager;
    TabLayout vpQsTab;
    private PracticePageListener pageListener;
    private TabLayoutMediator tabMediator;

    final void resetNextButton() {
        // Restores the button to paging forward with the label Next; setupPagerAdapter calls it on
        // each data load.
        btnNext.setOnClickListener((View view) -> goToNextPage(view));
        btnNext.setText("Next");
    }

    private void fetchData() {
        // Each call draws a new random set and adds another observer; every emission rebuilds the
        // pager through onTitlesLoaded.
        viewModel.getLiveSecnoTitleByRows(randomRowIds()).observe(this, this::onTitlesLoaded);
    }

    private List<Integer> randomRowIds() {
        // Draws until 20 distinct values from 1 to num_sections - 1 are collected; 0 and repeats
        // are rejected, so draws 0, 7, 7, 3 add only 7 and then 3.
        List<Integer> uniqueRandomInts = new ArrayList<>();
        Set<Integer> seenInts = new HashSet<>();
        while (uniqueRandomInts.size() < 20) {
            Integer randomInt = new Random().nextInt(AppConfigManager.num_sections);
            if (!seenInts.contains(randomInt) && (randomInt != 0)) {
                uniqueRandomInts.add(randomInt);
                seenInts.add(randomInt);
            }
        }
        return uniqueRandomInts;
    }

    private void goToNextPage(View view) {
        vpQsPager.setCurrentItem(vpQsPager.getCurrentItem() + 1);
    }

    private void onTitlesLoaded(List<SectionSummary> summaryList) {
        quizSections = summaryList;
        setupPagerAdapter();
    }

    private static void setTabLabel(TabLayout.Tab tab, int position) {
        // Tabs are numbered from 1, so position 0 shows "1".
        tab.setText("" + (position + 1));
    }

    private void setupPagerAdapter() {
        // Runs on each data load; the page callback and tab mediator of the last load go first.
        if (tabMediator != null) {
            vpQsPager.unregisterOnPageChangeCallback(pageListener);
            tabMediator.detach();
        }
        // A new adapter each time makes the pager show the newly loaded quizSections.
        vpQsPager.setAdapter(new PracticePagerAdapter(this, this));
        resetNextButton();
        vpQsPager.registerOnPageChangeCallback(pageListener = new PracticePageListener(this));
        tabMediator = new TabLayoutMediator(vpQsTab, vpQsPager,
                (tab, position) -> setTabLabel(tab, position));
        tabMediator.attach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PracticeActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(findViewById(ViewIds.toolbar));
        viewModel =
                new ViewModelProvider(this).get(SectionViewModel.class);
        vpQsPager = binding.vpQsPager;
        vpQsTab = binding.vpQsTab;
        btnNext = binding.btnNext;
        // The interstitial loads only when practicevig is on; otherwise adManager is not set here.
        if (AppConfigManager.practicevig) {
            adManager = new AdManager(AppConfigManager.logging, this);
            adManager.loadInterstitial(new PracticeAdListener(this), AdManager.INTERPRACTICE);
        }
        fetchData();
    }

    @Override
    public void updateLangview() {
        fetchData();
    }
}
