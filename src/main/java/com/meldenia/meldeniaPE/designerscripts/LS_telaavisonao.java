/*
 * Stacks a message label, a square icon, an access label and a button down a full-screen panel,
 * after LayoutBuilder has scaled every view. The positions are the same as in LS_telaaviso. Each
 * top is the bottom of the previous view plus a scaled gap, so the statements depend on their
 * order.
 */
package com.meldenia.meldeniaPE.designerscripts;

public class LS_telaavisonao{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("panelmain").vw.setLeft((int)((0d / 100 * width)));
views.get("panelmain").vw.setTop((int)((0d / 100 * height)));
views.get("panelmain").vw.setWidth((int)((100d / 100 * width)));
views.get("panelmain").vw.setHeight((int)((100d / 100 * height)));
views.get("lbaviso").vw.setTop((int)((20d * scale)));
views.get("lbaviso").vw.setWidth((int)((90d / 100 * width)));
views.get("lbaviso").vw.setHeight((int)((25d / 100 * height)));
views.get("lbaviso").vw.setLeft((int)((5d / 100 * width)));
// At height 1280 and scale 2 the message label ends at 360, so the icon starts at 380 and is 320
// square.
views.get("lbicone").vw.setTop((int)((views.get("lbaviso").vw.getTop() + views.get("lbaviso").vw.getHeight()) + 10d * scale));
views.get("lbicone").vw.setWidth((int)((160d * scale)));
views.get("lbicone").vw.setHeight((int)((160d * scale)));
views.get("lbicone").vw.setLeft((int)((50d / 100 * width) - (views.get("lbicone").vw.getWidth()) / 2d));
views.get("lbportaacesso").vw.setTop((int)((views.get("lbicone").vw.getTop() + views.get("lbicone").vw.getHeight()) + 10d * scale));
views.get("lbportaacesso").vw.setWidth((int)((80d / 100 * width)));
views.get("lbportaacesso").vw.setHeight((int)((50d * scale)));
views.get("lbportaacesso").vw.setLeft((int)((10d / 100 * width)));
views.get("btaviso").vw.setTop((int)((views.get("lbportaacesso").vw.getTop() + views.get("lbportaacesso").vw.getHeight()) + 20d * scale));
views.get("btaviso").vw.setWidth((int)((100d * scale)));
views.get("btaviso").vw.setHeight((int)((50d * scale)));
// The button width is set first, because centering subtracts half of it from the screen middle; at
// scale 2 and width 720 the left is 260.
views.get("btaviso").vw.setLeft((int)((50d / 100 * width) - (views.get("btaviso").vw.getWidth()) / 2d));
}
}
