/*
 * Lays out a full-screen notice after the library's general scaling pass. A text label, an icon, a
 * second label and a button are stacked top to bottom. Each element's top is read from the
 * previous element's top plus height, plus a scale-based gap, so the statements must keep this
 * order.
 */
package b4a.example.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_telaaviso {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);

        views.get("panelmain").vw.setLeft((int)((0.0d * width)));
        views.get("panelmain").vw.setTop((int)((0.0d * width)));
        views.get("panelmain").vw.setWidth((int)((1.0d * width)));
        views.get("panelmain").vw.setHeight((int)((1.0d * height)));
        views.get("lbaviso").vw.setTop((int)((20d * scale)));
        views.get("lbaviso").vw.setWidth((int)((0.9 * width)));
        views.get("lbaviso").vw.setHeight((int)((0.25 * height)));
        views.get("lbaviso").vw.setLeft((int)((0.05 * width)));
        // With height 1280 and scale 2, the label spans 40 to 360, so the icon starts at 360 + 20
        // = 380.
        views.get("lbicone").vw.setTop((int)((views.get("lbaviso").vw.getTop() + views.get("lbaviso").vw.getHeight() + 10d * scale)));
        views.get("lbicone").vw.setWidth((int)((160d * scale)));
        views.get("lbicone").vw.setHeight((int)((160d  * scale)));
        // Centres the 160×scale icon. With width 720 and scale 2, left = 360 − 160 = 200.
        views.get("lbicone").vw.setLeft((int)((0.5 * width - views.get("lbicone").vw.getWidth() / 2.0)));
        views.get("lbportaacesso").vw.setTop((int)((views.get("lbicone").vw.getTop() + views.get("lbicone").vw.getHeight() + 10d * scale)));
        views.get("lbportaacesso").vw.setWidth((int)((0.8 * width)));
        views.get("lbportaacesso").vw.setHeight((int)((50d * scale)));
        views.get("lbportaacesso").vw.setLeft((int)((0.1 * width)));
        // Continuing the example, the second label sits at 380 + 320 + 20 = 720 and is 100 tall,
        // so the button starts at 720 + 100 + 40 = 860.
        views.get("btaviso").vw.setTop((int)((views.get("lbportaacesso").vw.getTop() + views.get("lbportaacesso").vw.getHeight() + 20d * scale)));
        views.get("btaviso").vw.setWidth((int)((100d *  scale)));
        views.get("btaviso").vw.setHeight((int)((50d * scale)));
        // Centres the button using its own width from the line above. With width 720 and scale 2,
        // left = 360 − 100 = 260.
        views.get("btaviso").vw.setLeft((int)((0.5 * width - views.get("btaviso").vw.getWidth() / 2.0)));


	}
}
