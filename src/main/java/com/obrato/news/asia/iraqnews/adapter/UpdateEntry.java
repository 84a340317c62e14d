package com.obrato.news.asia.iraqnews.adapter;

import android.content.ContentValues;

/**
 * One pending UPDATE of the iraqnews table: the row's newsId and the values to write.
 */
public class UpdateEntry {
	/**
	 * newsId picks the row to update, and values holds the columns to write; both stay null until
	 * set.
	 */
	private String newsId;

	private ContentValues values;

	public String getNewsId() {
		return newsId;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	public ContentValues getValues() {
		return values;
	}

	public void setValues(ContentValues values) {
		this.values = values;
	}
}
