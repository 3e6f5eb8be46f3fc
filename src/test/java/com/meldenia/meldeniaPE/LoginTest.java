/*
 * Robolectric tests of the login screen (screen 1). A right login stores Login, Senha, operadorID
 * and Cypher and moves to the event list; a wrong or empty one does not. A kept login skips the
 * screen, logout asks first, and a service that cannot be reached fails the job without blocking a
 * retry. Dialog answers are posted to BA.handler before the click that opens the dialog, so they
 * run once it is showing.
 */
package com.meldenia.meldeniaPE;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

import java.io.File;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	static main atLoginScreen() throws Exception {
		main activity = AppRun.launch();
		// 3100 ms takes the clock past the 3 s splash.
		AppRun.idle(3100);
		return activity;
	}

	static main loggedIn() throws Exception {
		main activity = atLoginScreen();
		AppRun.login(activity, "ana", "ana123");
		AppRun.waitFor(() -> "2".equals(main._currentscreen));
		return activity;
	}

	/**
	 * Reads the background color of the first TextView whose text matches exactly, and throws when
	 * there is none.
	 */
	static int snackbarColor(main activity, String text) {
		for (View v : AppRun.views(activity.getWindow().getDecorView()))
			if (v instanceof TextView && ((TextView) v).getText().toString().equals(text))
				return ((ColorDrawable) v.getBackground()).getColor();
		throw new AssertionError("no snackbar " + text);
	}

	@Test
	public void rightLoginStoresTheAnswerAndListsTheOperatorsEvents() throws Exception {
		main activity = loggedIn();
		assertEquals("ana", AppRun.stored("Login"));
		assertEquals("ana123", AppRun.stored("Senha"));
		assertEquals("7", AppRun.stored("operadorID"));
		assertEquals("c7a9f2", AppRun.stored("Cypher"));
		// Success shows a black snackbar; a failure shows a red one.
		assertEquals(0xFF000000, snackbarColor(activity, "Login realizado com sucesso!"));
		assertEquals("", main.mostCurrent._edtlogin.getText());
		assertEquals("", main.mostCurrent._edtsenha.getText());
		assertNotNull(AppRun.view(activity, "listaeventos"));

		// An apostrophe in the password reaches the service as it was typed.
		activity = atLoginScreen();
		AppRun.login(activity, "joana", "d'arc12");
		AppRun.waitFor(() -> "2".equals(main._currentscreen));
		assertEquals("d'arc12", AppRun.stored("Senha"));
	}

	@Test
	public void wrongPasswordShowsTheLoginScreenAgainAndEmptyFieldsSendNothing() throws Exception {
		main activity = atLoginScreen();
		AppRun.login(activity, "ana", "");
		AppRun.idle(100);
		// An empty password sends no request, so loginJob keeps an empty job name.
		assertEquals("", webservices.loginJob._jobname);
		AppRun.login(activity, "ana", "errada");
		// Waits until the login job has answered, nothing is pending and the login screen is
		// rebuilt with an empty field.
		AppRun.waitFor(() -> "JobLogin".equals(webservices.loginJob._jobname) && !webservices._requestsent
				&& AppRun.view(activity, "edtlogin") != null && main.mostCurrent._edtlogin.getText().isEmpty());
		assertEquals(0xFFFF0000, snackbarColor(activity, "Login ou senha inv\u00e1lidos"));
		assertEquals("", AppRun.stored("Login"));
		assertEquals("", AppRun.stored("Senha"));
		// After a failed login operadorID is stored as "0", not left unset.
		assertEquals("0", AppRun.stored("operadorID"));
		assertEquals("1", main._currentscreen);
		assertNotNull(AppRun.view(activity, "btlogin"));
	}

	@Test
	public void keptLoginLogsInAutomaticallyWithoutTheLoginScreen() throws Exception {
		keyvaluestore store = new keyvaluestore();
		File dir = RuntimeEnvironment.getApplication().getFilesDir();
		// Fills the app's store in its files folder before launch, so the app starts with a kept
		// login already in place.
		store._initialize(null, dir.toString(), BA.__b(new byte[] {}, 319457));
		store._put("Login", "bruno", "");
		store._put("Senha", "bruno456", "");
		store._put("Manter", "", "");
		main activity = AppRun.launch();
		// The clock stands still here, so the login that reaches the list is activity_resume's, not the splash's.
		AppRun.waitFor(() -> "2".equals(main._currentscreen));
		AppRun.idle(3100);
		// Lets any job still running finish, so the check below sees the final screen.
		AppRun.settle();
		assertEquals("2", main._currentscreen);
		assertEquals("8", AppRun.stored("operadorID"));
		assertNull(AppRun.view(activity, "btlogin"));
	}

	@Test
	public void logoutAsksThenClearsTheLoginAndShowsTheLoginScreen() throws Exception {
		main activity = loggedIn();
		String[] question = new String[1];
		// Runs while the logout question is showing: it records the message and presses the
		// positive button.
		BA.handler.post(() -> {
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			question[0] = org.robolectric.Shadows.shadowOf(dialog).getMessage().toString();
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		});
		AppRun.click(activity, "btlogout");
		assertEquals("Deseja encerrar a conex\u00e3o deste usu\u00e1rio?", question[0]);
		assertEquals("", AppRun.stored("Login"));
		assertEquals("1", main._currentscreen);
		assertNotNull(AppRun.view(activity, "btlogin"));
	}

	@Test
	public void backKeyOnTheLogoutQuestionKeepsTheOperatorLoggedIn() throws Exception {
		main activity = loggedIn();
		boolean[] closedByBack = new boolean[1];
		BA.handler.post(() -> {
			Dialog dialog = ShadowDialog.getLatestDialog();
			// What the back key calls on a dialog.
			dialog.onBackPressed();
			closedByBack[0] = !dialog.isShowing();
			if (!closedByBack[0])
				Msgbox.dismiss(false);
		});
		AppRun.click(activity, "btlogout");
		assertTrue(closedByBack[0]);
		assertEquals("ana", AppRun.stored("Login"));
		assertEquals("2", main._currentscreen);
		assertNotNull(AppRun.view(activity, "listaeventos"));
	}

	@Test
	public void serviceDownEndsTheJobUnsuccessfullyAndTheAppStaysUsable() throws Exception {
		main activity = atLoginScreen();
		int closedPort;
		// Binding port 0 and closing the socket gives a port with nothing listening on it.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		webservices.serviceUrl = "http://127.0.0.1:" + closedPort + "/service.asmx";
		AppRun.login(activity, "ana", "ana123");
		// Waits for the job to end with an error message instead of a screen change.
		AppRun.waitFor(() -> "JobLogin".equals(webservices.loginJob._jobname) && !webservices.loginJob._errormessage.isEmpty());
		assertFalse(webservices.loginJob._success);
		assertEquals("1", main._currentscreen);
		// Restores the service address, so the second login proves the app is still usable.
		webservices.serviceUrl = AppRun.baseUrl + "service.asmx";
		AppRun.login(activity, "ana", "ana123");
		AppRun.waitFor(() -> "2".equals(main._currentscreen));
		assertTrue(webservices.loginJob._success);
	}
}
