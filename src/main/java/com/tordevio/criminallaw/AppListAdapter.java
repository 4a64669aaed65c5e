/*
 * Shows a list of AppItem entries as item views built from the fragment's layout inflater, and
 * opens a store link for an item's packageName when its view is tapped.
 */
package com.tordevio.criminallaw;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import ui.binding.AppGridBottomSheetItemBinding;

public final class AppListAdapter extends BaseAdapter {
  final AppListFragment appListFragment;
  
  /**
   * Only the reference to the list is stored, so later changes to it are seen by getCount and
   * getView on their next call.
   */
  public AppListAdapter(AppListFragment appListFragment, List<AppItem> appItems) {
    super();
    this.appListFragment = appListFragment;
    this.appItems=appItems;
  }

  private List<AppItem> appItems;

  public int getCount() {
    return this.appItems.size();
  }

  public Object getItem(int position) {
    return this.appItems.get(position);
  }

  public long getItemId(int position) {
    // The position doubles as the id, so an id stays tied to an item only while the list order is
    // unchanged.
    return position;
  }

  public View getView(int position, View convertView, ViewGroup container) {
    AppItem item = this.appItems.get(position);
    // Recycled views skip inflation; the icon, name and click handler below are set on every call
    // so a reused view never keeps a previous row's data.
    if (convertView == null) {
      convertView = AppGridBottomSheetItemBinding.inflate(appListFragment.getLayoutInflater(), container, false).getRoot();
    }
    ((ImageView) convertView.findViewById(ViewIds.app_icon)).setImageResource(item.icon);
    ((TextView) convertView.findViewById(ViewIds.app_name)).setText(item.name);
    convertView.setOnClickListener(v -> rateApp(item.packageName));
    return convertView;
  }


  public void rateApp(String appId) {

    // item.packageName is used as the store package id in this link.
    String url = "https://play.app.goo.gl/?link=https://play.google.com/store/apps/details?id=" + appId;

    AppConfigManager.log(url);
    Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
    // When no installed app can handle the link, the exception is caught and the tap simply does
    // nothing.
    try {
      appListFragment.startActivity(i);
    } catch (ActivityNotFoundException e) {
    }
  }
}
