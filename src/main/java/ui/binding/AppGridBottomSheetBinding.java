/*
 * Binds the single required GridView of LayoutIds.fragment_app_grid_bottom_sheet to a typed field
 * under a LinearLayout root. inflate builds the tree and calls bind, which throws naming the
 * missing ID if the grid is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.tordevio.criminallaw.LayoutIds;
import com.tordevio.criminallaw.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class AppGridBottomSheetBinding {
  private final LinearLayout rootView;

  public final GridView appGridView;

  private AppGridBottomSheetBinding(LinearLayout rootView, GridView appGridView) {
    this.rootView = rootView;
    this.appGridView = appGridView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppGridBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppGridBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_app_grid_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppGridBottomSheetBinding bind(View rootView) {
    // The required child is looked up; if it is missing, its ID is reported.
    int id;
    missingId: {
      id = ViewIds.app_grid_view;
      GridView appGridView = ViewBindings.findChildViewById(rootView, id);
      if (appGridView == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new AppGridBottomSheetBinding((LinearLayout) rootView, appGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
