package com.obrato.news.asia.iraqnews.model;

/**
 * One news source as MainActivity reads it from the arrays: its drawer position, id, title, name
 * and home page.
 */
public class NewsInfo {
	/**
	 * Filled field by field through setters; any field left unset stays 0 or null.
	 */
	private int position;

	private String newsId;

	private String title;

	private String newsName;

	private String url;

	public void setPosition(int position) {
		this.position = position;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setNewsName(String newsName) {
		this.newsName = newsName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
