/*
 * Handles the Yes button of the exit dialog that MainActivity.onBackPressed shows, passing that
 * activity on to its single call.
 */
package com.obrato.news.asia.iraqnews;

import android.content.DialogInterface;
import android.support.v4.app.m;

class ExitDialogListener implements DialogInterface.OnClickListener {
	final MainActivity mainActivity;

	ExitDialogListener(MainActivity mainactivity) {
		mainActivity = mainactivity;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		m.a(mainActivity);
	}
}
