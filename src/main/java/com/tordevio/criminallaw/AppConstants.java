/*
 * Gathers app-wide values read by other classes: notification channel ids, an intent extra key, ad
 * unit id strings, a host name, the recent-search provider authority, and the chapter, section and
 * schedule counts.
 */
package com.tordevio.criminallaw;

public final class AppConstants {
  public static final String CHANNEL_ID = "IPC_SECTION_DAILY";
  public static final String CHANNEL_FID = "Important_Announcement";
  public static final String EXTRA_SCHEDULE = "schedule";
  public static final String BANNER = "YOUR_BANNER_AD_UNIT_ID";
  public static final String INTER = "YOUR_INTERSTITIAL_AD_UNIT_ID";
  public static final String INTERPRACTICE = "YOUR_PRACTICE_INTERSTITIAL_AD_UNIT_ID";
  public static final String NATIVE = "YOUR_NATIVE_AD_UNIT_ID";
  public static final String REWARDED = "toDO";
  public static final String NATIVEPAGE = "YOUR_NATIVE_PAGE_AD_UNIT_ID";
  /**
   * domain and authority are not final, so any code can reassign them at run time, unlike the
   * constants above.
   */
  public static String domain = "ipc.example";
  public static String authority = "com.tordevio.criminallaw.RecentSearchProvider";
  /**
   * num_chapters is final, but the section and schedule counts below can be reassigned at run time
   * by any code.
   */
  public static final int num_chapters = 26;
  public static int num_sections = 576;
  public static int num_schedule = 398;
  public static int transition = 11;
}
