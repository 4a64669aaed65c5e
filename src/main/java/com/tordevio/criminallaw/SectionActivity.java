/*
 * Pages through sections or schedules, starting at the one named in the launch intent, and offers
 * a save button for that section. onCreate reads the chapterNo or schedule extra, sets the save
 * button, loads ads when pagevig is on and calls setupAdapter. setupAdapter uses the older
 * ViewPager when transition is above 10, otherwise ViewPager2 with a page transformer. Pager
 * positions are 0-based and section numbers 1-based: position p shows section p + 1, and the
 * adapters get this activity to build pages through createSectionFragment.
 */
package com.tordevio.criminallaw;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import ui.binding.SectionActivityBinding;

public class SectionActivity extends BaseActivity {
    ImageButton favButton;
    private ViewPager2 vpSection;
    private int favPosition;
    InterstitialAd interstitialAd;
    int currentSection;
    private SectionActivityBinding binding;
    private ViewPager viewPager;
    int inAdCount;
    boolean isSchedule;

    /**
     * position is 0-based, and each page shows section position + 1. The page for currentSection
     * always gets a native ad; the others get a banner on even and a native ad on odd positions.
     * For example, with currentSection 5, position 4 gets a native ad even though it is even.
     */
    final Fragment createSectionFragment(int position) {
        if (position == currentSection - 1) {
            return SectionFragment.
                    newInstance(position + 1, null, AdManager.TYPE_NATIVE, isSchedule);
        } else if (position % 2 == 0) {
            return SectionFragment.newInstance
                    (position + 1, null, AdManager.TYPE_BANNER, isSchedule);
        } else {
            return SectionFragment.newInstance
                    (position + 1, null, AdManager.TYPE_NATIVE, isSchedule);
        }
    }

    /**
     * Save and unsave swap each other in: each click updates helper's saved list, shows a toast
     * and switches the icon and listener.
     */
    final void showSaveButton(ImageButton fav, int position) {
        fav.setImageResource(DrawableIds.save);
        fav.setOnClickListener(v -> saveSection(position, fav, v));
    }

    final void showUnsaveButton(ImageButton fav, int position) {
        fav.setImageResource(DrawableIds.unsave);
        fav.setOnClickListener(v -> unsaveSection(position, fav, v));
    }

    void saveSection(int position, ImageButton fav, View v) {
        // Stores the 1-based section number, so position 7 saves section 8.
        helper.addFav(position + 1);
        Toast.makeText(v.getContext(), "Saved", Toast.LENGTH_SHORT).show();
        showUnsaveButton(fav, position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When both extras are present, the schedule one is read last and wins, also setting
        // isSchedule.
        if (getIntent().hasExtra("chapterNo"))
            currentSection = getIntent().getIntExtra("chapterNo", 0);
        if (getIntent().hasExtra("schedule")) {
            currentSection = getIntent().getIntExtra("schedule", 0);
            isSchedule = true;
        }
        binding = SectionActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(findViewById(ViewIds.toolbarSec));
        favButton = findViewById(ViewIds.save_button);
        // The button is made visible only for a real section, not for schedules or when no extra
        // gave a number; its icon follows the current saved state.
        if (currentSection != 0 && !isSchedule) {
            favButton.setVisibility(View.VISIBLE);
            if (!helper.isFav(currentSection)) {
                showSaveButton(favButton, currentSection - 1);
            } else
                showUnsaveButton(favButton, currentSection - 1);
        }
        if (AppConfigManager.pagevig) {
            adManager = new AdManager(AppConfigManager.logging, this);
            // Set before loading so both adverts load in their large form.
            adManager.isLarge = true;
            adManager.loadAdvert(AdManager.TYPE_NATIVE, AdManager.NATIVEPAGE);
            adManager.loadAdvert(AdManager.TYPE_BANNER, AdManager.BANNER);
        }
        setupAdapter();
    }

    private void setupAdapter() {
        viewPager = binding.viewPager;
        vpSection = binding.vpSection;
        // adManager is set in onCreate only when pagevig is on.
        if (adManager != null)
            adManager.loadInterstitial(new SectionAdListener(this), AdManager.INTER);
        // Values above 10 pick the older ViewPager; 0 to 10 pick ViewPager2 with the transformer.
        if (AppConfigManager.transition > 10) {
            viewPagerSetup();
        } else {
            vpSectionSetup();
        }
    }

    private void viewPagerSetup() {
        vpSection.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        viewPager.setAdapter
                (new SectionPagerAdapter(this, getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        viewPager.addOnPageChangeListener(new SectionPageListener(this));
        // With currentSection 5 the pager opens on item 4, which shows section 5; 0 leaves it on
        // the first page.
        if (currentSection != 0) {
            viewPager.setCurrentItem(currentSection - 1);
        }
    }

    private void vpSectionSetup() {
        SectionPageTransformer transformer = new SectionPageTransformer();
        int pageTransform = AppConfigManager.transition;
        // A transition of 0 becomes type 1, so the transformer never gets 0.
        transformer.setTransitionType(pageTransform == 0 ? 1 : pageTransform);
        vpSection.setPageTransformer(transformer);
        // Keeps one built page on each side of the current one.
        vpSection.setOffscreenPageLimit(1);
        vpSection.setAdapter(new SectionPager2Adapter(this, this));
        vpSection.registerOnPageChangeCallback(new SectionPageCallback(this));
        if (currentSection != 0) {
            vpSection.setCurrentItem(currentSection - 1);
        }
    }

    void unsaveSection(int position, ImageButton fav, View v) {
        // Removes the 1-based number, mirroring saveSection, then turns the button back into a
        // save button.
        helper.removeFav(position + 1);
        Toast.makeText(v.getContext(), "Removed from Saved list", Toast.LENGTH_SHORT).show();
        showSaveButton(fav, position);
    }
}
