/*
 * Holds one integer identifier for a translation transition in a static field; the private
 * constructor blocks instantiation.
 */
package com.tordevio.criminallaw;

public final class TransitionIds {
  private TransitionIds() {}

  public static int translation = 2130837538;
}
