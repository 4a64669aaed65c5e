/*
 * Binds LayoutIds.fragment_remove_ad_bottom to typed fields for a linear progress indicator, a buy
 * button and two headline texts under a LinearLayout root. inflate builds the tree and calls bind.
 * bind resolves the four children in field order and throws on the first one absent, naming its
 * ID. Fields are final and set once, so each binding keeps the views of one inflated tree.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.tordevio.criminallaw.LayoutIds;
import com.tordevio.criminallaw.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class RemoveAdBottomBinding {
  private final LinearLayout rootView;

  public final LinearProgressIndicator adbuyProgress;

  public final MaterialButton btnAdBuy;

  public final TextView tvAdHeadline;

  public final TextView tvAdHeadline2;

  private RemoveAdBottomBinding(LinearLayout rootView, LinearProgressIndicator adbuyProgress,
      MaterialButton btnAdBuy, TextView tvAdHeadline, TextView tvAdHeadline2) {
    this.rootView = rootView;
    this.adbuyProgress = adbuyProgress;
    this.btnAdBuy = btnAdBuy;
    this.tvAdHeadline = tvAdHeadline;
    this.tvAdHeadline2 = tvAdHeadline2;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the caller places getRoot itself.
   */
  public static RemoveAdBottomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RemoveAdBottomBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent only to build matching layout params. Attaching is left to
    // attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(LayoutIds.fragment_remove_ad_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RemoveAdBottomBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = ViewIds.adbuy_progress;
      LinearProgressIndicator adbuyProgress = ViewBindings.findChildViewById(rootView, id);
      if (adbuyProgress == null) {
        break missingId;
      }

      id = ViewIds.btn_ad_buy;
      MaterialButton btnAdBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnAdBuy == null) {
        break missingId;
      }

      id = ViewIds.tv_adHeadline;
      TextView tvAdHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvAdHeadline == null) {
        break missingId;
      }

      // The second headline has its own ID and is checked last, so its absence is reported only
      // when the other three exist.
      id = ViewIds.tv_adHeadline2;
      TextView tvAdHeadline2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdHeadline2 == null) {
        break missingId;
      }

      return new RemoveAdBottomBinding((LinearLayout) rootView, adbuyProgress, btnAdBuy,
          tvAdHeadline, tvAdHeadline2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
