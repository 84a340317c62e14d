// Stand-in for the support library's ActionBarDrawerToggle, which no registry here serves: a small
// working replacement that ties the action bar's home button to the drawer, the layout's last child.
package android.support.v4.app;

import android.app.ActionBar;
import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;

public class ActionBarDrawerToggle {
	private final Activity activity;

	private final DrawerLayout layout;

	private final int drawerImageRes;

	private final int openDescRes;

	private final int closeDescRes;

	public ActionBarDrawerToggle(Activity activity, DrawerLayout layout, int drawerImageRes,
			int openDescRes, int closeDescRes) {
		this.activity = activity;
		this.layout = layout;
		this.drawerImageRes = drawerImageRes;
		this.openDescRes = openDescRes;
		this.closeDescRes = closeDescRes;
	}

	private View drawer() {
		// Takes the layout's last child as the drawer; the library finds the drawer by its START
		// gravity.
		return layout.getChildAt(layout.getChildCount() - 1);
	}

	/** Syncs the home indicator with the drawer's state. */
	public void a() {
		ActionBar actionBar = activity.getActionBar();
		actionBar.setHomeAsUpIndicator(drawerImageRes);
		actionBar.setHomeActionContentDescription(layout.j(drawer()) ? openDescRes : closeDescRes);
	}

	/** Called when the drawer has opened. */
	public void a(View drawerView) {
	}

	/** Called when the drawer has closed. */
	public void b(View drawerView) {
	}

	public void onConfigurationChanged(Configuration newConfig) {
		a();
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() != android.R.id.home) {
			return false;
		}
		if (layout.j(drawer())) {
			layout.i(drawer());
		} else {
			layout.h(drawer());
		}
		return true;
	}
}
