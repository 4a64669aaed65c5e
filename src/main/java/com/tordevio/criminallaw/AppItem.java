package com.tordevio.criminallaw;

/**
 * One app in the other-apps grid: its name, icon drawable and store package id.
 */
public final class AppItem {
    final String name;
    final int icon;
    final String packageName;

    public AppItem(AppListFragment owner, String name, int icon, String packageName) {
        this.name = name;
        this.icon = icon;
        this.packageName = packageName;
    }
}
