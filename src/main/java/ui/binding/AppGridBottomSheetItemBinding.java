/*
 * Binds one cell of LayoutIds.fragment_app_grid_bottom_sheet_item, exposing its icon and name
 * views under a LinearLayout root. inflate builds the cell and calls bind, which requires both
 * children and reports the first missing one by resource name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordevio.criminallaw.LayoutIds;
import com.tordevio.criminallaw.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class AppGridBottomSheetItemBinding {
  private final LinearLayout rootView;

  public final ImageView appIcon;

  public final TextView appName;

  private AppGridBottomSheetItemBinding(LinearLayout rootView, ImageView appIcon, TextView appName) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root comes back detached and without layout params from a
   * container.
   */
  public static AppGridBottomSheetItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppGridBottomSheetItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_app_grid_bottom_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppGridBottomSheetItemBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = ViewIds.app_icon;
      // The inferred generic type casts the found view. A view with this ID but of another class
      // throws ClassCastException rather than returning null.
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = ViewIds.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      return new AppGridBottomSheetItemBinding((LinearLayout) rootView, appIcon, appName);
    }
    // Reached only through a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
