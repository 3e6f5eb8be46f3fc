/*
 * Wraps a support-library CardView as a B4A view whose content goes into one panel. Code creates
 * it through Initialize. The designer creates it through _initialize followed by
 * DesignerCreateView. Both paths add a panel filling the card as child 0, and getPanel reads that
 * child back. The other methods pass elevation, radius and padding straight to the card.
 */
package com.talnorix.mscardview;

import android.support.v7.widget.CardView;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

@BA.ShortName("MSCardView")
@BA.Version(0.93f)
@BA.Author("Example Author")
public class CardViewWrapper extends ViewWrapper<CardView> implements Common.DesignerCustomView{

	
	/**
	 * Shared by every getPanel call, so all returned wrappers are the same object.
	 */
	private PanelWrapper pw = new PanelWrapper();
	@Override
	public void Initialize(BA ba, String EventName) {
		super.Initialize(ba, EventName);
		
		PanelWrapper p = new PanelWrapper();
		p.Initialize(ba, EventName);
		
		// The panel becomes child 0, the index getPanel reads.
		getObject().addView(p.getObject(), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				
	}
	@Override
	@BA.Hide
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject){
		if (!keepOldObject) {			
			setObject(new CardView(ba.context));
			getObject().setUseCompatPadding(true);
	    }
	    // Passes true so the base keeps the card just set instead of replacing it.
	    super.innerInitialize(ba, eventName, true);
	}
	
	public PanelWrapper getPanel(){
		pw.setObject((ViewGroup)getObject().getChildAt(0));
		return pw;
	}
	
	public void setMaxElevation(float e){
		getObject().setMaxCardElevation(e);
	}
	
	public void setRadius(float r){
		getObject().setRadius(r);
	}
	
	public void setElevation(float e){
		getObject().setCardElevation(e);
	}
	
	public float getMaxElevation(){
		return getObject().getMaxCardElevation();
	}
	
	public float getRadius(){
		return getObject().getRadius();
	}
	
	public float getElevation(){
		return getObject().getCardElevation();
	}
	
	public void setContentPadding(int l, int t, int r, int b){
		getObject().setContentPadding(l, t, r, b);
	}
	
	@Override
	@BA.Hide
	public void _initialize(BA ba, Object t, String eventName){
		// Stored for DesignerCreateView, which uses ba.context and so must run after this.
		this.eventName = eventName.toLowerCase(BA.cul);
		this.ba = ba;
	}
	
	private BA ba;
	private String eventName;
	
	@Override
	public void DesignerCreateView(PanelWrapper base, LabelWrapper lw,
			  Map props) {		
		CardView cv = new CardView(ba.context);
		cv.setUseCompatPadding(true);
		
		PanelWrapper p = new PanelWrapper();
		p.Initialize(ba, eventName);
		
		cv.addView(p.getObject(), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		
		setObject(cv);
		
		// Makes the card fill the base panel at the base's current size.
		base.AddView(cv, 0, 0, base.getWidth(), base.getHeight());
	}
	
	
}
