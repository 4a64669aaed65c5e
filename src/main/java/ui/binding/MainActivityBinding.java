/*
 * Binds LayoutIds.activity_main to typed fields for two buttons and a FrameLayout that hosts
 * fragments, under a LinearLayout root. The inflate overloads build the tree and call bind. bind
 * checks btnPractice, btnSchedule and fragmentContainer in that order and throws on the first one
 * missing. Every field is final, so a binding always holds all three views.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.tordevio.criminallaw.LayoutIds;
import com.tordevio.criminallaw.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class MainActivityBinding {
  private final LinearLayout rootView;

  public final MaterialButton btnPractice;

  public final MaterialButton btnSchedule;

  public final FrameLayout fragmentContainer;

  private MainActivityBinding(LinearLayout rootView, MaterialButton btnPractice,
      MaterialButton btnSchedule, FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.btnPractice = btnPractice;
    this.btnSchedule = btnSchedule;
    this.fragmentContainer = fragmentContainer;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root is returned detached, with no container layout params.
   */
  public static MainActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false yields layout params for parent while leaving attachment to the
    // check below.
    View root = inflater.inflate(LayoutIds.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainActivityBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = ViewIds.btnPractice;
      MaterialButton btnPractice = ViewBindings.findChildViewById(rootView, id);
      if (btnPractice == null) {
        break missingId;
      }

      id = ViewIds.btnSchedule;
      MaterialButton btnSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnSchedule == null) {
        break missingId;
      }

      id = ViewIds.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout throws ClassCastException only
      // after all three children were found.
      return new MainActivityBinding((LinearLayout) rootView, btnPractice, btnSchedule,
          fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
