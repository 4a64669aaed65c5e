/*
 * Static aliases for the R.menu ids; like those in LayoutIds they are plain mutable statics, not
 * constants.
 */
package com.tordevio.criminallaw;

public final class MenuIds {
  private MenuIds() {
  }

  public static int menu_activity_main = R.menu.menu_activity_main;
  public static int menu_fragment_section = R.menu.menu_fragment_section;
  public static int menu_main = R.menu.menu_main;
}
