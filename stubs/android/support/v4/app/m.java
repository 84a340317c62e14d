// Stand-in for the support library's activity helper m, which no registry here serves.
package android.support.v4.app;

import android.app.Activity;

public class m {
	/** Ends the app: the activity and those below it in its task. */
	public static void a(Activity activity) {
		// Always calls finishAffinity; the library falls back to finish() before API 16.
		activity.finishAffinity();
	}
}
