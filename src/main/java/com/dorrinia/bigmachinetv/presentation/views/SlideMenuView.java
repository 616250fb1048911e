/*
 * Holds a menu display mode, one of three enum values, and an associated View through plain
 * accessors, with no behaviour of its own.
 */
package com.dorrinia.bigmachinetv.presentation.views;

import android.view.View;

public class SlideMenuView {
	public enum MODE_MENU {HIDE, SHOW_FULL, SHOW_SHORT}
	/**
	 * Null until setMode is called, since no default is assigned.
	 */
	private MODE_MENU mode;
	private View mSlideUp;

	public MODE_MENU getMode() {
		return mode;
	}

	public void setMode(MODE_MENU mode) {
		this.mode = mode;
	}

	public View getSlideUp() {
		return mSlideUp;
	}

	public void setSlideUp(View slideUp) {
		mSlideUp = slideUp;
	}
}
