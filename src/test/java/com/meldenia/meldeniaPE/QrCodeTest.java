/*
 * Robolectric tests of reading QR codes from the event menu. Codes are written as PNGs in the
 * folder named by b4a.scanner.dir, read oldest first, and validated by the service for solicitacao
 * 5002 with the device's ANDROID_ID. Each answer shows on an overlay for two seconds before the
 * next code is read. An unknown code gets the service's message, and a result that arrives while
 * one is being validated is dropped.
 */
package com.meldenia.meldeniaPE;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QrCodeTest {
	// Puts QR images of the codes in the scanner's folder, oldest first, and opens ana's second event.
	static main waitingCodes(String... codes) throws Exception {
		File dir = Files.createTempDirectory("scanner").toFile();
		System.setProperty("b4a.scanner.dir", dir.toString());
		for (int i = 0; i < codes.length; i++) {
			// Draws each 120×120 code with black modules on white.
			BitMatrix matrix = new QRCodeWriter().encode(codes[i], BarcodeFormat.QR_CODE, 120, 120);
			BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
			for (int x = 0; x < 120; x++)
				for (int y = 0; y < 120; y++)
					image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
			File file = new File(dir, "code" + i + ".png");
			ImageIO.write(image, "png", file);
			// Modification times 1,000,000 ms apart make code0 the oldest.
			file.setLastModified(1000000L * (i + 1));
		}
		// A known ANDROID_ID, so the visitors page can be checked for it.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-42");
		return BrowserTest.atMenu();
	}

	static void waitForAnswer(main activity) throws InterruptedException {
		// An answer is on screen once no request is pending and lbaviso exists.
		AppRun.waitFor(() -> !webservices._requestsent && AppRun.view(activity, "lbaviso") != null);
	}

	@Test
	public void readCodesAreValidatedAndShownForTwoSecondsThenTheNextIsRead() throws Exception {
		main activity = waitingCodes("VIS-0002", "VIS-0003");
		AppRun.click(activity, "btlerqrcode");
		waitForAnswer(activity);
		assertEquals("Jo\u00e3o Lima\n\nLima Engenharia", AppRun.text(activity, "lbaviso"));
		assertEquals("Acesso liberado", AppRun.text(activity, "lbportaacesso"));
		View overlay = main.mostCurrent._overlaypanel.getObject();
		// The dialog panel is as tall as the main panel.
		assertEquals(main.mostCurrent._panelmain.getHeight(), main.mostCurrent._dialogpanel.getHeight());
		// Two seconds later the overlay is taken off the screen and the next code is read.
		AppRun.idle(2000);
		assertNull(overlay.getParent());
		waitForAnswer(activity);
		assertEquals("Paula Reis\n\nReis & Filhos", AppRun.text(activity, "lbaviso"));
		String page = BrowserTest.http(AppRun.baseUrl + "meldenia_pe_visitantes.aspx?key1=5002&idioma=P", null);
		assertTrue(page.contains("Jo\u00e3o Lima - Lima Engenharia (device-42)"));
		// The page HTML-escapes the "&" in the company name.
		assertTrue(page.contains("Paula Reis - Reis &amp; Filhos (device-42)"));
	}

	@Test
	public void anUnknownCodeShowsTelaAvisoNaoWithTheServicesMessage() throws Exception {
		main activity = waitingCodes("XYZ-9");
		AppRun.click(activity, "lblerqrcode");
		waitForAnswer(activity);
		assertEquals("C\u00f3digo n\u00e3o reconhecido\n\nXYZ-9", AppRun.text(activity, "lbaviso"));
		assertEquals("Acesso negado", AppRun.text(activity, "lbportaacesso"));
	}

	@Test
	public void aResultWhileOneIsBeingValidatedIsIgnored() throws Exception {
		main activity = waitingCodes("VIS-0001");
		AppRun.click(activity, "btlerqrcode");
		waitForAnswer(activity);
		// Calls the scan result directly while the first answer is shown; no request is sent for
		// it.
		main._qrscan_result("QR_CODE", "VIS-0002");
		assertFalse(webservices._requestsent);
	}
}
