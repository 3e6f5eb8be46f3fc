/*
 * Stretches the view keyed "browser" to fill the whole screen after the library's general scaling
 * pass, with left and top at 0 and width and height equal to the passed screen size.
 */
package b4a.example.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_browser {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
        views.get("browser").vw.setWidth((int)((1d * width)));
        views.get("browser").vw.setLeft((int)((0d * width)));
        views.get("browser").vw.setTop((int)((0d * width)));
        views.get("browser").vw.setHeight((int)((1d * height)));
	}
}
