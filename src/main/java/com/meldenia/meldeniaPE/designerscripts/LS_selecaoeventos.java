/*
 * Builds a screen with a top panel, a bottom panel holding refresh and logout buttons with labels
 * under them, and an event list between the panels, after LayoutBuilder has scaled every view. The
 * panel heights are set before anything reads them, because the footer's top and the list's top
 * and height are derived from them.
 */
package com.meldenia.meldeniaPE.designerscripts;

public class LS_selecaoeventos{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("lbeuvou").vw.setLeft((int)(5d * scale));
views.get("lbeuvou").vw.setTop((int)(5d * scale));
views.get("lbeuvou").vw.setWidth((int)(70d / 100 * width));
views.get("paneltopo").vw.setTop((int)(0));
views.get("paneltopo").vw.setHeight((int)((50d)*scale));
views.get("paneltopo").vw.setLeft((int)(0));
views.get("paneltopo").vw.setWidth((int)((100d / 100 * width)));
views.get("panelrodape").vw.setHeight((int)((70d)*scale));
// The footer's top comes from its own height and reaches one scaled unit past the bottom edge. At
// height 1280 and scale 2 it is 140 tall and starts at 1142.
views.get("panelrodape").vw.setTop((int)((100d / 100 * height) - views.get("panelrodape").vw.getHeight() + 1d * scale));
views.get("panelrodape").vw.setLeft((int)(0d));
views.get("panelrodape").vw.setWidth((int)((100d / 100 * width)));
views.get("btlogout").vw.setTop((int)(0d));
views.get("btlogout").vw.setWidth((int)((50d)*scale));
// The logout button ends 20 scaled units from the right edge. Its label reads the button's width,
// which matches the label's own 50 units, so the two line up.
views.get("btlogout").vw.setLeft((int)((100d / 100 * width) - (views.get("btlogout").vw.getWidth() + (20d)*scale)));
views.get("lblogout").vw.setTop((int)(36d * scale));
views.get("lblogout").vw.setWidth((int)((50d)*scale));
views.get("lblogout").vw.setHeight((int)((20d)*scale));
views.get("lblogout").vw.setLeft((int)((100d / 100 * width) - (views.get("btlogout").vw.getWidth() + (20d)*scale)));
views.get("btrefresh").vw.setTop((int)(0d));
views.get("btrefresh").vw.setWidth((int)((60d)*scale));
// Refresh mirrors logout, with the same 20-unit margin on the left side.
views.get("btrefresh").vw.setLeft((int)((20d)*scale));
views.get("lbrefresh").vw.setTop((int)(36d * scale));
views.get("lbrefresh").vw.setWidth((int)((60d)*scale));
views.get("lbrefresh").vw.setHeight((int)((20d)*scale));
views.get("lbrefresh").vw.setLeft((int)((20d)*scale));
views.get("listaeventos").vw.setTop((int)(views.get("paneltopo").vw.getHeight()));
views.get("listaeventos").vw.setLeft((int)(0d));
views.get("listaeventos").vw.setWidth((int)((100d / 100 * width)));
// The list takes the height left after subtracting both panel heights. At height 1280 and scale 2
// that is 1040, starting at 100 just below the top panel.
views.get("listaeventos").vw.setHeight((int)((100d / 100 * height) - (views.get("paneltopo").vw.getHeight() + views.get("panelrodape").vw.getHeight())));
}
}
