/*
 * Holds drawable resource ids as integer constants so other code can refer to images and
 * backgrounds by name. The fields are public static but not final, and the private constructor
 * keeps the class from being instantiated.
 */
package com.tordevio.criminallaw;

public final class DrawableIds {

	/**
	 * Each value has to equal the id the resource build gave that drawable, or a lookup by it will
	 * not reach the intended image.
	 */
	public static int tab_selected = 2131230978;

	public static int tab_normal = 2131230977;

	public static int tab_selector = 2131230979;

	public static int round_corner_purple = 2131230974;

	public static int ipc = 2131230901;

	public static int hma = 2131230882;

	public static int evidence = 2131230879;

	public static int crpc = 2131230872;

	public static int judiciary = 2131230902;

	public static int ic_wrong_black_24dp = 2131230900;

	public static int ic_stat_notification = 2131230899;

	public static int ic_check_black_24dp = 2131230885;

	public static int ic_arrow_forward_black_24dp = 2131230884;

	public static int save = 2131230976;

	public static int rounder_corner = 2131230975;

	public static int ic_launcher_foreground = 2131230890;

	public static int ic_launcher_background = 2131230889;

	public static int customborder = 2131230873;

	public static int bookmarks = 2131230844;

	public static int unsave = 2131230983;

	private DrawableIds() {
	}
}
