/*
 * Binds LayoutIds.activity_section to typed fields for a ViewPager and a ViewPager2 under a
 * LinearLayout root. inflate builds the tree and calls bind. bind requires both pagers and throws
 * naming the first missing ID, checking viewPager before vpSection.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.tordevio.criminallaw.LayoutIds;
import com.tordevio.criminallaw.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class SectionActivityBinding {
  private final LinearLayout rootView;

  /**
   * The older ViewPager class from androidx.viewpager, separate from the ViewPager2 below; each
   * takes its own adapter type.
   */
  public final ViewPager viewPager;

  public final ViewPager2 vpSection;

  private SectionActivityBinding(LinearLayout rootView, ViewPager viewPager, ViewPager2 vpSection) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.vpSection = vpSection;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SectionActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SectionActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, parent must be non-null because the root is added to it below.
    View root = inflater.inflate(LayoutIds.activity_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SectionActivityBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = ViewIds.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = ViewIds.vpSection;
      ViewPager2 vpSection = ViewBindings.findChildViewById(rootView, id);
      if (vpSection == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's top view is not a
      // LinearLayout.
      return new SectionActivityBinding((LinearLayout) rootView, viewPager, vpSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
