/*
 * Builds in code a scrolling list with one checkbox per row of the iraqnews table, checked where
 * isActive reads "true", and an OK button at the bottom. The database and cursor stay open while
 * the activity lives, because SaveSelectionListener writes through this activity's database field
 * and reads its checkBoxes list; onDestroy closes them.
 */
package com.obrato.news.asia.iraqnews;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

public class CustomizeNewsActivity extends Activity {
	CheckBox currentCheckBox = null;

	ArrayList newsItems = null;

	ArrayList checkBoxes = null;

	SQLiteDatabase database = null;

	Cursor newsCursor = null;

	private void closeResources() {
		newsCursor.close();
		database.close();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ScrollView scr = new ScrollView(this);

		LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setTag("favouriteItems");
		linearLayout.setOrientation(LinearLayout.VERTICAL);

		scr.addView(linearLayout);

		newsItems = MainActivity.sharedNewsItems;

		checkBoxes = new ArrayList();

		// Same database that MainActivity creates and fills.
		database = openOrCreateDatabase("iraqnewsDB", MODE_PRIVATE, null);

		newsCursor = database
				.rawQuery(
						"SELECT newsId, newsName, imageName, newsTitle, isActive FROM iraqnews",
						null);

		if (newsCursor != null) {
			if (newsCursor.moveToFirst()) {
				do {
					String newsId = newsCursor.getString(newsCursor.getColumnIndex("newsId")); 
					String newsTitle = newsCursor.getString(newsCursor.getColumnIndex("newsTitle")); 
					String isActive = newsCursor.getString(newsCursor.getColumnIndex("isActive"));

					currentCheckBox = new CheckBox(this);
					// The newsId tag lets the save listener map each box back to its table row.
					currentCheckBox.setTag(newsId);
					currentCheckBox.setText(newsTitle);
					// isActive is written as text by both MainActivity and the save listener, so
					// the string is compared, ignoring case; any other value leaves the box
					// unchecked.
					if (isActive.equalsIgnoreCase("true")) {
						currentCheckBox.setChecked(true);
					}
					checkBoxes.add(currentCheckBox);
					linearLayout.addView(currentCheckBox);
				} while (newsCursor.moveToNext());
			}
		}

		setContentView(scr);

		Button btnSave = new Button(this);

		btnSave.setText("OK");
		btnSave.setTag("OK");

		// Added after the loop so the button sits below every checkbox.
		linearLayout.addView(btnSave);

		btnSave.setOnClickListener(new SaveSelectionListener(this));
	}

	/**
	 * Cleanup on exit of activity
	 */
	@Override
	protected void onDestroy() {
		closeResources();
		finish();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
