// Stand-in for the support library's DrawerLayout, which no registry here serves: a small
// working replacement. It holds the content and the drawer view; the drawer shows only while open.
package android.support.v4.widget;

import android.content.Context;
import android.support.v4.app.ActionBarDrawerToggle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
	private ActionBarDrawerToggle listener;

	public DrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDrawerListener(ActionBarDrawerToggle listener) {
		this.listener = listener;
	}

	/** Opens the drawer. */
	public void h(View drawer) {
		show(drawer, true);
	}

	/** Closes the drawer. */
	public void i(View drawer) {
		show(drawer, false);
	}

	/** Tells whether the drawer is open. */
	public boolean j(View drawer) {
		return drawer.getVisibility() == VISIBLE;
	}

	// As in the library, a drawer opened before the layout is on screen tells no listener.
	private void show(View drawer, boolean open) {
		// Shows or hides at once; the library slides the drawer with animation.
		drawer.setVisibility(open ? VISIBLE : GONE);
		if (listener != null && isAttachedToWindow()) {
			if (open) {
				listener.a(drawer);
			} else {
				listener.b(drawer);
			}
		}
	}
}
