// Stand-in for the Snackbar library: its text shows for its duration at the bottom of the window's
// content frame, above the activity's layout.
package de.amberhome.objects;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.AbsObjectWrapper;

public class SnackbarWrapper extends AbsObjectWrapper<TextView> {
	public final int DURATION_LONG = 2750;
	private ViewGroup frame;
	private int duration;

	public void Initialize(BA ba, String eventName, Object parent, String text, int duration) {
		TextView view = new TextView(ba.context);
		view.setText(text);
		view.setPadding(24, 24, 24, 24);
		setObject(view);
		this.frame = (ViewGroup) ((View) parent).getParent();
		this.duration = duration;
	}

	public void Show() {
		final TextView view = getObject();
		frame.addView(view, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				frame.removeView(view);
			}
		}, duration);
	}
}
