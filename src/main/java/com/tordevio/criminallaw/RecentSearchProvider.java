package com.tordevio.criminallaw;

import android.content.SearchRecentSuggestionsProvider;

/**
 * Stores and serves the recent search queries shown as suggestions by the search view.
 */
public class RecentSearchProvider extends SearchRecentSuggestionsProvider {
    public static final String AUTHORITY = "com.tordevio.criminallaw.RecentSearchProvider";

    public RecentSearchProvider() {
        setupSuggestions(AUTHORITY, DATABASE_MODE_QUERIES);
    }
}
