/*
 * Sizes the single view named browser to cover the whole screen after LayoutBuilder has scaled
 * every view, so these percent settings replace its scaled position and size.
 */
package com.meldenia.meldeniaPE.designerscripts;

public class LS_browser{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("browser").vw.setWidth((int)((100d / 100 * width)));
views.get("browser").vw.setLeft((int)((0d / 100 * width)));
views.get("browser").vw.setTop((int)((0d / 100 * height)));
views.get("browser").vw.setHeight((int)((100d / 100 * height)));
}
}
