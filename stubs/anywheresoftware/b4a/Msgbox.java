// Stand-in for the B4A runtime's Msgbox: the modal dialog that is open, closed when the activity pauses.
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
	public static boolean isDismissing;
	public static Dialog visible;

	public static void dismiss(boolean closeProgressDialog) {
		if (visible != null)
			visible.dismiss();
		visible = null;
	}
}
