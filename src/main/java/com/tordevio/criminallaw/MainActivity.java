/*
 * Hosts one fragment container that shows the chapter list, search results or saved sections, and
 * starts SectionActivity for a chosen chapter or schedule. onCreate sets up billing and ads,
 * places the root list and then hands the launch intent to handleIntent; onNewIntent sends later
 * intents through the same method. handleIntent turns a matching deep link into a chapterNo extra,
 * shows a search list for search intents, and hands chapter numbers to passClickPosition. Handled
 * intents are cleared with setIntent(null), so getIntent() does not return them again.
 */
package com.tordevio.criminallaw;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;
import java.util.Objects;

import ui.binding.MainActivityBinding;

/**
 * Activity that displays the chapter list, supports search, and routes
 * into section detail.
 */
public class MainActivity extends BaseActivity implements ChapterCallback {
    public static final int RC_UPDATE = 126;
    /**
     * Counts the search fragments created; once it is above zero, a later search reuses a
     * ChapterListFragment already in the container instead of adding a new one.
     */
    private int searchFragmentCount;
    protected MainActivityBinding binding;
    private BillingManager gbillingModel;
    private SearchView searchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfigManager.log("oncreate law");
        // The ViewModelProvider scopes the billing model to this activity, and onDestroy calls
        // destroy on it.
        gbillingModel = new ViewModelProvider(this).get(BillingManager.class);
        gbillingModel.initialize();
        // Each emitted purchase list is checked for the lifetime license, which turns ads off
        // through AppConfigManager.
        gbillingModel.getGpurchaseDataList().observe(this, MainActivity::checkLifetimePurchase);
        binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(findViewById(ViewIds.toolbar));
        findViewById(ViewIds.bookmarks)
                .setOnClickListener(this::onFavoritesClicked);
        if (AppConfigManager.update) {
            new UpdateDialog(this, AppConfigManager.updateType);
        }
        binding.btnPractice.setOnClickListener(this::onPracticeClicked);
        if (AppConfigManager.vig) {
            adManager = new AdManager(AppConfigManager.logging, this);
            adManager.loadAdvert(AdManager.TYPE_NATIVE, AdManager.NATIVE);
            adManager.loadAdvert(AdManager.TYPE_BANNER, AdManager.BANNER);
        }
        // After a recreation the FragmentManager restores the previous fragment, so the root list
        // (row 0, no animation, no back stack) is added only when the container is empty.
        if (getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer) == null)
            passClickPosition(0, true, false);
        // Runs after the home list is in place, so a search or deep link opens on top of it. A
        // recreated activity gets its launch intent back, which was handled already.
        if (savedInstanceState == null)
            handleIntent(getIntent());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(MenuIds.menu_activity_main, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem item = menu.findItem(ViewIds.menu_search);
        searchView = (SearchView) item.getActionView();
        if (searchView != null) {
            // Set the SearchableInfo for the SearchView
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

            // Set other properties as needed
            searchView.setIconifiedByDefault(true); // Show search icon initially
            searchView.setSubmitButtonEnabled(true); // Show submit button in SearchView

        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        gbillingModel.destroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ViewIds.menu_search) {
            onSearchRequested();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void passClickPosition(int rowId, boolean isChapter, boolean isSchedule) {
        // Chapter rows stay in this activity: row 0 replaces the container without a back stack
        // entry, and any other row slides in and is pushed under its row id, so Back returns to
        // the list before it.
        if (isChapter) {
            if (rowId == 0) {
                getSupportFragmentManager().beginTransaction()
                        .replace(ViewIds.fragmentContainer, ChapterListFragment.newInstance(true, 0))
                        .commit();
            } else {
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(AnimationIds.enter_left, AnimationIds.exit_left,
                                AnimationIds.enter_right, AnimationIds.exit_right)
                        .replace(ViewIds.fragmentContainer, ChapterListFragment.newInstance(true, rowId))
                        .addToBackStack("" + rowId)
                        .commit();
            }
        } else {
            AppConfigManager.log(rowId + " checking row id");
            // For non-chapter rows, row 0 shows the non-chapter root list; a schedule with row 0
            // matches neither branch and does nothing.
            if ((rowId == 0) & !isSchedule) {
                getSupportFragmentManager().beginTransaction()
                        .replace(ViewIds.fragmentContainer, ChapterListFragment.newInstance(false, rowId))
                        .commit();
            } else if (rowId != 0) {
                getSupportFragmentManager().executePendingTransactions();
                // For example, passClickPosition(12, false, false) starts SectionActivity with
                // chapterNo 12, and with isSchedule true the same row goes in the schedule extra.
                Intent i = new Intent(this, SectionActivity.class);
                if (isSchedule) {
                    i.putExtra("schedule", rowId);
                } else
                    i.putExtra("chapterNo", rowId);
                // Clears the handled intent so its chapterNo extra is not read again from
                // getIntent().
                setIntent(null);
                startActivity(i);
            }
        }
    }

    /**
     * A null or empty list changes nothing, and nothing here turns ads back on; only a found
     * no_ads_lifetime_license purchase disables them.
     */
    private static void checkLifetimePurchase(final List<PurchaseInfo> purchaseDataList) {
        if (purchaseDataList != null && !purchaseDataList.isEmpty()) {
            // Check if the in-app product already exists
            PurchaseInfo lifetimeLicensePurchase = BillingManager.fromGpurchaseList(purchaseDataList, "no_ads_lifetime_license");
            if (lifetimeLicensePurchase != null) {
                AppConfigManager.disableAd();
            }
        }
    }

    private void handleIntent(Intent intent) {
        AppConfigManager.log("in handle intent");
        if (intent == null) return;
        // Set first, so getIntent() below returns this same object and the chapterNo extra put on
        // it is seen by the hasExtra check at the end.
        setIntent(intent);
        Uri uri = getIntent().getData();
        // The host must equal AppConstants.domain and the path needs at least two segments; the
        // second one is the chapter number, so a path of /x/45 gives chapterNo 45. A non-numeric
        // segment returns at once, skipping search and chapter handling.
        if (uri != null && Objects.equals(uri.getHost(), AppConstants.domain)
                && uri.getPathSegments().size() > 1) {
            try {
                int chapterNo = Integer.parseInt(uri.getPathSegments().get(1));
                getIntent().putExtra("chapterNo", chapterNo);
            } catch (NumberFormatException ignored) {
                return;
            }
        } else if (intent.hasExtra("newapp")) {
             rateApp(intent.getStringExtra("newapp"));
        }
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            //search the chapters
            String query = intent.getStringExtra(SearchManager.QUERY);
            Fragment fragment = getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
            if (fragment instanceof ChapterListFragment && searchFragmentCount > 0) {
                ((ChapterListFragment) fragment).sectionQuery(query);
                AppConfigManager.log("search instance updated");
            } else {
                searchFragmentCount++;
                ChapterListFragment searchFragment = ChapterListFragment.newSearchInstance(query);
                // Popping the earlier "search" entry inclusively before pushing the new one keeps
                // at most one search entry on the back stack.
                getSupportFragmentManager().popBackStack("search", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                getSupportFragmentManager().beginTransaction()
                        .replace(ViewIds.fragmentContainer, searchFragment)
                        .addToBackStack("search")
                        .commit();
                AppConfigManager.log("search instance created");
            }
            setIntent(null);
        } else if (intent.hasExtra("chapterNo")) {
            AppConfigManager.log("in sec intent");
            // A missing value falls back to 0, which passClickPosition turns into the non-chapter
            // root list.
            int rowId = intent.getIntExtra("chapterNo", 0);
            passClickPosition(rowId, false, false);
        }
    }

    void onFavoritesClicked(View view) {
        // With no saved sections only a toast is shown and the container stays as it is.
        if (helper.getFav().isEmpty()) {
            Toast.makeText(view.getContext(), "No saved list", Toast.LENGTH_SHORT).show();
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The same pop-then-push as for search keeps a single "fav" entry on the back stack.
        fragmentManager.popBackStack("fav", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentManager.beginTransaction()
                .replace(ViewIds.fragmentContainer, ChapterListFragment.newFavInstance())
                .addToBackStack("fav")
                .commit();
    }

    void onPracticeClicked(View view) {
        helper.logSelectEvent("btnPractice");
        startActivity(new Intent(this, PracticeActivity.class));
    }
}
