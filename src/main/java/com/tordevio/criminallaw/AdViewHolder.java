package com.tordevio.criminallaw;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Header row that holds the ad slot and the remove-ads button.
 */
public final class AdViewHolder extends RecyclerView.ViewHolder {
  ViewGroup adContainer;

  final ChapterAdapter adapter;

  public AdViewHolder(ChapterAdapter adapter, View itemView) {
    super(itemView);

    this.adapter = adapter;
Button removeAds = itemView.findViewById(ViewIds.btn_remove);
    // With ads disabled the button is hidden and gets no click listener.
    if(AppConfigManager.adDisabled) {
      removeAds.setVisibility(View.GONE);
    }
    else
    {
      removeAds.setOnClickListener(v -> BaseActivity.purchaseAdDialog((AppCompatActivity)adapter.fragment.getActivity()));
    }
    this.adContainer = itemView.findViewById(ViewIds.adContainer);
  }

  /**
   * position is unused; adType picks the ad. When the adapter holds only this header, the
   * container is hidden.
   */
  public void bind(int position, int adType, Activity activity) {
    if (adapter.getItemCount() > 1) {  // more than just the ad header
      AdManager.bindAdInFragment(adContainer, adType, activity);

    } else {
      adContainer.setVisibility(View.GONE);
    }
  }

}
