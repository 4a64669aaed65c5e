package com.tordevio.criminallaw;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * One observer class serves several LiveData sources; kind chooses the handler.
 */
public final class ListChangeObserver implements Observer {
  public ListChangeObserver(ChapterListFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  public final int kind;

  public final ChapterListFragment fragment;

  /**
   * Kinds 1 and 3 go to the section and chapter handlers; every other kind, unknown ones included,
   * goes to showSections. The casts are unchecked, so the payload must match the kind.
   */
  public final void onChanged(Object obj) {
    switch (kind) {
      case 0:
      {
        this.fragment.showSections((List<SectionSummary>)obj);
        break;
      }
      case 1:
      {
        this.fragment.onSearchResultsLoaded((List)obj);
        break;
      }
      case 2:
      {
        this.fragment.showSections((List<SectionSummary>)obj);
        break;
      }
      case 3:
      {
        this.fragment.onChaptersLoaded((List)obj);
        break;
      }
      case 4:
      {
        this.fragment.showSections((List<SectionSummary>)obj);
        break;
      }
      default:
      {
        this.fragment.showSections((List<SectionSummary>)obj);
        break;
      }
    }
  }
}
