/*
 * Writes the checkbox states from CustomizeNewsActivity into isActive of the iraqnews table, one
 * update per box keyed by its newsId tag. With no box checked it shows a warning toast and writes
 * nothing; after a save it finishes the customize screen and starts MainActivity, which rebuilds
 * the drawer from the active rows.
 */
package com.obrato.news.asia.iraqnews;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.obrato.news.asia.iraqnews.adapter.UpdateEntry;

import java.util.ArrayList;

class SaveSelectionListener implements View.OnClickListener {
	final CustomizeNewsActivity activity;

	SaveSelectionListener(CustomizeNewsActivity customizeNewsActivity) {
		activity = customizeNewsActivity;
	}

	@Override
	public void onClick(View v) {
		ArrayList updateQueryList = new ArrayList();
		boolean nothingChecked = true;
		// Unchecked boxes queue a "false" update too, so every listed row is rewritten.
		for (int i = 0; i < activity.checkBoxes.size(); i++) {
			ContentValues cv = new ContentValues();
			String tagId = ((CheckBox) activity.checkBoxes.get(i)).getTag()
					.toString();
			String isActive = "false";
			if (((CheckBox) activity.checkBoxes.get(i)).isChecked()) {
				nothingChecked = false;
				isActive = "true";
			}
			cv.put("isActive", isActive);
			UpdateEntry ue = new UpdateEntry();
			ue.setNewsId(tagId);
			ue.setValues(cv);
			updateQueryList.add(ue);
		}
		if (nothingChecked) {
			Toast.makeText(activity.getApplicationContext(),
					AppConstants.selectNewsWarning, Toast.LENGTH_LONG).show();
		} else {
			// All updates share one transaction, marked successful after the loop, so they are
			// committed together.
			activity.database.beginTransaction();
			for (int queryIndex = 0; queryIndex < updateQueryList.size(); queryIndex++) {
				UpdateEntry updateTask = (UpdateEntry) updateQueryList
						.get(queryIndex);
				ContentValues values = updateTask.getValues();
				String tag = updateTask.getNewsId();
				String upQuery = "UPDATE iraqnews SET isActive = '"
						+ values.get("isActive") + "' WHERE newsId = '" + tag
						+ "'";
				activity.database.execSQL(upQuery);
			}
			activity.database.setTransactionSuccessful();
			activity.database.endTransaction();
		}
		if (!nothingChecked) {
			// Navigation follows only a save; with nothing checked the user stays on the list.
			try {
				Intent mainActivityIntent = new Intent(activity,
						MainActivity.class);
				activity.finish();
				activity.startActivity(mainActivityIntent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
