package com.obrato.news.asia.iraqnews.model;

import android.graphics.drawable.Drawable;

/**
 * One row of the drawer: a news source's title and icon.
 */
public class NavDrawerItem {
	private String title;

	private Drawable icon;

	/**
	 * Title and icon are fixed here, with no setters.
	 */
	public NavDrawerItem(String title, Drawable icon) {
		this.title = title;
		this.icon = icon;
	}

	public String getTitle() {
		return title;
	}

	public Drawable getIcon() {
		return icon;
	}
}
