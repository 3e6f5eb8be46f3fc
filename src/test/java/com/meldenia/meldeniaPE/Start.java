package com.meldenia.meldeniaPE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The app's start under Robolectric, its host here: starts the stand-in web service, launches main,
// prints the app's log and the views on screen, first the splash, then past its 3 s the next screen.
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		main activity = AppRun.launch();
		System.out.println("== Service at " + AppRun.baseUrl + "; screen " + main._currentscreen + ":");
		AppRun.printScreen(activity);
		AppRun.idle(3100);
		System.out.println("== Screen " + main._currentscreen + ":");
		AppRun.printScreen(activity);
	}
}
