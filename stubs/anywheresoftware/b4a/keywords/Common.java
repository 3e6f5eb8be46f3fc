// Stand-in for the B4A runtime's Common keywords, with the members this project calls: sizes, log,
// dialogs, activities and bitmaps, done with Android's own classes.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.lang.reflect.Method;

public class Common {
	public interface DesignerCustomView {
		void _initialize(BA ba, Object target, String eventName);
		void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props);
	}

	public static final Object Null = null;
	public static float Density = 1;
	private static ProgressDialog progressDialog;

	public static int DipToCurrent(int length) {
		return (int) (length * Density);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getWidth());
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getHeight());
	}

	/**
	 * The line and color arguments are ignored and the message goes to standard output, unlike
	 * B4A, which writes to the Android log.
	 */
	public static void LogImpl(String line, String message, int color) {
		System.out.println(message);
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogShow2(ba, text, true);
	}

	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		progressDialog = new ProgressDialog(ba.context);
		progressDialog.setMessage(text);
		progressDialog.setCancelable(cancelable);
		progressDialog.show();
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	// Modal as in B4A: returns once a button is pressed or the back key cancels the dialog (DialogResponse.CANCEL),
	// running the main thread's messages meanwhile.
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			Bitmap icon, BA ba) throws Exception {
		// The icon argument is never used, so no icon appears in the title, unlike B4A's Msgbox2,
		// which shows it.
		final int[] result = {0};
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				result[0] = which;
			}
		};
		AlertDialog.Builder builder = new AlertDialog.Builder(ba.context).setMessage(message).setTitle(title);
		if (positive.length() > 0)
			builder.setPositiveButton(positive, listener);
		if (cancel.length() > 0)
			builder.setNeutralButton(cancel, listener);
		if (negative.length() > 0)
			builder.setNegativeButton(negative, listener);
		Msgbox.visible = builder.show();
		Method next = MessageQueue.class.getDeclaredMethod("next");
		next.setAccessible(true);
		while (result[0] == 0 && Msgbox.visible != null && Msgbox.visible.isShowing()) {
			Message msg = (Message) next.invoke(Looper.myQueue());
			if (msg == null)
				break;
			msg.getTarget().dispatchMessage(msg);
		}
		Msgbox.visible = null;
		return result[0] == 0 ? -3 : result[0];
	}

	public static void StartActivity(BA ba, Object intent) {
		BA activityBA = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		if (activityBA != null)
			activityBA.context.startActivity((Intent) intent);
		else
			ba.context.startActivity(((Intent) intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
		CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
		try (InputStream in = File.OpenInput(dir, fileName)) {
			bitmap.Initialize2(in);
		}
		return bitmap;
	}
}
