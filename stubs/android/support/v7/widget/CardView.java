// Stand-in for the support library's CardView: a FrameLayout with the card members that are called.
package android.support.v7.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
	private float maxElevation, radius;

	public CardView(Context context) {
		super(context);
	}

	public void setUseCompatPadding(boolean useCompatPadding) {
		// No shadow is drawn here, so there is no room to keep for one.
	}

	public void setMaxCardElevation(float elevation) {
		maxElevation = elevation;
	}

	public float getMaxCardElevation() {
		return maxElevation;
	}

	public void setCardElevation(float elevation) {
		setElevation(elevation);
	}

	public float getCardElevation() {
		return getElevation();
	}

	public void setRadius(float radius) {
		this.radius = radius;
	}

	public float getRadius() {
		return radius;
	}

	public void setContentPadding(int left, int top, int right, int bottom) {
		setPadding(left, top, right, bottom);
	}
}
