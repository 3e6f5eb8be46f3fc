/*
 * Places two equal buttons side by side at the top after LayoutBuilder has scaled every view:
 * btdadoscoletados fills the left half and btestatistica the right, with margins in scaled units.
 */
package com.meldenia.meldeniaPE.designerscripts;

public class LS_menuevento{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// The height is taken from the screen width, not the height. At width 720 and scale 2 each button
// is 320 by 150, at left 20 and 370, with a gap of 30 between them.
views.get("btdadoscoletados").vw.setWidth((int)((50d / 100 * width) - 20d * scale));
views.get("btdadoscoletados").vw.setHeight((int)((25d / 100 * width) - 15d * scale));
views.get("btdadoscoletados").vw.setLeft((int)(10d * scale));
views.get("btdadoscoletados").vw.setTop((int)(10d * scale));
views.get("btestatistica").vw.setTop((int)(10d * scale));
views.get("btestatistica").vw.setWidth((int)((50d / 100 * width) - 20d * scale));
views.get("btestatistica").vw.setHeight((int)((25d / 100 * width) - 15d * scale));
views.get("btestatistica").vw.setLeft((int)((50d / 100 * width) + 5d * scale));
}
}
