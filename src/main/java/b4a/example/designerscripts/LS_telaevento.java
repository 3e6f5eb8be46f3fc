/*
 * Lays out an event screen after the library's general scaling pass. A fixed-height top bar holds
 * back and settings buttons around a title. A fixed-height bottom bar is anchored to the screen's
 * bottom, and a scroll view fills the space between the two bars. Three button-and-caption pairs
 * sit in left, centre and right columns, with captions at 7×scale and buttons at 40×scale from the
 * top. Sizes not set here, such as the help button's width, keep whatever the scaling pass gave
 * them.
 */
package b4a.example.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_telaevento {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);


        views.get("paneleventorodape").vw.setHeight((int)((65d * scale)));
        // Subtracts the same 65×scale used for the height, so the bar ends exactly at the bottom.
        // With height 1280 and scale 2, the top is 1150.
        views.get("paneleventorodape").vw.setTop((int)(((1.0d * height) - 65d * scale)));
        views.get("paneleventorodape").vw.setLeft((int)((0.0d * width)));
        views.get("paneleventorodape").vw.setWidth((int)((1.0d * width)));
        views.get("paneleventotopo").vw.setTop((int)((0.0d * width)));
        views.get("paneleventotopo").vw.setHeight((int)((50.0d * scale)));
        views.get("paneleventotopo").vw.setLeft((int)((0.0d * width)));
        views.get("paneleventotopo").vw.setWidth((int)((1.0d * width)));
        // Starts 36*scale from the right edge and is 36*scale wide, so it ends at the edge.
        views.get("bteventoconfiguracao").vw.setLeft((int)(((1.0d * width) - 36d * scale)));
        views.get("bteventoconfiguracao").vw.setWidth((int)((36d * scale)));
        views.get("bteventoconfiguracao").vw.setTop((int)((4d * scale)));
        views.get("bteventovoltar").vw.setLeft((int)((7d * scale)));
        views.get("bteventovoltar").vw.setWidth((int)((30d * scale)));
        views.get("bteventovoltar").vw.setTop((int)((4d * scale)));
        // Starts 40×scale from the left, just past the back button's 7 + 30, and ends 20×scale
        // short of the right edge. With width 720 and scale 2, it spans 80 to 680.
        views.get("lbeventonome").vw.setWidth((int)((1.0d * width - 60d * scale)));
        views.get("lbeventonome").vw.setLeft((int)((40d * scale)));
        views.get("lbeventonome").vw.setTop((int)((4d * scale)));
        views.get("scrolleventomenu").vw.setTop((int)((views.get("paneleventotopo").vw.getHeight())));
        views.get("scrolleventomenu").vw.setLeft((int)((0.0d * width)));
        views.get("scrolleventomenu").vw.setWidth((int)((1.0d * width)));
        // Reads both bars' heights, so they must be set first. With height 1280 and scale 2, the
        // height is 1280 − (100 + 130) = 1050.
        views.get("scrolleventomenu").vw.setHeight((int)(((1.0d * height) - (views.get("paneleventotopo").vw.getHeight() + views.get("paneleventorodape").vw.getHeight()))));
        views.get("lbhome").vw.setHeight((int)((30d * scale)));
        views.get("lbhome").vw.setWidth((int)((100d * scale)));
        views.get("lbhome").vw.setTop((int)((7d * scale)));
        views.get("lbhome").vw.setLeft((int)((8d * scale)));
        views.get("bthome").vw.setHeight((int)((20d * scale)));
        views.get("bthome").vw.setWidth((int)((100d * scale)));
        views.get("bthome").vw.setTop((int)((40d * scale)));
        views.get("bthome").vw.setLeft((int)((8d * scale)));
        views.get("btlerqrcode").vw.setHeight((int)((20d * scale)));
        views.get("btlerqrcode").vw.setWidth((int)((110d * scale)));
        views.get("btlerqrcode").vw.setTop((int)((40d * scale)));
        // Centres the 110×scale-wide button. With width 720 and scale 2, left = 360 − 110 = 250,
        // so it ends at 470.
        views.get("btlerqrcode").vw.setLeft((int)((1.0d * width / 2 - 55d * scale)));
        views.get("lblerqrcode").vw.setHeight((int)((30d * scale)));
        views.get("lblerqrcode").vw.setWidth((int)((110d * scale)));
        views.get("lblerqrcode").vw.setTop((int)((7d * scale)));
        // Uses the same width and left as the button below it, so the caption sits directly over
        // the centre button.
        views.get("lblerqrcode").vw.setLeft((int)((1.0d * width / 2 - 55d * scale)));
        views.get("bthelp").vw.setTop((int)((40d * scale)));
        // Anchors the button 80×scale plus one pixel in from the right edge. With width 720 and
        // scale 2, left = 720 − 1 − 160 = 559.
        views.get("bthelp").vw.setLeft((int)((1.0d * width - 1d - 80d * scale)));
        views.get("bthelp").vw.setHeight((int)((20d * scale)));
        views.get("lbhelp").vw.setHeight((int)((30d * scale)));
        // Shares the help button's left edge, so the caption stays in the same right-hand column.
        views.get("lbhelp").vw.setLeft((int)((1.0d * width - 1d - 80d * scale)));
        views.get("lbhelp").vw.setTop((int)((7d * scale)));
	}
}
