package com.tordevio.criminallaw;

/**
 * Receives a click on a chapter list row.
 */
public interface ChapterCallback {
    void passClickPosition(int rowId, boolean isChapter, boolean isSchedule);
}
