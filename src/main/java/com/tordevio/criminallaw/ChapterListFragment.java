/*
 * Fills one RecyclerView from the database and refills it when its source changes. The factory
 * methods put flags into the arguments; onCreate reads them and setupObserverAdapter picks one
 * LiveData source. Each load goes through showSections or onChaptersLoaded, which swap in new row
 * lists and notify the adapter. The adapter reads those lists through this fragment, and row
 * clicks go to the host's ChapterCallback. On each resume, reloadIfChanged compares the stored
 * language and favourites count with AppConfigManager and reloads through updateLangView when
 * either has moved on.
 */
package com.tordevio.criminallaw;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.SearchRecentSuggestions;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ui.binding.ChapterFragmentBinding;
import androidx.lifecycle.ViewModelProvider;

/**
 * Shows one of five lists, chosen from the arguments: search results, favourites, chapters, the
 * sections of one chapter, or all sections. itemNumbers, itemRanges, itemTitles and itemRowIds are
 * parallel lists that are always replaced together, so the same index refers to the same row in
 * each.
 */
public class ChapterListFragment extends Fragment implements LangUpdatable {
    /**
     * Zero with isChapter set selects the chapter list; any other value selects that chapter's
     * sections.
     */
    int mChapterNo;
    ArrayList<Integer> itemRowIds;
    protected ArrayList<String> itemNumbers;
    protected ArrayList<String> itemRanges;
    protected ArrayList<String> itemTitles;
    private long delayMillis = 0L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ChapterAdapter myAdapter;
    protected String mSchedule;
    private String mQuery, mLanguage;
    /**
     * showsChapters is true only while the rows are chapters, which is set in onChaptersLoaded.
     */
    protected boolean mIsChapterWise, showsChapters;
    private LiveData<List<SectionSummary>> lSecnoTitle;
    private LiveData<List<ChapterInfo>> lChapters;
    private int rowcount, generateCount;
    private AppConfigManager helper;
    private ArrayList<Integer> rowNo = new ArrayList<>();
    /**
     * Row ids of the favourite sections. It stays null unless the fragment came from
     * newFavInstance.
     */
    private ArrayList<Integer> mFavs;
    protected SectionViewModel viewModel;
    protected RecyclerView rvChapter;
    private ChapterFragmentBinding binding;
    private ActionBar actionBar;
    private ChapterCallback callback;
    /**
     * The AppConfigManager favourites counter as of the last load; a larger current value means
     * favourites changed since.
     */
    private int favChangeCount;

    public static ChapterListFragment newFavInstance() {
        ChapterListFragment fragment = new ChapterListFragment();
        Bundle args = new Bundle();
        args.putBoolean("favs_extra",true);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * newInstance(true, 0) lists chapters, newInstance(true, 5) lists chapter 5's sections, and
     * newInstance(false, n) lists all sections whatever n is.
     */
    public static ChapterListFragment newInstance(boolean isChpFrag, int chpNo) {
        ChapterListFragment fragment = new ChapterListFragment();
        Bundle args = new Bundle();
        args.putBoolean("isChapter", isChpFrag);
        args.putInt("chapterNo", chpNo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A query overrides every other argument, because setupObserverAdapter tests it first.
     */
    public static ChapterListFragment newSearchInstance(String query) {
        ChapterListFragment fragment = new ChapterListFragment();
        Bundle args = new Bundle();
        args.putString("sectionQuery", query);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // The ViewModel factory gets no extras, so SectionViewModel is built without an
        // application or a saved state handle.
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        try {
            // If the host does not implement ChapterCallback, callback stays null and the adapter
            // is built with null.
            callback = (ChapterCallback) context;
        } catch (ClassCastException e) {
        }
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps the row lists and mFavs across configuration changes instead
        // of reloading them.
        setRetainInstance(true);
        setHasOptionsMenu(true);
        helper = AppConfigManager.getInstance(getActivity());
        mIsChapterWise = getArguments().getBoolean("isChapter", false);
        mChapterNo = getArguments().getInt("chapterNo", 0);
        // No factory here sets "schedule", so it is null unless another caller supplies it.
        mSchedule = getArguments().getString("schedule", null);
        AppConfigManager.log(mChapterNo+"logging in create");
        viewModel = new ViewModelProvider(this).get(SectionViewModel.class);
        mQuery = getArguments().getString("sectionQuery", null);
        if (getArguments().getBoolean("favs_extra", false))
            mFavs=viewModel.getFavlist();

        AppConfigManager.log("in chapterwise create");
        setupObserverAdapter();
        // Snapshot that reloadIfChanged compares against to detect favourite changes made
        // elsewhere.
        favChangeCount = helper.favchangecount;


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding=ChapterFragmentBinding.inflate(inflater,container,false);
        View root = binding.getRoot();
        // Only BaseActivity hosts get this registration. It is paired with removeLangCallback in
        // onDestroyView.
        try {
            ((BaseActivity) getActivity()).addLangCallback(this);
        } catch (ClassCastException ignored) {

        }
        actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        rvChapter = root.findViewById(ViewIds.rvChapters);

        rvChapter.setLayoutManager(new LinearLayoutManager(getActivity()));
        // onAttach runs before this, so callback is already set or null when the adapter receives
        // it.
        myAdapter = new ChapterAdapter(this, callback);
        rvChapter.setAdapter(myAdapter);


        String news = AppConfigManager.NEWS;
        // parseNews yields the button text at index 0 and the link at index 1, which onNewsClicked
        // opens.
        if (news != null && !news.isEmpty()) {
            binding.btnNews.setVisibility(View.VISIBLE);
            binding.btnNews.setEnabled(true);
            String[] newsArray = helper.parseNews(AppConfigManager.NEWS);
            binding.btnNews.setText(newsArray[0]);
            binding.btnNews.setOnClickListener(
                    v -> onNewsClicked(newsArray, v));
        }
        return root;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            ((BaseActivity) requireActivity()).removeLangCallback(this);
        } catch (ClassCastException ignored) {

        }
    }

    @Override
    public void onDetach() {
        callback=null;
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadIfChanged();
    }

    /**
     * Converts summaries into the four parallel lists; the chapter number goes into the ranges
     * list. A null or empty input clears all four. Same-size refreshes use a range notification,
     * and size changes rebuild the whole list. For example, 3 rows replaced by 3 rows takes the
     * range path, and 3 rows replaced by 5 takes notifyDataSetChanged.
     */
    public void showSections(List<SectionSummary> sections) {
        int oldSize = itemNumbers != null ? itemNumbers.size() : 0;

        ArrayList<String> numbers = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<String> ranges = new ArrayList<>();
        ArrayList<Integer> rowIds = new ArrayList<>();

        if (sections != null) {
            for (SectionSummary sec : sections) {
                numbers.add(sec.secNo);
                titles.add(sec.secTitle);
                ranges.add(sec.chapNo);
                rowIds.add(sec.rowid);
            }
        }

        // New lists replace the old ones instead of being edited in place, so all four change at
        // the same time.
        itemNumbers = numbers;
        itemRanges = ranges;
        itemTitles = titles;
        itemRowIds = rowIds;

        // Data can arrive before onCreateView has built the adapter; the lists are then set, and
        // the adapter reads them once created.
        if (myAdapter != null) {
            if (numbers.size() == oldSize)
                myAdapter.notifyItemRangeChanged(0, itemNumbers.size() + 1);
            else
                myAdapter.notifyDataSetChanged();
        }
    }

    public void sectionQuery(String query) {
        // Each call observes a new LiveData with this fragment as owner.
        mQuery = query;
        setupObserverAdapter();

    }


    /**
     * Branch order sets precedence: query, non-empty favourites, chapter list (chapter 0), one
     * chapter's sections, then all sections only when mSchedule is null. showsChapters stays true
     * only after chapters load.
     */
    public void setupObserverAdapter() {
        mLanguage = AppConfigManager.dblanguage;
        AppConfigManager.log("in observer");
        if (mQuery != null) {
            lSecnoTitle = viewModel.getLiveSecTitleBySearch(mQuery);
            lSecnoTitle.observe(this, this::onSearchResultsLoaded);
            showsChapters=false;
        } else if (mFavs!=null&&!mFavs.isEmpty()) {
            lSecnoTitle=viewModel.getLiveSecnoTitleByRows(mFavs);
            lSecnoTitle.observe(this,this::showSections);
            mLanguage=AppConfigManager.dblanguage;
            showsChapters=false;
        }
        else if (mIsChapterWise && mChapterNo == 0) {
            AppConfigManager.log("in chapterwise");
            lChapters = viewModel.getChaptersList();
            lChapters.observe(this, this::onChaptersLoaded);

        }
        else if (mIsChapterWise && mChapterNo != 0) {
            showsChapters=false;
            AppConfigManager.log("in sectionwise");
            lSecnoTitle = viewModel.getLiveSecnoTitle(mChapterNo);
            lSecnoTitle.observe(this, this::showSections);
        } else if (mSchedule == null) {
            showsChapters=false;
            lSecnoTitle = viewModel.getLiveAllSections();
            lSecnoTitle.observe(this, this::showSections);

        }

    }
    private void onNewsClicked(String[] newsArray,View v) {
        helper.logSelectEvent("news_button");
        // The button is hidden and the news cleared even if no app can open the link.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(newsArray[1]));
        try {
            startActivity(i);
        } catch (ActivityNotFoundException ignored) {

        }
        binding.btnNews.setVisibility(View.GONE);
        helper.setPref_news(newsArray);
        // Clearing the shared NEWS value stops views created later from showing the button again.
        AppConfigManager.NEWS = null;
    }

    void onSearchResultsLoaded(List<SectionSummary> sections) {
        showSections(sections);
        // Only queries that found at least one section are saved as recent suggestions.
        if(!sections.isEmpty()){
            SearchRecentSuggestions suggestions = new SearchRecentSuggestions(getActivity(),
                    RecentSearchProvider.AUTHORITY, RecentSearchProvider.DATABASE_MODE_QUERIES);
            suggestions.saveRecentQuery(mQuery, null);
        }
    }

    void onChaptersLoaded(List<ChapterInfo> chapters) {
        AppConfigManager.log(chapters.size() + " size");
        ArrayList<String> numbers = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<String> ranges = new ArrayList<>();
        ArrayList<Integer> rowIds = new ArrayList<>();
        for (ChapterInfo chap : chapters) {
            numbers.add(chap.getChapNo());
            titles.add(chap.getChapTitle());
            ranges.add(chap.getSecRange());
            rowIds.add(chap.getRowId());
        }
        itemNumbers = numbers;
        itemRanges = ranges;
        itemTitles = titles;
        itemRowIds = rowIds;
        if (myAdapter != null)

            myAdapter.notifyDataSetChanged();
        // The flag is set only after the lists and the adapter have been updated.
        showsChapters=true;

    }

    @Override
    public void updateLangView() {
        // With a query active, the same row ids are fetched again in the new language, so the
        // search does not run again. If there are no rows, nothing reloads and mLanguage keeps its
        // old value.
        viewModel.clearMembers();
        if (mQuery != null) {
            if (itemRowIds != null && !itemRowIds.isEmpty()) {
                viewModel.getLiveSecnoTitleByRows(itemRowIds).observe(this, this::showSections);
                showsChapters = false;
                mLanguage = AppConfigManager.dblanguage;
            }
        } else
            setupObserverAdapter();
    }

    private void reloadIfChanged() {
        AppConfigManager.log("in Chapter on resume" + mChapterNo);
        AppConfigManager.log(mLanguage + " " + AppConfigManager.dblanguage);
        // Reloads when the database language differs from the one used for the last load, or when
        // favourites changed elsewhere. The snapshot is updated first, so one change causes one
        // reload.
        if (!AppConfigManager.dblanguage.equals(mLanguage)||
                favChangeCount<helper.favchangecount) {
            favChangeCount=helper.favchangecount;
            updateLangView();
        }
    }
}
