/*
 * Holds integer style resource ids as static fields; the private constructor prevents instances.
 */
package com.tordevio.criminallaw;

public final class StyleIds {
  private StyleIds() {
  }

  public static int AppTheme = 2132017163;

  public static int GreenTheme = 2132017443;

  public static int MonoTheme = 2132017464;

  public static int RedTheme = 2132017479;

  public static int toolbar = 2132018279;
}
