/*
 * Lays out a screen with a top bar, a bottom bar, a list between them, and two icon buttons, each
 * with a caption. This runs after the library's general scaling pass. Fixed sizes are multiples of
 * scale, and spans are fractions of the screen. The list's top and height are read from the two
 * bars' heights, so both bars must be sized before the list.
 */
package b4a.example.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_selecaoeventos {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
        views.get("lbeuvou").vw.setLeft((int)((5.0d * scale)));
        views.get("lbeuvou").vw.setTop((int)((5.0d * scale)));
        views.get("lbeuvou").vw.setWidth((int)((0.7 * width)));
        views.get("paneltopo").vw.setTop((int)((0.0d * width)));
        views.get("paneltopo").vw.setHeight((int)((50.0d * scale)));
        views.get("paneltopo").vw.setLeft((int)((0.0d * width)));
        views.get("paneltopo").vw.setWidth((int)((1.0d * width)));
        views.get("panelrodape").vw.setHeight((int)((70.0d * scale)));
        // The bar is anchored to the bottom and pushed 1×scale past it. With height 1280 and scale
        // 2, its height is 140 and its top is 1280 − 140 + 2 = 1142.
        views.get("panelrodape").vw.setTop((int)(((1.0d * height) - views.get("panelrodape").vw.getHeight() + 1.0d * scale)));
        views.get("panelrodape").vw.setLeft((int)((0.0d * width)));
        views.get("panelrodape").vw.setWidth((int)((1.0d * width)));
        views.get("btlogout").vw.setTop((int)((0.0d * scale)));
        views.get("btlogout").vw.setWidth((int)((50.0d * scale)));
        // Right-aligns the button with a 20×scale margin. With width 720 and scale 2, left = 720 −
        // (100 + 40) = 580.
        views.get("btlogout").vw.setLeft((int)(((1.0d * width) - (views.get("btlogout").vw.getWidth() + 20.0d * scale))));
        views.get("lblogout").vw.setTop((int)((36.0d * scale)));
        views.get("lblogout").vw.setWidth((int)((50.0d * scale)));
        views.get("lblogout").vw.setHeight((int)((20.0d * scale)));
        // Uses the button's width, not its own, so the caption's left edge lines up with the
        // button above it.
        views.get("lblogout").vw.setLeft((int)(((1.0d * width) - (views.get("btlogout").vw.getWidth() + 20.0d * scale))));
        views.get("btrefresh").vw.setTop((int)((0.0d * scale)));
        views.get("btrefresh").vw.setWidth((int)((60.0d * scale)));
        views.get("btrefresh").vw.setLeft((int)((20.0d * scale)));
        views.get("lbrefresh").vw.setTop((int)((36.0d * scale)));
        views.get("lbrefresh").vw.setWidth((int)((60.0d * scale)));
        views.get("lbrefresh").vw.setHeight((int)((20.0d * scale)));
        views.get("lbrefresh").vw.setLeft((int)((20.0d * scale)));
        views.get("listaeventos").vw.setTop((int)((views.get("paneltopo").vw.getHeight())));
        views.get("listaeventos").vw.setLeft((int)((0.0d * width)));
        views.get("listaeventos").vw.setWidth((int)((1.0d * width)));
        // Fills the space between the bars. With height 1280 and scale 2, the height is 1280 −
        // (100 + 140) = 1040, starting at top 100.
        views.get("listaeventos").vw.setHeight((int)(((1.0d * height) - (views.get("paneltopo").vw.getHeight() + views.get("panelrodape").vw.getHeight()))));
	}
}
