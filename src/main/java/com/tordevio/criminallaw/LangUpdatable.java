package com.tordevio.criminallaw;

/**
 * A screen that reloads its content when the database language changes (see
 * BaseActivity.updateLangview).
 */
public interface LangUpdatable {
    void updateLangView();
}
