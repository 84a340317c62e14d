package com.obrato.news.asia.iraqnews;

import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: launches MainActivity under Robolectric and prints what the screen shows.
 * Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/**
	 * Prints rather than asserts: the action bar title, each drawer title in order, and the first
	 * loaded URL.
	 */
	@Test
	public void start() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		System.out.println("Title: " + activity.getActionBar().getTitle());
		ListView drawer = activity.findViewById(R.id.list_newspapersmenu);
		for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
			// A null convertView inflates a new row for each index.
			TextView title = drawer.getAdapter().getView(i, null, drawer).findViewById(R.id.title);
			System.out.println("Drawer: " + title.getText());
		}
		System.out.println("WebView: " + shadowOf(MainActivity.webView).getLastLoadedUrl());
	}
}
