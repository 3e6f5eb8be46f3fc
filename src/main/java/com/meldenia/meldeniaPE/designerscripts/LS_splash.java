/*
 * Places a full-width logo near the top, a smaller image centered at three quarters of the height,
 * and a version label in the bottom-right corner, after LayoutBuilder has scaled every view.
 */
package com.meldenia.meldeniaPE.designerscripts;

public class LS_splash{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("logo").vw.setTop((int)((5d / 100 * height)));
views.get("logo").vw.setWidth((int)((100d / 100 * width)));
views.get("logo").vw.setLeft((int)((0d / 100 * width)));
// The height keeps a 1920 by 1080 portrait ratio, so a logo 720 wide is 1280 tall.
views.get("logo").vw.setHeight((int)((views.get("logo").vw.getWidth()) * (1920d / 1080d)));
views.get("image2").vw.setTop((int)((75d / 100 * height)));
views.get("image2").vw.setWidth((int)((26d / 100 * width)));
views.get("image2").vw.setLeft((int)((37d / 100 * width)));
views.get("image2").vw.setHeight((int)((views.get("image2").vw.getWidth()) * 1.0104166667));
views.get("lbversao").vw.setTop((int)((100d / 100 * height) - views.get("lbversao").vw.getHeight()));
// The label keeps its scaled size and only moves: flush with the bottom and 5 scaled units from
// the right edge.
views.get("lbversao").vw.setLeft((int)((100d / 100 * width) - (views.get("lbversao").vw.getWidth() + 5d * scale)));
}
}
