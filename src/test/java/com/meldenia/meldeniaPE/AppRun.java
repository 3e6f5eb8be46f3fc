package com.meldenia.meldeniaPE;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import service.SoapService;

// Runs the app as Android would, against the stand-in web service on a free port: shared by the tests and Start.
public class AppRun {
	static HttpServer server;
	static String baseUrl;

	static void startService() throws Exception {
		if (server == null) {
			server = SoapService.start(0);
			baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		}
		System.setProperty("b4a.string.105119", baseUrl + "service.asmx");
		System.setProperty("b4a.string.370488", baseUrl);
	}

	// A new process: the activity's statics as Android would have them at a cold start.
	static main launch() throws Exception {
		settle();
		startService();
		main.processBA = null;
		main.mostCurrent = null;
		main.previousOne = null;
		main.isFirst = true;
		main.afterFirstLayout = false;
		Field globals = main.class.getDeclaredField("processGlobalsRun");
		globals.setAccessible(true);
		globals.setBoolean(null, false);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		main activity = Robolectric.buildActivity(main.class).setup().get();
		idle(100);
		return activity;
	}

	static void idle(long millis) {
		for (long t = 0; t < millis; t += 10)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
	}

	// Runs the main thread until the condition holds, while the HTTP jobs go on in the background.
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	// Waits until no HTTP job is in flight, and runs the jobdone events they raised.
	static void settle() throws InterruptedException {
		waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("httpjob")));
		idle(10);
	}

	static List<View> views(View root) {
		List<View> all = new ArrayList<View>();
		all.add(root);
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				all.addAll(views(((ViewGroup) root).getChildAt(i)));
		return all;
	}

	// The view on screen that its layout file names so, else null.
	static View view(main activity, String name) {
		for (View v : views(activity.getWindow().getDecorView()))
			if (name.equals(LayoutBuilder.names.get(v)))
				return v;
		return null;
	}

	static String text(main activity, String name) {
		return ((TextView) view(activity, name)).getText().toString();
	}

	static String stored(String key) throws Exception {
		return String.valueOf(main.mostCurrent._keyvaluestore._get(key, ""));
	}

	static void click(main activity, String name) {
		view(activity, name).performClick();
		idle(10);
	}

	// Types the login and password and presses btLogin.
	static void login(main activity, String login, String password) {
		((TextView) view(activity, "edtlogin")).setText(login);
		((TextView) view(activity, "edtsenha")).setText(password);
		click(activity, "btlogin");
	}

	static void printScreen(main activity) {
		for (View v : views(activity.getWindow().getDecorView())) {
			String name = LayoutBuilder.names.get(v);
			if (name != null || v instanceof TextView)
				System.out.println("  view " + (name == null ? "-" : name) + " " + v.getClass().getSimpleName() + " \""
						+ (v instanceof TextView ? ((TextView) v).getText() : "") + "\" " + v.getLeft() + "," + v.getTop() + " "
						+ v.getWidth() + "x" + v.getHeight());
		}
	}
}
