/*
 * Holds one section of the law: its number, title, full text, chapter number, row id and an
 * optional AI explanation. The callables fill it with the no-argument constructor and setters, and
 * the view model reads rowId and aiExplanation to store an explanation back.
 */
package com.tordevio.criminallaw;

public class SectionRecord  {
    private int rowId;

    private String secNo;

    private String secTitle;

    private String secText;

    private String chapNo;

    private String aiExplanation;

    /**
     * Sets every field except aiExplanation, which stays null.
     */
    public SectionRecord(int rowId, String secNo, String secTitle, String secText, String chapNo) {
        this.rowId = rowId;
        this.secNo = secNo;
        this.secText = secText;
        this.secTitle = secTitle;
        this.chapNo = chapNo;
    }

    /**
     * Leaves rowId at 0 and aiExplanation null; only the text fields are set.
     */
    public SectionRecord(String secNo, String secTitle, String secText, String chapNo) {
        this.secNo = secNo;
        this.secText = secText;
        this.secTitle = secTitle;
        this.chapNo = chapNo;
    }

    /**
     * Starts with all fields null and rowId 0; the cursor callables set each one afterwards.
     */
    public SectionRecord() {
    }


    public String getChapNo() {
        return chapNo;
    }

    public int getRowId() {
        return rowId;
    }

    public String getSecNo() {
        return secNo;
    }

    public String getSecText() {
        return secText;
    }

    public String getSecTitle() {
        return secTitle;
    }

    public void setChapNo(String chapNo) {
        this.chapNo = chapNo;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setSecNo(String secNo) {
        this.secNo = secNo;
    }

    public void setSecText(String secText) {
        this.secText = secText;
    }

    public void setSecTitle(String secTitle) {
        this.secTitle = secTitle;
    }

    public String getAiExplanation() { return aiExplanation; }

    public void setAiExplanation(String aiExplanation) { this.aiExplanation = aiExplanation; }

}
