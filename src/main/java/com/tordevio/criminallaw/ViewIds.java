/*
 * Holds view and menu item resource ids as public static int fields so code can find widgets by
 * name, as ThemeChooserDialog does with its radio groups, radio buttons and OK button. The fields
 * are not final, so any code can reassign them. Each has to equal the generated resource id for
 * findViewById or a menu id comparison to match. The private constructor prevents instances.
 */
package com.tordevio.criminallaw;

public final class ViewIds {

	public static int tvSecTitle = 2131362334;

	public static int viewPager = 2131362344;

	public static int app_name = 2131361885;

	public static int app_icon = 2131361884;

	public static int ad_call_to_action = 2131361866;

	public static int adbuy_progress = 2131361870;

	public static int tvOption = 2131362330;

	public static int cvOption = 2131361959;

	public static int toolbarSec = 2131362315;

	public static int tvSection = 2131362335;

	public static int tvExplanation = 2131362329;

	public static int ad_headline = 2131361867;

	/**
	 * The four theme radio buttons. ThemeChooserDialog checks rbAppTheme when the stored theme is
	 * 0, and otherwise checks the id that getThemeRB returns.
	 */
	public static int rbMonoTheme = 2131362201;

	public static int rbRedTheme = 2131362202;

	public static int rbGreenTheme = 2131362199;

	public static int rbAppTheme = 2131362197;

	/**
	 * ThemeChooserDialog checks this button when the stored night mode equals it, and checks
	 * rbLightMode for any other value.
	 */
	public static int rbDarkMode = 2131362198;

	public static int rbLightMode = 2131362200;

	public static int rgDarkMode = 2131362206;

	public static int rgTheme = 2131362207;

	public static int childView = 2131361934;

	public static int rvOptions = 2131362215;

	public static int rvChapters = 2131362214;

	public static int tvChapterNum = 2131362327;

	public static int tvChapterTitle = 2131362328;

	public static int tvSecRange = 2131362333;

	public static int bookmarks = 2131361899;

	public static int vpSection = 2131362355;

	public static int tvSchedule = 2131362332;

	public static int btnSchedule = 2131361914;

	public static int btnOK = 2131361912;

	public static int fragmentContainer = 2131362021;

	public static int ad_view = 2131361869;

	public static int cvSectionList = 2131361960;

	public static int btn_ad_buy = 2131361915;

	public static int tv_adHeadline2 = 2131362337;

	public static int tv_adHeadline = 2131362336;

	public static int adContainer = 2131361863;

	public static int vpQsTab = 2131362354;

	public static int vpQsPager = 2131362353;

	public static int ad_media = 2131361868;

	public static int btnNext = 2131361911;

	public static int btnNews = 2131361910;

	public static int ad_body = 2131361865;

	public static int toolbar = 2131362314;

	public static int app_grid_view = 2131361883;

	public static int tvQuestion = 2131362331;

	public static int btnPractice = 2131361913;

	public static int btn_explain = 2131361916;

	public static int btn_remove = 2131361917;

	public static int ad_attribution = 2131361864;

	public static int save_button = 2131362216;

	/**
	 * Ids of the options-menu entries, which are matched by value just like the view ids above.
	 */
	public static int menu_other_apps = 2131362098;

	public static int menu_theme = 2131362104;

	public static int menu_search = 2131362101;

	public static int menu_language = 2131362097;

	public static int menu_share_app = 2131362102;

	public static int menu_remove_ad = 2131362100;

	public static int menu_rate = 2131362099;

	public static int menu_arrow = 2131362095;

	public static int menu_contact = 2131362096;

	public static int menu_share_sec = 2131362103;

	private ViewIds() {
	}
}
