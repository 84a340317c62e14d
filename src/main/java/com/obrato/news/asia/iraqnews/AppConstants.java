/*
 * Fixed strings read by other screens: the no-selection warning, the share subject and link, and
 * the package name for rating.
 */
package com.obrato.news.asia.iraqnews;

public class AppConstants {
	public static String selectNewsWarning = "Please select at least one Iraq News";

	public static String shareSubject = "Best android free news app for Iraq";

	public static String appStoreUrl = "https://play.google.com/store/apps/details?id=com.obrato.news.asia.iraqnews";

	public static String packageName = "com.obrato.news.asia.iraqnews";
}
