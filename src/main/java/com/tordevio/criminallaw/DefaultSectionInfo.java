/*
 * A SectionInfo subclass that adds nothing and starts with every field empty.
 */
package com.tordevio.criminallaw;

public final class DefaultSectionInfo extends SectionInfo {
  public DefaultSectionInfo() {
    super();
  }
}
