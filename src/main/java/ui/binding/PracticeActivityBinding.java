/*
 * Binds LayoutIds.activity_practice to typed fields for a next button, a ViewPager2 and a
 * TabLayout under a LinearLayout root. inflate builds the tree and calls bind. bind resolves
 * btnNext, vpQsPager and vpQsTab in that order and throws naming the first one absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.tordevio.criminallaw.LayoutIds;
import com.tordevio.criminallaw.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class PracticeActivityBinding {
  private final LinearLayout rootView;

  public final MaterialButton btnNext;

  public final ViewPager2 vpQsPager;

  public final TabLayout vpQsTab;

  private PracticeActivityBinding(LinearLayout rootView, MaterialButton btnNext,
      ViewPager2 vpQsPager, TabLayout vpQsTab) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.vpQsPager = vpQsPager;
    this.vpQsTab = vpQsTab;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static PracticeActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PracticeActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment is left to the flag below; with true, parent must be non-null.
    View root = inflater.inflate(LayoutIds.activity_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PracticeActivityBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = ViewIds.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = ViewIds.vpQsPager;
      // The type comes from the declared variable, so a view with this ID that is not a ViewPager2
      // raises ClassCastException here.
      ViewPager2 vpQsPager = ViewBindings.findChildViewById(rootView, id);
      if (vpQsPager == null) {
        break missingId;
      }

      id = ViewIds.vpQsTab;
      TabLayout vpQsTab = ViewBindings.findChildViewById(rootView, id);
      if (vpQsTab == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new PracticeActivityBinding((LinearLayout) rootView, btnNext, vpQsPager, vpQsTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id is the last one assigned before the break. A missing vpQsTab is therefore reported as
    // vpQsTab even though the earlier lookups succeeded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
