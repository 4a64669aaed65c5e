/*
 * Holds one schedule row describing an offence, its punishment, court and bail and cognizable
 * tests, keyed by a row id. toSectionSummaries reduces a list of these to the lighter
 * SectionSummary shape for list screens, and equals and hashCode make two rows equal when their
 * row ids match, which the view model's list merge relies on.
 */
package com.tordevio.criminallaw;

import java.util.ArrayList;
import java.util.List;

public class SectionInfo {

    private String chapNo;

    private int rowId;

    private String offence;

    private String secNo;

    private String punishment;

    private String bailableTest;

    private String courtType;

    private String cognizableTest;

    public SectionInfo() {
    }

    /**
     * Builds a new list in input order, one summary per row. The offence becomes the summary's
     * secTitle and rowId becomes rowid; punishment, court type and both tests are dropped. An
     * empty list gives an empty list, and a null list throws NullPointerException in the loop.
     */
    public static List<SectionSummary> toSectionSummaries(List<SectionInfo> list){

        List<SectionSummary> sectionSummaryList = new ArrayList<>();
        for (SectionInfo sectionInfo : list){

            SectionSummary sectionSummary = new SectionSummary();
            sectionSummary.chapNo = sectionInfo.chapNo;
            sectionSummary.rowid = sectionInfo.rowId;
            sectionSummary.secNo = sectionInfo.secNo;
            sectionSummary.secTitle = sectionInfo.offence;

            sectionSummaryList.add(sectionSummary);
        }
        return sectionSummaryList;
    }

    public String getBailableTest() {
        return bailableTest;
    }

    public String getChapNo() {
        return chapNo;
    }

    public String getCognizableTest() {
        return cognizableTest;
    }

    public String getCourtType() {
        return courtType;
    }

    public String getOffence() {
        return offence;
    }

    public String getPunishment() {
        return punishment;
    }

    public int getRowId() {
        return rowId;
    }

    public String getSecNo() {
        return secNo;
    }

    public void setBailableTest(String bailableTest) {
        this.bailableTest = bailableTest;
    }

    public void setChapNo(String chapNo) {
        this.chapNo = chapNo;
    }

    public void setCognizableTest(String cognizableTest) {
        this.cognizableTest = cognizableTest;
    }

    public void setCourtType(String courtType) {
        this.courtType = courtType;
    }

    public void setOffence(String offence) {
        this.offence = offence;
    }

    public void setPunishment(String punishment) {
        this.punishment = punishment;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setSecNo(String secNo) {
        this.secNo = secNo;
    }

    /**
     * Rows are the same schedule row when their row ids match, so a page read again is found in a
     * list that holds it.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof SectionInfo && ((SectionInfo) o).rowId == rowId;
    }

    /**
     * Returns the row id so that hashing agrees with equals; two rows with id 7 both hash to 7 and
     * count as one in a hash set.
     */
    @Override
    public int hashCode() {
        return rowId;
    }
}
