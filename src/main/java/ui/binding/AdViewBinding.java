/*
 * Binds the views of the native ad layout LayoutIds.list_adview to typed final fields. The inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required child by ID
 * and throws with the missing ID's resource name when one is absent. The root must be a
 * NativeAdView and is exposed both by getRoot and as adView.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.tordevio.criminallaw.LayoutIds;
import com.tordevio.criminallaw.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class AdViewBinding {
  private final NativeAdView rootView;

  public final TextView adAttribution;

  public final TextView adBody;

  public final MaterialButton adCallToAction;

  public final MaterialTextView adHeadline;

  public final MediaView adMedia;

  /**
   * Same object as the root returned by getRoot.
   */
  public final NativeAdView adView;

  public final ConstraintLayout childView;

  private AdViewBinding(NativeAdView rootView, TextView adAttribution, TextView adBody,
      MaterialButton adCallToAction, MaterialTextView adHeadline, MediaView adMedia,
      NativeAdView adView, ConstraintLayout childView) {
    this.rootView = rootView;
    this.adAttribution = adAttribution;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adView = adView;
    this.childView = childView;
  }

  public NativeAdView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and without parent-specific layout
   * params.
   */
  public static AdViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Giving the parent with false lets the inflater make layout params for that parent without
    // attaching the view. Attaching is done just below, only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(LayoutIds.list_adview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdViewBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = ViewIds.ad_attribution;
      TextView adAttribution = ViewBindings.findChildViewById(rootView, id);
      if (adAttribution == null) {
        break missingId;
      }

      id = ViewIds.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = ViewIds.ad_call_to_action;
      MaterialButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = ViewIds.ad_headline;
      MaterialTextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = ViewIds.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      // This cast runs before the childView lookup, so a root of another type throws
      // ClassCastException even if childView exists.
      NativeAdView adView = (NativeAdView) rootView;

      id = ViewIds.childView;
      ConstraintLayout childView = ViewBindings.findChildViewById(rootView, id);
      if (childView == null) {
        break missingId;
      }

      return new AdViewBinding((NativeAdView) rootView, adAttribution, adBody, adCallToAction,
          adHeadline, adMedia, adView, childView);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
