package com.tordevio.criminallaw;

public final class AnimationIds {
  private AnimationIds() {}

  /**
   * These fields are not final, so any code can reassign them at run time.
   */
  public static int slide_up = 2130772017;
  public static int slide_down = 2130772016;
  public static int exit_right = 2130771999;
  public static int exit_left = 2130771998;
  public static int enter_right = 2130771997;
  public static int enter_left = 2130771996;
}
