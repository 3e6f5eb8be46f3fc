/*
 * Arranges the splash screen after the library's general scaling pass. A full-width logo sits near
 * the top, a small centred image sits at three-quarters of the height, and a label is pinned to
 * the bottom-right corner. The images' heights are fixed multiples of the widths set just before
 * them.
 */
package b4a.example.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_splash {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);

        views.get("logo").vw.setTop((int)((0.05 * height)));
        views.get("logo").vw.setWidth((int)((1.0d * width)));
        views.get("logo").vw.setLeft((int)((0.0 * width)));
        // With width 720, the height is (int)(720 × 1.777…) = 1280.
        views.get("logo").vw.setHeight((int)((1.7777777777777777 * views.get("logo").vw.getWidth())));
        views.get("image2").vw.setTop((int)(0.75 * height));
        views.get("image2").vw.setWidth((int)(0.26 * width));
        views.get("image2").vw.setLeft((int)(0.37 * width));
        views.get("image2").vw.setHeight((int)((1.0104166667*views.get("image2").vw.getWidth())));

        // Keeps the height the scaling pass gave the label and subtracts it from the screen
        // height, so its bottom edge meets the bottom of the screen.
        views.get("lbversao").vw.setTop((int)((1.0d * height - views.get("lbversao").vw.getHeight())));
		// Right-aligns the label with a 5×scale margin, again using its scaled width.
		views.get("lbversao").vw.setLeft((int)((1.0d * width - (views.get("lbversao").vw.getWidth() + 5d * scale))));
	}
}
