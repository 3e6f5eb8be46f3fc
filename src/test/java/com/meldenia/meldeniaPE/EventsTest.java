/*
 * Robolectric tests of the event list (screen 2) and the event menu (screen 3): the cards listed
 * per operator, refreshing with the stored operadorID, opening an event with its logo and its
 * collected-data color, and leaving by home, the back button or the back key. cards and
 * pressAccess read and press the cards held in the list's panel. openEvent waits for the menu's
 * answer by watching a button's color. webservices._requestsent tells the waits when no request is
 * in flight.
 */
package com.meldenia.meldeniaPE;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {
	// The texts on each card of the event list, a list per card.
	static List<List<String>> cards() {
		// Each direct child of the list's panel is one card, in list order.
		ViewGroup list = main.mostCurrent._listaeventos.getPanel().getObject();
		List<List<String>> cards = new ArrayList<List<String>>();
		for (int i = 0; i < list.getChildCount(); i++) {
			List<String> texts = new ArrayList<String>();
			// views walks depth-first, so a card's texts come in view order: event name, stand,
			// then the button's label.
			for (View v : AppRun.views(list.getChildAt(i)))
				if (v instanceof TextView)
					texts.add(((TextView) v).getText().toString());
			cards.add(texts);
		}
		return cards;
	}

	static int collectedDataColor() {
		return main.mostCurrent._btdadoscoletados.getObject().getCurrentTextColor();
	}

	// Presses "Acessar evento" on the card at index and waits for the event menu.
	static main openEvent(main activity, int index) throws Exception {
		// Clicks each Button inside the card at that index; a card shows a single "Acessar evento"
		// button.
		pressAccess(index);
		// RetornaColetorDados has answered once the collected-data button is grey or dark.
		AppRun.waitFor(() -> "3".equals(main._currentscreen) && (collectedDataColor() == 0xFF555555 || collectedDataColor() == 0xFFDDDDDD));
		return activity;
	}

	static void pressAccess(int index) {
		ViewGroup card = (ViewGroup) main.mostCurrent._listaeventos.getPanel().getObject().getChildAt(index);
		for (View v : AppRun.views(card))
			if (v instanceof Button)
				v.performClick();
	}

	@Test
	public void eventListHasOneCardPerEventAndIsEmptyForAnOperatorWithout() throws Exception {
		LoginTest.loggedIn();
		List<List<String>> cards = cards();
		assertEquals(2, cards.size());
		assertEquals(List.of("Feira de Tecnologia", "Estande A12", "Acessar evento"), cards.get(0));
		assertEquals(List.of("Congresso de Sa\u00fade", "Estande B3", "Acessar evento"), cards.get(1));
		// The list's panel reaches below the last card, so the cards past the screen can be scrolled to.
		View last = main.mostCurrent._listaeventos.getPanel().getObject().getChildAt(1);
		BALayout.LayoutParams card = (BALayout.LayoutParams) last.getLayoutParams();
		assertTrue(main.mostCurrent._listaeventos.getPanel().getHeight() >= card.top + card.height);
		main activity = LoginTest.atLoginScreen();
		AppRun.login(activity, "carla", "carla789");
		AppRun.waitFor(() -> "2".equals(main._currentscreen));
		assertNotNull(AppRun.view(activity, "listaeventos"));
		// An operator with no events still gets the listaeventos view, with no cards in it.
		assertEquals(0, cards().size());
	}

	@Test
	public void refreshListsTheStoredOperatorsEventsAgain() throws Exception {
		main activity = LoginTest.loggedIn();
		View before = AppRun.view(activity, "listaeventos");
		// Writing operadorID straight into the store makes the refresh ask for that operator's
		// events.
		main.mostCurrent._keyvaluestore._put("operadorID", "8", "");
		AppRun.click(activity, "btrefresh");
		// The refresh builds a new listaeventos view, so a different view with no request pending
		// means the new list has arrived.
		AppRun.waitFor(() -> AppRun.view(activity, "listaeventos") != before && !webservices._requestsent);
		assertEquals("Sal\u00e3o do Autom\u00f3vel", cards().get(0).get(0));
		assertEquals(2, cards().size());
	}

	@Test
	public void openingAnEventShowsItsMenuAndDarkensCollectedDataWhenItHasASolicitacao() throws Exception {
		main activity = openEvent(LoginTest.loggedIn(), 1);
		assertEquals("Congresso de Sa\u00fade", AppRun.text(activity, "lbeventonome"));
		assertEquals("5002", AppRun.stored("solicitacao_id"));
		assertEquals(0xFF555555, collectedDataColor());
		// The logo spans the activity's width plus 2 and is half the width tall.
		int width = main.mostCurrent._activity.getWidth() + 2;
		assertEquals(width, main.mostCurrent._imgeventologo.getWidth());
		assertEquals(main.mostCurrent._activity.getWidth() / 2, main.mostCurrent._imgeventologo.getHeight());
		assertNotNull(main.mostCurrent._imgeventologo.getObject().getDrawable());
		// What the designer script leaves unset is scaled to the screen, as in the other layouts.
		double scale = 1 + 0.3 * ((main.mostCurrent._activity.getWidth() + main.mostCurrent._activity.getHeight()) / (750 * Common.Density) - 1);
		// For example, at density 1 with width plus height of 1500 px, scale is 1 + 0.3 × (2 − 1)
		// = 1.3 and btHelp is (int)(80 × 1.3) = 104 px wide.
		assertEquals((int) (Common.DipToCurrent(80) * scale), main.mostCurrent._bthelp.getWidth());

		activity = openEvent(LoginTest.loggedIn(), 0);
		assertEquals("Feira de Tecnologia", AppRun.text(activity, "lbeventonome"));
		// The first event has no solicitacao, and its collected-data button is the light grey
		// instead of the dark one.
		assertEquals(0xFFDDDDDD, collectedDataColor());
	}

	@Test
	public void homeShowsTheMenuAndBackOnTheMenuShowsTheEventList() throws Exception {
		main activity = openEvent(LoginTest.loggedIn(), 1);
		AppRun.click(activity, "btdadoscoletados");
		assertEquals("4", main._currentscreen);
		AppRun.click(activity, "bthome");
		assertEquals("3", main._currentscreen);
		assertNotNull(AppRun.view(activity, "btdadoscoletados"));
		AppRun.click(activity, "bteventovoltar");
		AppRun.waitFor(() -> "2".equals(main._currentscreen));
		assertEquals(2, cards().size());

		// A solicitacao_id is known now, so the menu asks for none.
		pressAccess(0);
		AppRun.waitFor(() -> "3".equals(main._currentscreen) && !webservices._requestsent);
		// The menu consumes the back key, so onKeyDown returns true.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AppRun.waitFor(() -> "2".equals(main._currentscreen) && AppRun.view(activity, "listaeventos") != null);
		assertEquals(2, cards().size());

		// On the event list, back leaves the app.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AppRun.idle(10);
		// Back on the list finishes the activity.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void anEventWithoutALogoShowsItsMenuWithoutTheLastEventsLogo() throws Exception {
		main activity = LoginTest.atLoginScreen();
		AppRun.login(activity, "joana", "d'arc12");
		AppRun.waitFor(() -> "2".equals(main._currentscreen));
		// Opening the logo-less event again after the one with a logo shows that the previous logo
		// is not kept.
		for (int index : new int[] {1, 0, 1}) {
			if (!"2".equals(main._currentscreen)) {
				AppRun.click(activity, "bteventovoltar");
				AppRun.waitFor(() -> "2".equals(main._currentscreen) && !webservices._requestsent);
			}
			pressAccess(index);
			AppRun.waitFor(() -> "3".equals(main._currentscreen) && !webservices._requestsent);
			// Only the event at index 0 has a logo bitmap.
			assertEquals(index == 0, ((BitmapDrawable) main.mostCurrent._imgeventologo.getObject().getDrawable()).getBitmap() != null);
		}
		assertEquals("Bienal de Arte", AppRun.text(activity, "lbeventonome"));
		// With no logo, the logo view takes no height.
		assertEquals(0, main.mostCurrent._imgeventologo.getHeight());
	}
}
