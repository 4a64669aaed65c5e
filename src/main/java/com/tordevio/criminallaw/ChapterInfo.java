/*
 * Holds one chapter row: its number, title and section range as text, plus a row id. The
 * three-argument constructor leaves rowId at 0, so only the four-argument form or setRowId gives a
 * chapter a usable row id.
 */
package com.tordevio.criminallaw;

public class ChapterInfo {

    /**
     * Leaves every text field null and rowId 0 until the setters fill them.
     */
    public ChapterInfo() {
    }

    public ChapterInfo(String chapNo, String chapTitle, String secRange) {

        this.chapNo=chapNo;
        this.chapTitle=chapTitle;
        this.secRange=secRange;
    }

    public ChapterInfo(int rowId, String chapNo, String chapTitle, String secRange) {

        this.rowId = rowId;
        this.chapNo=chapNo;
        this.chapTitle=chapTitle;
        this.secRange=secRange;
    }

    private int rowId;

    private String chapNo;

    private String chapTitle;

    private String secRange;

    public String getChapNo() {
        return chapNo;
    }

    public String getChapTitle() {
        return chapTitle;
    }

    public int getRowId() {
        return rowId;
    }

    public String getSecRange() {
        return secRange;
    }

    public void setChapNo(String chapNo) {
        this.chapNo = chapNo;
    }

    public void setChapTitle(String chapTitle) {
        this.chapTitle = chapTitle;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setSecRange(String secRange) {
        this.secRange = secRange;
    }

}
