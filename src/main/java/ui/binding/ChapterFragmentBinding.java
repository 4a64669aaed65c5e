/*
 * Binds LayoutIds.fragment_chapter to typed fields for its news button and chapter list under a
 * LinearLayout root. inflate builds the tree and calls bind. bind checks btnNews before
 * rvChapters, so when both are absent the error names btnNews.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.tordevio.criminallaw.LayoutIds;
import com.tordevio.criminallaw.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ChapterFragmentBinding {
  private final LinearLayout rootView;

  public final MaterialButton btnNews;

  public final RecyclerView rvChapters;

  private ChapterFragmentBinding(LinearLayout rootView, MaterialButton btnNews,
      RecyclerView rvChapters) {
    this.rootView = rootView;
    this.btnNews = btnNews;
    this.rvChapters = rvChapters;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ChapterFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChapterFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view here, so adding it depends only on attachToParent. When
    // that flag is true, parent must be non-null.
    View root = inflater.inflate(LayoutIds.fragment_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChapterFragmentBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = ViewIds.btnNews;
      MaterialButton btnNews = ViewBindings.findChildViewById(rootView, id);
      if (btnNews == null) {
        break missingId;
      }

      id = ViewIds.rvChapters;
      RecyclerView rvChapters = ViewBindings.findChildViewById(rootView, id);
      if (rvChapters == null) {
        break missingId;
      }

      // The constructor runs only after every lookup succeeded, so neither field is ever null.
      return new ChapterFragmentBinding((LinearLayout) rootView, btnNews, rvChapters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A lookup failure surfaces as NullPointerException carrying the missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
