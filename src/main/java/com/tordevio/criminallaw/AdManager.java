/*
 * Loads banner, native and interstitial ads through the Google Mobile Ads library and places them
 * into containers that callers supply. The constructor initializes the SDK and, in debug mode,
 * replaces the static ad unit ids with their _TEST counterparts. loadAdvert then picks a loader by
 * type constant. bindAd is the usual entry point: the first bind of a type starts its load, which
 * is tracked in requestedAdTypes, and later binds reuse what was loaded. Native ads that arrive
 * after a bind are pushed into the bindings kept in nativeAdBinding, and the failure flags make
 * bindAd hide containers. onDestroy releases ads and views and drops the activity.
 */
package com.tordevio.criminallaw;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

import ui.binding.AdViewBinding;

public final class AdManager {
  /**
   * This class serves to unify the interface of using
   * banner, native and interstitial ad
   * */
  public static final int TYPE_REWARDED = 4;
  private androidx.appcompat.app.AppCompatActivity activity;
  /**
   * Types whose load has been started. bindAd checks this with contains, so only the first bind of
   * a type triggers a load; nothing in this class removes entries.
   */
  List<Integer> requestedAdTypes;
  InterstitialAd interstitialAd;
  private boolean debug;
  /**
   * Set by bindAd when it shows an empty native binding. onNativeAdLoaded fills the waiting
   * bindings and clears it.
   */
  public boolean isNotPopulated;
  /**
   * Once true, bindAd hides the container and loads nothing: isFailed applies to native ads and
   * isBannerFailed to banners.
   */
  public boolean isFailed;
  /**
   * Passed to populateAdView as showMedia, so the media view appears only when this is true.
   */
  public boolean isLarge;
  public boolean isBannerFailed;
  public static final int TYPE_BANNER = 1;
  public static final int TYPE_NATIVE = 3;
  public static final int TYPE_INTERSTITIAL = 2;

  /**
   * The ids are static, so values written by the constructor or by loadAdvert are seen by every
   * AdManager instance.
   */
  public static String NATIVE = "YOUR_NATIVE_AD_UNIT_ID";
  public static String BANNER = "YOUR_BANNER_AD_UNIT_ID";
  public static String INTER = "YOUR_INTERSTITIAL_AD_UNIT_ID";
  public static String REWARDED = "toDO";
  public static String NATIVE_TEST = "ca-app-pub-3940256099942544/2247696110";
  public static String NATIVE_TEST_VIDEO = "ca-app-pub-3940256099942544/1044960115";
  public static String NATIVEPAGE = "YOUR_NATIVE_PAGE_AD_UNIT_ID";
  public static String BANNER_TEST = "ca-app-pub-3940256099942544/6300978111";
  public static String INTER_TEST = "ca-app-pub-3940256099942544/1033173712";
  public static String INTER_TEST_VIDEO = "ca-app-pub-3940256099942544/8691691433";
  public static String REWARDED_TEST="ca-app-pub-3940256099942544/5224354917";
  public static String INTERPRACTICE = "YOUR_INTERSTITIAL_PRACTICE_AD_UNIT_ID";
  /**
   * Holds every native ad delivered, in arrival order. bindAd shows only the last one, and
   * onDestroy destroys all of them.
   */
  public List<com.google.android.gms.ads.nativead.NativeAd> nativeAdList;
  /**
   * Bindings shown empty while a native load was pending. The next ad that arrives while
   * isNotPopulated is set is written into every one of them.
   */
  public List<AdViewBinding> nativeAdBinding;
  /**
   * The single banner view. loadBanner replaces it, and bindAd moves it between containers.
   */
  private AdView adView;
  public AdSize mAdSize;
  public AdManager(boolean isDebug, androidx.appcompat.app.AppCompatActivity activity){
    debug = isDebug;
    this.activity =activity;
    requestedAdTypes = new ArrayList<>();
    MobileAds.initialize(activity);
    // In debug mode the static ids are overwritten here, and loadAdvert and loadInterstitial then
    // ignore the id they receive, so only the _TEST ids are requested.
    if (isDebug) {
      BANNER = BANNER_TEST;
      NATIVE = NATIVE_TEST;
      INTER = INTER_TEST;
      REWARDED = REWARDED_TEST;
    }
  }

  /**
   * Hides the container when the activity is not an AdHostActivity or has no loader, so a fragment
   * never shows an empty ad slot.
   */
  public static void bindAdInFragment(
      final ViewGroup container,
    final int type,
    Activity activity) {
  
    try {
      // Casting an activity that does not implement AdHostActivity throws ClassCastException,
      // which the catch below handles.
      AdHostActivity host = (AdHostActivity) activity;

      if (host.getAdManager() != null) {
        host.getAdManager().bindAd(container, type);
      } else {
        container.setVisibility(View.GONE);
      }
    } catch (ClassCastException e) {
      container.setVisibility(View.GONE);
    }
  }
  /**
   * Called from the AdLoader callback set in loadNativeAd. Each ad is appended to nativeAdList.
   * Views change only when a bind is waiting (isNotPopulated): every stored binding then receives
   * this same ad and the flag is cleared. Later ads go only to the list until bindAd waits again.
   */
  private void onNativeAdLoaded(NativeAd nativeAd) {
    if (nativeAdList == null) {
      nativeAdList = new ArrayList<>();
    }
    nativeAdList.add(nativeAd);
    if (isNotPopulated) {
     
      // Within this class, the list is null while the flag is set only after onDestroy. At that
      // point activity is null, so inflateAdBinding adds a null entry, which the loop below skips.
      if (nativeAdBinding == null) {
        nativeAdBinding = new ArrayList<>();
        nativeAdBinding.add(inflateAdBinding());
      }
      for (AdViewBinding binding : nativeAdBinding) {
        if (binding != null)
          populateAdView(nativeAd, binding, isLarge);
      }
    
      isNotPopulated = false;
    }
  }
  /**
   * Returns a new binding, not yet attached, on each call. Callers must cope with null once
   * activity has been cleared.
   */
  private AdViewBinding inflateAdBinding() {
    AdViewBinding binding;
    // Inflate the native ad layout.
    if (activity != null) {

      LayoutInflater inflater = activity.getLayoutInflater();
      binding = AdViewBinding.inflate(inflater);
    } else {
      binding = null;
    }
    return binding;
  }

/**
 * Works in dp: the pixel width is divided by density, truncated, and reduced by 50 before the
 * adaptive banner size is looked up. For example, 1080 px at density 2.75 gives 392.7, which
 * truncates to 392, minus 50 is 342 dp. The result is also kept in mAdSize. This needs a live
 * activity.
 */
public AdSize getAdSize()
{
  // Determine the screen width (less decorations) to use for the ad width.
  Display display = activity.getWindowManager().getDefaultDisplay();
  DisplayMetrics outMetrics = new DisplayMetrics();
  display.getMetrics(outMetrics);
  float widthPixels = outMetrics.widthPixels;
  float density = outMetrics.density;
  int adWidth = (int) (widthPixels / density)-50;

  return  mAdSize =  AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
          activity, adWidth);
}
  /**
   * Ad Loader
   */
  public void loadAdvert(int type, String id) {
    // Outside debug mode, the given id replaces the static id for that type before loading. bindAd
    // passes the current static value, so for its calls the id does not change. An unknown type
    // does nothing.
    if (type == TYPE_NATIVE) {
      if (!debug)
        NATIVE =id;
      loadNativeAd();

    } else if (type == TYPE_BANNER) {
      if (!debug)
        BANNER =id;
      loadBanner();
    } else if (type == TYPE_INTERSTITIAL) {
      if (!debug)
        INTER =id;
      // INTER is passed as the id, and loadInterstitial writes it back unchanged, so the load runs
      // with no listener and the same id.
      loadInterstitial(null,INTER);
    }
    else if (type == TYPE_REWARDED) {
      if (!debug)
        REWARDED =id;
      loadRewarded();
    }
  }

  /**
   * Fills the container with an ad of the given type, starting that type's first load if needed.
   * Any other type value leaves the container untouched.
   */
  public void bindAd(
      final ViewGroup container,
      final int type) {

    if (type == TYPE_NATIVE) {
      if (isFailed) {
        container.setVisibility(View.GONE);
        return;
      }
      if (!requestedAdTypes.contains(type))
        loadAdvert(type,NATIVE);
      // Cleared before adding, so a container bound again does not stack several ad views.
      container.removeAllViews();
      if (nativeAdList != null && nativeAdList.size() > 0) {

        // The most recent ad gets its own newly inflated binding, so several containers can show
        // ads at once without sharing a view.
        if (nativeAdList.get(nativeAdList.size()-1) != null) {

          container.addView(
              populateAdView(
                  nativeAdList.get(nativeAdList.size()-1), inflateAdBinding(), isLarge));
        
          return;
        }
      }
      // No ad yet: an empty binding is shown now and registered, so onNativeAdLoaded fills it when
      // an ad arrives.
      isNotPopulated = true;
      if (nativeAdBinding == null) {
        nativeAdBinding = new ArrayList<>();
       
      }
      
      nativeAdBinding.add(inflateAdBinding());
      AppConfigManager.log(nativeAdBinding.size()+"nativeadbinding size");
      container.addView(nativeAdBinding.get(nativeAdBinding.size()-1).getRoot());
   
    } else if (type == TYPE_BANNER) {
      if (isBannerFailed) {
        container.setVisibility(View.GONE);
        return;
      }
      if (!requestedAdTypes.contains(type))
        loadAdvert(type,BANNER);
      // add to parent 
      container.removeAllViews();
      // A view can have only one parent, so the banner is detached from its previous container
      // first. loadBanner sets adView synchronously, so after the first bind it is present even
      // before the ad itself arrives.
      if (adView != null) {
        ViewGroup parent=(ViewGroup) adView.getParent();
        if(parent!=null){
          parent.removeView(adView);
        }
        container.addView(adView);
      }
    }
  
  }

  /**
   * Copies the ad's headline, body, optional media and call-to-action into the binding's views.
   * Any view whose asset is null is hidden, and each view that is shown is registered with the
   * NativeAdView before the ad is attached. A null ad returns the root without touching childView.
   */
  private NativeAdView populateAdView(
      com.google.android.gms.ads.nativead.NativeAd nativeAd,
      AdViewBinding binding,
      boolean showMedia) {
    NativeAdView adView = binding.getRoot();
    if (nativeAd == null)
      return adView;
    binding.childView.setVisibility(View.VISIBLE);
    MaterialTextView headlineView = binding.adHeadline;
    TextView bodyView = binding.adBody;
    MediaView mediaView = binding.adMedia;
    MaterialButton callToActionView = binding.adCallToAction;

    if (nativeAd.getHeadline() != null) {
      headlineView.setVisibility(View.VISIBLE);
      headlineView.setText(nativeAd.getHeadline());
      adView.setHeadlineView(headlineView);
    } else
      headlineView.setVisibility(View.GONE);

    if (nativeAd.getBody() != null) {
      bodyView.setVisibility(View.VISIBLE);
      bodyView.setText(nativeAd.getBody());
      adView.setBodyView(bodyView);
    } else
      bodyView.setVisibility(View.GONE);

    if (showMedia
        && nativeAd.getMediaContent() != null) {
      mediaView.setVisibility(View.VISIBLE);
      mediaView.setMediaContent(nativeAd.getMediaContent());
      adView.setMediaView(mediaView);
    } else
      mediaView.setVisibility(View.GONE);

    if (nativeAd.getCallToAction() != null) {
      callToActionView.setText(nativeAd.getCallToAction());
      adView.setCallToActionView(callToActionView);
    } else
      callToActionView.setVisibility(View.GONE);

    adView.setNativeAd(nativeAd);
    return adView;
  }

  /**
   * Starts muted. Success goes to onNativeAdLoaded and failure to AdFailListener. TYPE_NATIVE ends up in
   * requestedAdTypes twice, and requestedAdTypes is only read with contains.
   */
  public void loadNativeAd() {
    // Makes sure the list exists, so later calls to bindAd and onNativeAdLoaded can add to it.
    if (nativeAdBinding == null) {
      nativeAdBinding = new ArrayList<>();
    }

    VideoOptions videoOptions =
        new VideoOptions.Builder()
            .setStartMuted(true)
            .build();
    requestedAdTypes.add(TYPE_NATIVE);
    NativeAdOptions adOptions = new NativeAdOptions.Builder()
                                    .setVideoOptions(videoOptions)
                                    .build();
    // Uses the static NATIVE id as it stands at this moment. Results arrive later through the
    // callback, not as a return value.
    AdLoader adLoader = new AdLoader.Builder(activity, NATIVE)
                            .forNativeAd(nativeAd -> {

                              onNativeAdLoaded(nativeAd);
                            })
                            .withNativeAdOptions(adOptions)
                            .withAdListener(
                                new AdFailListener(this))
                            .build();

    // Load the Native ad.
    adLoader.loadAd(new AdRequest.Builder().build());
    requestedAdTypes.add(TYPE_NATIVE);
    return;
  }

public void loadRewarded(){
  requestedAdTypes.add(TYPE_REWARDED);
  return;
}
  /**
   * Each call builds a new AdView sized by getAdSize and replaces the field. bindAd later moves
   * that view into a container.
   */
  public void loadBanner() {

    adView = new AdView(activity);

    adView.setAdUnitId(BANNER);

    AdRequest adRequest =
        new AdRequest.Builder().build();
    AdSize adSize = getAdSize();
    adView.setAdSize(adSize);
    adView.loadAd(adRequest);
    adView.setAdListener(new BannerFailListener(this));
    requestedAdTypes.add(TYPE_BANNER);
  }

  /**
   * Loads asynchronously. Both the result and the optional listener, which loadAdvert passes as
   * null, go to InterstitialLoadListener.
   */
  public void loadInterstitial(AdEventListener listener,String id) {
     if (!debug)
        INTER =id;
    InterstitialAd.load(
    activity,
        INTER,
        new AdRequest.Builder().build(),
        new InterstitialLoadListener(this, listener));

    requestedAdTypes.add(TYPE_INTERSTITIAL);
  }

  /**
   * Call when the host activity is destroyed. It destroys the native ads, destroys the binding
   * roots and drops their list, then destroys the banner view before clearing the activity
   * reference.
   */
  public void onDestroy() {


    if (nativeAdList != null) {
      for (com.google.android.gms.ads.nativead.NativeAd nativeAd : nativeAdList) {
        nativeAd.destroy();
      }
    }
    if (nativeAdBinding != null) {
      for( AdViewBinding binding :nativeAdBinding)
      {
        binding.getRoot().destroy();
      }
      nativeAdBinding=null;
    }
    if (adView != null) {
      adView.destroy();
    }
    // After this, inflateAdBinding returns null.
    activity = null;
    if (interstitialAd != null) {
      interstitialAd = null;
    }
  }

  /**
   * @return the interstitial ad
   */
  public InterstitialAd getInterstitialAd() {
    // This class never stores a loaded ad here. The field is package-private and is cleared only
    // in onDestroy, so the result is null unless other code has set it.
    return interstitialAd;
  }
}
