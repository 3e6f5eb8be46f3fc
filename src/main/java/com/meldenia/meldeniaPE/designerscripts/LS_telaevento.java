/*
 * Lays out the event screen's views for whatever screen size it runs on. It first scales every
 * view from the map at rate 0.3. It then pins a footer bar to the bottom and a header bar to the
 * top, both full width, and places buttons and labels inside them. The scroll view is placed last
 * because it reads the heights already given to the two bars. Each name looked up must be a key in
 * the map, or the lookup yields null and the chained vw access throws.
 */
package com.meldenia.meldeniaPE.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

public class LS_telaevento {
 public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The rate has to be set before scaleAll so that all views are scaled with it.
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
views.get("paneleventorodape").vw.setHeight((int)((65d*scale)));
// Puts the footer's bottom on the screen's bottom edge: with height 800 and scale 2, top is 800 -
// 130 = 670.
views.get("paneleventorodape").vw.setTop((int)((1d*height)-(65d*scale)));
views.get("paneleventorodape").vw.setLeft((int)(0d*width));
views.get("paneleventorodape").vw.setWidth((int)((1d*width)));
views.get("paneleventotopo").vw.setTop((int)(0d*height));
views.get("paneleventotopo").vw.setHeight((int)((50d*scale)));
views.get("paneleventotopo").vw.setLeft((int)(0d*width));
views.get("paneleventotopo").vw.setWidth((int)((1d*width)));
// Right-aligns the button by setting left to width minus its own width of 36*scale.
views.get("bteventoconfiguracao").vw.setLeft((int)((1d*width)-(36d*scale)));
views.get("bteventoconfiguracao").vw.setWidth((int)((36d*scale)));
views.get("bteventoconfiguracao").vw.setTop((int)((4d*scale)));
views.get("bteventovoltar").vw.setLeft((int)((7d*scale)));
views.get("bteventovoltar").vw.setWidth((int)((30d*scale)));
views.get("bteventovoltar").vw.setTop((int)((4d*scale)));
// Starts the label at 40*scale and ends it 20*scale short of the right edge, so the left button
// fits and the right button overlaps only its last 16*scale.
views.get("lbeventonome").vw.setWidth((int)((1d*width)-(60d*scale)));
views.get("lbeventonome").vw.setLeft((int)((40d*scale)));
views.get("lbeventonome").vw.setTop((int)((4d*scale)));
// Reads the header height set above, so the menu begins right under the header.
views.get("scrolleventomenu").vw.setTop((int)(views.get("paneleventotopo").vw.getHeight()));
views.get("scrolleventomenu").vw.setLeft((int)(0d*width));
views.get("scrolleventomenu").vw.setWidth((int)((1d*width)));
// Fills the space between header and footer: with height 800 and scale 2, 800 - (130 + 100) = 570.
views.get("scrolleventomenu").vw.setHeight((int)((1d*height)-(views.get("paneleventorodape").vw.getHeight()+views.get("paneleventotopo").vw.getHeight())));
views.get("lbhome").vw.setHeight((int)((30d*scale)));
views.get("lbhome").vw.setWidth((int)((100d*scale)));
views.get("lbhome").vw.setTop((int)((7d*scale)));
views.get("lbhome").vw.setLeft((int)((8d*scale)));
views.get("bthome").vw.setHeight((int)((20d*scale)));
views.get("bthome").vw.setWidth((int)((100d*scale)));
views.get("bthome").vw.setTop((int)((40d*scale)));
views.get("bthome").vw.setLeft((int)((8d*scale)));
views.get("btlerqrcode").vw.setHeight((int)((20d*scale)));
views.get("btlerqrcode").vw.setWidth((int)((110d*scale)));
views.get("btlerqrcode").vw.setTop((int)((40d*scale)));
// Centers the 110*scale wide button by moving it half its width left of the screen center.
views.get("btlerqrcode").vw.setLeft((int)((0.5d*width)-(55d*scale)));
views.get("lblerqrcode").vw.setHeight((int)((30d*scale)));
views.get("lblerqrcode").vw.setWidth((int)((110d*scale)));
views.get("lblerqrcode").vw.setTop((int)((7d*scale)));
views.get("lblerqrcode").vw.setLeft((int)((0.5d*width)-(55d*scale)));
views.get("bthelp").vw.setTop((int)((40d*scale)));
// Only top, left and height are set here, so the width comes from the scaled designer value.
views.get("bthelp").vw.setLeft((int)((1d*width)-(1d)-(80d*scale)));
views.get("bthelp").vw.setHeight((int)((20d*scale)));
views.get("lbhelp").vw.setHeight((int)((30d*scale)));
views.get("lbhelp").vw.setLeft((int)((1d*width)-(1d)-(80d*scale)));
views.get("lbhelp").vw.setTop((int)((7d*scale)));
}
}
