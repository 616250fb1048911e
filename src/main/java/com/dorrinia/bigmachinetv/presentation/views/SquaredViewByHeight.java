/*
 * A FrameLayout whose width is forced exact from either its height or the screen width. When the
 * is_tablet integer resource is 1, the width is a third of the display width. Otherwise it is the
 * offered height times mWidthCoefficient, which defaults to 1.3. The height spec is passed on
 * unchanged.
 */
package com.dorrinia.bigmachinetv.presentation.views;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Display;
import android.widget.FrameLayout;

import com.dorrinia.bigmachinetv.R;

public class SquaredViewByHeight extends FrameLayout {
	private static final double HEIGHT_RATIO = 1;
	private float mWidthCoefficient = 1.3f;

	public SquaredViewByHeight(@NonNull Context context) {
		super(context);
	}

	public SquaredViewByHeight(@NonNull Context context, @NonNull AttributeSet attrs) {
		super(context, attrs);
	}

	public SquaredViewByHeight(@NonNull Context context, @NonNull AttributeSet attrs, int

			defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public SquaredViewByHeight(@NonNull Context context, @NonNull AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public float getWidthCoefficient() {
		return mWidthCoefficient;
	}

	/**
	 * The new coefficient is only read in onMeasure, so it applies on the next measure pass, and
	 * never while is_tablet is 1.
	 */
	public void setWidthCoefficient(float widthCoefficient) {
		this.mWidthCoefficient = widthCoefficient;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int is = getResources().getInteger(R.integer.is_tablet);
		// Example: with is_tablet not 1, a height of 300 and coefficient 1.3 give an exact width
		// of 390.
		int height = MeasureSpec.getSize(heightMeasureSpec);
		// On tablets the width is a third of the screen, otherwise it follows the height
		int newWidthSpec = MeasureSpec.makeMeasureSpec((int) is == 1 ? getWidthItem() : (int) (mWidthCoefficient / HEIGHT_RATIO * height),

				MeasureSpec.EXACTLY);
		super.onMeasure(newWidthSpec, heightMeasureSpec);
	}

	private int getWidthItem() {

		// The context is cast to Activity, so this view must be created with an Activity context
		// for the tablet path to measure.
		Display display = ((Activity) getContext()).getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		// size.x / 3 is integer division before widening to double, so a 1280-pixel display gives
		// 426.
		double px = size.x / 3;
		return (int)px;
	}
}
