/*
 * Copies exactly six fields of a SectionRecord (row id, section number, title, text, chapter
 * number, AI explanation) into a new HindiSection; no other field is copied.
 */
package com.tordevio.criminallaw;

public final class HindiSection extends SectionRecord {


  public HindiSection(){}

  public static HindiSection toSectionHindi(SectionRecord section) {
    HindiSection hindiSection = new HindiSection();
    hindiSection.setRowId(section.getRowId());
    hindiSection.setSecNo(section.getSecNo());
    hindiSection.setSecTitle(section.getSecTitle());
    hindiSection.setSecText(section.getSecText());
    hindiSection.setChapNo(section.getChapNo());
    hindiSection.setAiExplanation(section.getAiExplanation());
    return hindiSection;
  }

}
