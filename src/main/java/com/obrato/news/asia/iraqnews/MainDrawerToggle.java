/*
 * Drawer toggle for MainActivity whose two overrides switch the action bar between the activity's
 * default title and the open source's title, then invalidate the options menu so
 * onPrepareOptionsMenu can update the share action.
 */
package com.obrato.news.asia.iraqnews;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class MainDrawerToggle extends ActionBarDrawerToggle {
	final MainActivity mainActivity;

	MainDrawerToggle(MainActivity mainactivity, Activity activity,
			DrawerLayout drawerlayout, int drawerimageres, int open_drawer,
			int close_drawer) {
		super(activity, drawerlayout, drawerimageres, open_drawer,
				close_drawer);
		mainActivity = mainactivity;
	}

	@Override
	public void a(View view) {
		mainActivity.getActionBar().setTitle(mainActivity.defaultTitle);
		mainActivity.invalidateOptionsMenu();
	}

	@Override
	public void b(View view) {
		mainActivity.getActionBar().setTitle(mainActivity.currentTitle);
		mainActivity.invalidateOptionsMenu();
	}
}
