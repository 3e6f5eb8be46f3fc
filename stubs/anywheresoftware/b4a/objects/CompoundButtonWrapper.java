// Stand-in for the B4A runtime's CompoundButtonWrapper: the check box.
package anywheresoftware.b4a.objects;

import android.widget.CheckBox;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper {
	public static class CheckBoxWrapper extends TextViewWrapper<CheckBox> {
		@Override
		public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
			// Only the inherited click is wired, while B4A's CheckBox also raises
			// <event>_checkedchange.
			if (!keepOldObject)
				setObject(new CheckBox(ba.context));
			super.innerInitialize(ba, eventName, true);
		}

		public boolean getChecked() {
			return getObject().isChecked();
		}
	}
}
