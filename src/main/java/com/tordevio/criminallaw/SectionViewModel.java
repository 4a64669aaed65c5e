/*
 * Gives screens LiveData for chapters, sections and schedule rows, all taken from the DAO of the
 * AppConfigManager instance. Schedule rows arrive in pages tracked by offset and limit:
 * getScheduleList loads the first page, getMoreScheduleList each later one, and
 * updateMutableSchedule merges each page into one growing list. clearMembers drops the cached
 * LiveData and resets paging so the next load fetches everything shown so far in one query.
 * Chapter, single-section and schedule lists are cached after the first call, while the other
 * getters query anew each time.
 */
package com.tordevio.criminallaw;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

public final class SectionViewModel extends AndroidViewModel {
  /**
   * Read once at construction; later changes to stored favourites are not seen here.
   */
  private ArrayList<Integer> favlist;

  private androidx.lifecycle.LiveData mScheduleList;

  private MutableLiveData<List<SectionInfo>> mutableScheduleList;

  private androidx.lifecycle.LiveData mChaptersList;

  private androidx.lifecycle.LiveData mSection;

  private AppConfigManager helper = null;

  /**
   * Count of schedule rows already requested; each query advances it by the limit just used.
   */
  private int offset;

  /**
   * Rows to fetch in the next query; normally pageSize, but clearMembers can raise it for a single
   * reload.
   */
  private int limit = 20;

  private final int pageSize = 20;

  public SectionViewModel(Application application) {
    super(application);
    helper = AppConfigManager.getInstance(application);
    favlist=helper.getFav();
  }

  /**
   * Created on first use and then reused, so observers keep the same object until clearMembers
   * drops it.
   */
  public androidx.lifecycle.LiveData<List<SectionInfo>> getFullScheduleList() {
    if ((this.mutableScheduleList == null)) {
      this.mutableScheduleList = new MutableLiveData<List<SectionInfo>>();
    }
    return this.mutableScheduleList;
  }

  public androidx.lifecycle.LiveData<List<SectionSummary>> getLiveAllSections() {
    return helper.getDao().getSectionTitleNum();
  }

  /**
   * A query ending in "section" is rewritten to lead with it: "302 section" loses every "section",
   * trims to "302" and becomes "section 302". The result is wrapped in % so the DAO's query can
   * match it anywhere in the text, giving "%section 302%".
   */
  public androidx.lifecycle.LiveData<List<SectionSummary>> getLiveSecTitleBySearch(String query) {
    if((query.endsWith("section")))
    {
      query = "section "+query.replace("section", "").trim();
    }
    query=query.trim();
    query = "%"+query+"%";
    return helper.getDao().getSecNoTitleByQuery(query);
  }

  public androidx.lifecycle.LiveData<List<SectionSummary>> getLiveSecnoTitle(int chapNo) {
    return helper.getDao().getSectionByChapter(chapNo);
  }

  public androidx.lifecycle.LiveData<List<SectionSummary>> getLiveSecnoTitleByRows(List<Integer> rowIds) {
    return helper.getDao().getSectionTitleNumByRows(rowIds);
  }

  /**
   * The first secNo decides the cached LiveData; later calls return it whatever secNo they pass,
   * until clearMembers resets it.
   */
  public androidx.lifecycle.LiveData<SectionRecord> getLiveSection(String secNo) {
    if ((this.mSection == null)) {
      this.mSection = helper.getDao().getSection(secNo);
    }
    return this.mSection;
  }

  public androidx.lifecycle.LiveData<SectionRecord> getLiveSectionByRow(int rowId) {
    return helper.getDao().getSectionByRow(rowId);
  }

  public androidx.lifecycle.LiveData<List<SectionRecord>> getLiveSectionBySearch(String query) {
    return helper.getDao().getSectionByQuery(query);
  }

  /**
   * Queries from the current offset, then advances offset by the limit used and drops limit back
   * to pageSize. Example with offset 20, limit 20: rows 20 to 39 are fetched and offset becomes
   * 40.
   */
  public androidx.lifecycle.LiveData<List<SectionInfo>> getMoreScheduleList() {
    mScheduleList=helper.getDao().getAllScheduleByOffset(this.offset,this.limit);
    incrementOffset();
    limit = pageSize;
    return mScheduleList;
  }

  public androidx.lifecycle.LiveData<SectionInfo> getSchedule(String secNo) {
    return helper.getDao().getScheduleBySection(secNo);
  }

  /**
   * Queries and advances offset only on the first call; later calls return the cached LiveData.
   */
  public androidx.lifecycle.LiveData<List<SectionInfo>> getScheduleList() {
    if ((this.mScheduleList == null)) {
      this.mScheduleList=helper.getDao().getAllScheduleByOffset(0,this.limit);
      incrementOffset();
      limit = pageSize;
    }
    return this.mScheduleList;

  }

  public androidx.lifecycle.LiveData<List<ChapterInfo>> getChaptersList() {
    if ((this.mChaptersList == null)) {
      this.mChaptersList = helper.getDao().getAllChapters();
    }
    return this.mChaptersList;
  }

  /**
   * The English DAO path stores the record as given; any other language converts it with
   * HindiSection.toSectionHindi first.
   */
  public void insertSection(SectionRecord section) {
    if(AppConfigManager.dblanguage.equals(AppConfigManager.English))
    {
      helper.getDao().insertSection(section);
      AppConfigManager.log("inserting in English");
    }
    else
      {
        helper.getDao().insertSection(HindiSection.toSectionHindi(section));
        AppConfigManager.log("inserting in hindi");
      }
  }

  /**
   * Writes only the AI explanation, matched by row id; the record's other fields are not stored.
   */
  public void updateAIsection(SectionRecord section) {
    helper.getDao().updateSectionAI(section.getRowId(),section.getAiExplanation());
  }

  /**
   * Extends the current list in place with the new page, unless its rows are already there, or
   * uses the page as the first value when there is none, then posts it.
   */
  public void updateMutableSchedule(List<SectionInfo> sectionInfoList){
     if ((this.mutableScheduleList == null)) {
      this.mutableScheduleList = new MutableLiveData<List<SectionInfo>>();
    }

    List<SectionInfo> sections = new ArrayList<>();

    if((this.mutableScheduleList.getValue() != null)){
      // The list held by the LiveData is extended in place, so its existing observers see the same
      // list object grow.
      sections = this.mutableScheduleList.getValue();
      // containsAll uses SectionInfo.equals, so a page is skipped when all of its row ids are
      // already present.
      if(!(sections.containsAll(sectionInfoList)))
      sections.addAll(sectionInfoList);
    }
    else {
      sections = sectionInfoList;
    }
      // setValue must be called on the main thread, as LiveData requires.
      mutableScheduleList.setValue(sections);
  }

  public androidx.lifecycle.LiveData<SectionInfo> getSchedule(int rowId) {
    return helper.getDao().getScheduleByRow(rowId);
  }

  private void incrementOffset() {
    this.offset+=this.limit;
  }

  /**
   * After this, the next getters query again instead of returning cached LiveData. Example: with
   * offset 40, limit becomes 60 and offset 0, so getScheduleList fetches rows 0 to 59 at once,
   * then offset becomes 60 and limit returns to 20.
   */
  public void clearMembers(){
    mChaptersList = null;
    mSection = null;
    mScheduleList = null;
    mutableScheduleList=null;
    // reload everything already paged in, plus one more page
    limit = offset+pageSize;
    offset = 0;
  }

  public ArrayList<Integer> getFavlist() {
    return favlist;
  }
}
