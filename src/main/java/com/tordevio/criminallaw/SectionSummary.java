package com.tordevio.criminallaw;

import java.io.Serializable;

/**
 * Plain field holder filled by the summary callables and by SectionInfo.toSectionSummaries.
 */
public final class SectionSummary implements Serializable {
  public SectionSummary() {
    super();
  }

  public String chapNo;

  public int rowid;

  public String secNo;

  public String secTitle;
}
