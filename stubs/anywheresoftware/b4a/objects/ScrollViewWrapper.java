// Stand-in for the B4A runtime's ScrollViewWrapper: a vertical ScrollView with one inner panel.
package anywheresoftware.b4a.objects;

import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			setObject(new ScrollView(ba.context));
			getObject().addView(new BALayout(ba.context), new ScrollView.LayoutParams(-1, 0));
		}
		super.innerInitialize(ba, eventName, true);
	}

	public PanelWrapper getPanel() {
		PanelWrapper panel = new PanelWrapper();
		panel.setObject(getObject().getChildAt(0));
		return panel;
	}
}
