/*
 * Places two buttons side by side in a row at the top, after the library's general scaling pass.
 * Both buttons take their sizes from the screen width alone, including their height, so the row
 * keeps its shape whatever the screen height is.
 */
package b4a.example.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_menuevento {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
        // With width 720 and scale 2, each button is 360 − 40 = 320 wide and 180 − 30 = 150 tall.
        views.get("btdadoscoletados").vw.setWidth((int)(((0.5 * width) - 20d * scale)));
        views.get("btdadoscoletados").vw.setHeight((int)(((0.25 * width) - 15d * scale)));
        views.get("btdadoscoletados").vw.setLeft((int)((1.0d * 10.0d * scale)));
        views.get("btdadoscoletados").vw.setTop((int)((1.0d * 10.0d * scale)));
        views.get("btestatistica").vw.setTop((int)((1.0d * 10.0d * scale)));
        views.get("btestatistica").vw.setWidth((int)(((0.5 * width) - 20d * scale)));
        views.get("btestatistica").vw.setHeight((int)(((0.25 * width) - 15d * scale)));
        // Starts 5×scale past the midpoint. With the numbers above it sits at 370 and ends at 690,
        // leaving a 30-pixel right margin that matches the left button's 20 plus the gap.
        views.get("btestatistica").vw.setLeft((int)(((0.5 * width + 5d * scale))));

	}
}
