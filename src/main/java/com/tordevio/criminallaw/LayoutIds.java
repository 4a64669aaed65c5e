/*
 * Static aliases for the R.layout ids, copied into these fields when the class is first
 * initialized.
 */
package com.tordevio.criminallaw;

public final class LayoutIds {
  private LayoutIds() {
  }

  /**
   * These fields are neither final nor compile-time constants, so they cannot serve as switch case
   * labels, and assigning one changes the id every later reader gets.
   */
  public static int activity_main = R.layout.activity_main;
  public static int activity_practice = R.layout.activity_practice;
  public static int activity_section = R.layout.activity_section;

  public static int ad_layout = R.layout.ad_layout;
  public static int dialog_bottom_theme_chooser = R.layout.dialog_bottom_theme_chooser;

  public static int fragment_app_grid_bottom_sheet = R.layout.fragment_app_grid_bottom_sheet;
  public static int fragment_app_grid_bottom_sheet_item = R.layout.fragment_app_grid_bottom_sheet_item;
  public static int fragment_chapter = R.layout.fragment_chapter;
  public static int fragment_question = R.layout.fragment_question;

  public static int fragment_remove_ad_bottom = R.layout.fragment_remove_ad_bottom;
  public static int fragment_section = R.layout.fragment_section;

  public static int list_adview = R.layout.list_adview;
  public static int list_chapters = R.layout.list_chapters;
  public static int list_choices = R.layout.list_choices;
  public static int toolbar_main = R.layout.toolbar_main;
  public static int toolbar_section = R.layout.toolbar_section;
}
