/*
 * Lays out a login form in panelloginbase after LayoutBuilder has scaled every view. A logo sits
 * near the top, and below it the login field, password field, check box and button are stacked and
 * centered horizontally. Each top is read from the bottom of the view placed just before it, so
 * these statements must keep their order. The panel's height is set last, from the button's bottom
 * plus a margin.
 */
package com.meldenia.meldeniaPE.designerscripts;

public class LS_login{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("panelloginbase").vw.setWidth((int)((100d / 100 * width)));
views.get("logo").vw.setTop((int)((2d / 100 * height)));
views.get("logo").vw.setWidth((int)((76d / 100 * width)));
views.get("logo").vw.setLeft((int)((10d / 100 * width)));
// The height follows the width at a fixed ratio: at width 720 the logo is 547 wide (76 percent,
// truncated) and 563 tall.
views.get("logo").vw.setHeight((int)((views.get("logo").vw.getWidth()) * 1.0305555555555554));
views.get("edtlogin").vw.setTop((int)((views.get("logo").vw.getTop() + views.get("logo").vw.getHeight()) + 20d * scale + (1d / 100 * height)));
views.get("edtsenha").vw.setTop((int)((views.get("edtlogin").vw.getTop() + views.get("edtlogin").vw.getHeight()) + (1d / 100 * height)));
views.get("ckmanter").vw.setTop((int)((views.get("edtsenha").vw.getTop() + views.get("edtsenha").vw.getHeight()) + (1d / 100 * height)));
views.get("btlogin").vw.setTop((int)((views.get("ckmanter").vw.getTop() + views.get("ckmanter").vw.getHeight()) + (2d / 100 * height)));
// No width is set for these four views here, so each is centered using the width scaleAll gave it.
views.get("edtlogin").vw.setLeft((int)((50d / 100 * width) - (views.get("edtlogin").vw.getWidth()) / 2d));
views.get("edtsenha").vw.setLeft((int)((50d / 100 * width) - (views.get("edtsenha").vw.getWidth()) / 2d));
views.get("btlogin").vw.setLeft((int)((50d / 100 * width) - (views.get("btlogin").vw.getWidth()) / 2d));
views.get("ckmanter").vw.setLeft((int)((50d / 100 * width) - (views.get("ckmanter").vw.getWidth()) / 2d));
views.get("panelloginbase").vw.setHeight((int)((views.get("btlogin").vw.getTop() + views.get("btlogin").vw.getHeight()) + (4d / 100 * height)));
}
}
