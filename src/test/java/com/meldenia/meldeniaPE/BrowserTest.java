/*
 * Robolectric tests of the two browser screens reached from an event menu: collected data (screen
 * 4) and statistics (screen 5). They check that each loads a page of the local service with the
 * stored solicitacao_id as key1. They also check that a link opens by intent only after the page
 * has finished, and that back steps through the WebView's history before returning to the menu
 * (screen 3).
 */
package com.meldenia.meldeniaPE;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
	/**
	 * With a soap body, POSTs it as UTF-8 with the SOAP 1.2 content type; with null, does a plain
	 * GET. Either way it returns the whole response body.
	 */
	static String http(String url, String soap) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		if (soap != null) {
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/soap+xml");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(soap.getBytes(StandardCharsets.UTF_8));
			}
		}
		try (InputStream in = connection.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	// The event menu of ana's second event, whose solicitacao_id is 5002.
	static main atMenu() throws Exception {
		return EventsTest.openEvent(LoginTest.loggedIn(), 1);
	}

	static WebView browser() {
		return main.mostCurrent._browser.getObject();
	}

	static void back(main activity) {
		// Sends the back key straight to the activity; the idle then runs whatever the key handler
		// posted.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AppRun.idle(10);
	}

	@Test
	public void collectedDataAndStatisticsLoadTheirPagesForTheStoredSolicitacao() throws Exception {
		main activity = atMenu();
		AppRun.click(activity, "btdadoscoletados");
		assertEquals("4", main._currentscreen);
		// key1 carries the solicitacao_id stored when the second event was opened, and idioma is
		// P.
		assertEquals(AppRun.baseUrl + "meldenia_pe_visitantes.aspx?key1=5002&idioma=P", shadowOf(browser()).getLastLoadedUrl());
		assertEquals("Congresso de Sa\u00fade", AppRun.text(activity, "lbeventonome"));
		AppRun.click(activity, "bthome");
		AppRun.click(activity, "iconeestatistica");
		assertEquals("5", main._currentscreen);
		assertEquals(AppRun.baseUrl + "meldenia_pe_info.aspx?key1=5002&idioma=P", shadowOf(browser()).getLastLoadedUrl());
		assertEquals("Congresso de Sa\u00fade", AppRun.text(activity, "lbeventonome"));
	}

	@Test
	public void aLinkOfTheLoadedPageOpensByIntentOnceThePageHasFinished() throws Exception {
		// Validates a visitor code against solicitacao 5002 first, so the collected-data page has
		// an entry and, as asserted below, a link.
		http(AppRun.baseUrl + "service.asmx", "<soap12:Body><barcode>VIS-0001</barcode><solicitacao_id>5002</solicitacao_id>"
				+ "<DeviceID>browser-test</DeviceID></ValidaCodigo></soap12:Body>");
		main activity = atMenu();
		AppRun.click(activity, "btdadoscoletados");
		String page = shadowOf(browser()).getLastLoadedUrl();
		Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(http(page, null));
		assertTrue(link.find());
		WebViewClient client = shadowOf(browser()).getWebViewClient();
		// Before the page has finished, the client lets the WebView load the link itself and
		// starts no activity.
		assertFalse(client.shouldOverrideUrlLoading(browser(), link.group(1)));
		assertNull(shadowOf(activity).getNextStartedActivity());
		// The shadow WebView raises no page events, so the test calls onPageFinished itself.
		client.onPageFinished(browser(), page);
		assertTrue(client.shouldOverrideUrlLoading(browser(), link.group(1)));
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("site:[www.souza.example]", opened.getDataString());
	}

	@Test
	public void backGoesBackInTheBrowserWhenItCanElseToTheMenu() throws Exception {
		main activity = atMenu();
		AppRun.click(activity, "btdadoscoletados");
		ShadowWebView web = shadowOf(browser());
		// While the WebView can go back, the back key calls goBack once and the screen stays at 4.
		web.setCanGoBack(true);
		back(activity);
		assertEquals(1, web.getGoBackInvocations());
		assertEquals("4", main._currentscreen);
		web.setCanGoBack(false);
		back(activity);
		assertEquals("3", main._currentscreen);
		AppRun.click(activity, "btestatistica");
		assertEquals("5", main._currentscreen);
		// The statistics page has no history here, so back goes straight to the menu.
		back(activity);
		assertEquals("3", main._currentscreen);
	}
}
