/*
 * Robolectric test that a launch shows the splash first, with lbversao and no login button, and
 * 3.1 s later shows screen 1 with the login panel's views and a button labelled Entrar.
 */
package com.meldenia.meldeniaPE;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void splashThenLoginScreen() throws Exception {
		main activity = AppRun.launch();
		assertNotNull(AppRun.view(activity, "lbversao"));
		assertNull(AppRun.view(activity, "btlogin"));
		AppRun.idle(3100);
		assertEquals("1", main._currentscreen);
		assertNull(AppRun.view(activity, "lbversao"));
		for (String name : new String[] {"panelloginbase", "logo", "edtlogin", "edtsenha", "ckmanter", "btlogin"})
			assertNotNull(name, AppRun.view(activity, name));
		assertEquals("Entrar", AppRun.text(activity, "btlogin"));
	}
}
