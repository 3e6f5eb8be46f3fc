/*
 * Lays out the login screen for a given screen size after the library's general scaling pass has
 * run. The logo is placed first. Each field, the checkbox and the button is then stacked under the
 * one before it, reading that view's already-set top and height, so the statement order matters.
 * Every key must be in the map, since a missing one makes get return null.
 */
package b4a.example.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_login {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
        views.get("panelloginbase").vw.setWidth((int)((1d * width)));
        views.get("logo").vw.setTop((int)(0.02 * height));
        views.get("logo").vw.setWidth((int)(0.76 * width));
        views.get("logo").vw.setLeft((int)(0.1 * width));
        // Height is a fixed multiple of the width set just above. With width 720, the logo is
        // (int)547.2 = 547 wide and (int)(547 × 1.03055…) = 563 tall.
        views.get("logo").vw.setHeight((int)((1.0305555555555554 * views.get("logo").vw.getWidth())));
        views.get("edtlogin").vw.setTop((int)(views.get("logo").vw.getTop() + views.get("logo").vw.getHeight() + 20d * scale + 0.01 * height));
        views.get("edtsenha").vw.setTop((int)(views.get("edtlogin").vw.getTop() + views.get("edtlogin").vw.getHeight() + 0.01 * height));
        views.get("ckmanter").vw.setTop((int)(views.get("edtsenha").vw.getTop() + views.get("edtsenha").vw.getHeight() + 0.01 * height));
        views.get("btlogin").vw.setTop((int)(views.get("ckmanter").vw.getTop() + views.get("ckmanter").vw.getHeight() + 0.02 * height));
        // Half the screen minus half the view's own width centres it. With width 720 and a
        // 400-wide field, left = 360 − 200 = 160.
        views.get("edtlogin").vw.setLeft((int)((0.5 * width - views.get("edtlogin").vw.getWidth() / 2.0)));
        views.get("edtsenha").vw.setLeft((int)((0.5 * width - views.get("edtsenha").vw.getWidth() / 2.0)));
        views.get("btlogin").vw.setLeft((int)((0.5 * width - views.get("btlogin").vw.getWidth() / 2.0)));
        views.get("ckmanter").vw.setLeft((int)((0.5 * width - views.get("ckmanter").vw.getWidth() / 2.0)));
        // Runs last because it needs the button's final top. The panel ends 4% of the screen
        // height below the button.
        views.get("panelloginbase").vw.setHeight((int)((views.get("btlogin").vw.getTop() + views.get("btlogin").vw.getHeight() + 0.04 * height)));
	}
}
