/*
 * Binds LayoutIds.fragment_section to typed fields for an ad container, an explain button and four
 * text views under a ScrollView root. The inflate overloads build the tree and pass it to bind.
 * bind looks up the six children in a fixed order and throws NullPointerException naming the first
 * one absent. The root is a ScrollView, so getRoot returns that type and bind casts to it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.tordevio.criminallaw.LayoutIds;
import com.tordevio.criminallaw.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class SectionFragmentBinding {
  private final ScrollView rootView;

  public final FrameLayout adContainer;

  public final MaterialButton btnExplain;

  public final TextView tvExplanation;

  public final TextView tvSchedule;

  public final TextView tvSecTitle;

  public final TextView tvSection;

  private SectionFragmentBinding(ScrollView rootView, FrameLayout adContainer,
      MaterialButton btnExplain, TextView tvExplanation, TextView tvSchedule, TextView tvSecTitle,
      TextView tvSection) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnExplain = btnExplain;
    this.tvExplanation = tvExplanation;
    this.tvSchedule = tvSchedule;
    this.tvSecTitle = tvSecTitle;
    this.tvSection = tvSection;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached.
   */
  public static SectionFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SectionFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only shapes layout params here. The view is added to parent below only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(LayoutIds.fragment_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SectionFragmentBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = ViewIds.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = ViewIds.btn_explain;
      MaterialButton btnExplain = ViewBindings.findChildViewById(rootView, id);
      if (btnExplain == null) {
        break missingId;
      }

      id = ViewIds.tvExplanation;
      TextView tvExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvExplanation == null) {
        break missingId;
      }

      id = ViewIds.tvSchedule;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = ViewIds.tvSecTitle;
      TextView tvSecTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecTitle == null) {
        break missingId;
      }

      id = ViewIds.tvSection;
      TextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      // All six lookups must succeed before this cast; a root that is not a ScrollView then throws
      // ClassCastException.
      return new SectionFragmentBinding((ScrollView) rootView, adContainer, btnExplain,
          tvExplanation, tvSchedule, tvSecTitle, tvSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the full resource name from getResourceName, so a missing tvSection is
    // reported by that name rather than a raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
