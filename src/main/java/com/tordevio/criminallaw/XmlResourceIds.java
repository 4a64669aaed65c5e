/*
 * Holds integer ids of XML resources as static fields; the private constructor blocks
 * instantiation.
 */
package com.tordevio.criminallaw;

public final class XmlResourceIds {
  private XmlResourceIds() {
  }

  public static int backup_descriptor = 2132148224;

  public static int data_extraction_rules = 2132148226;

  public static int frc = 2132148227;

  public static int searchable = 2132148231;
}
