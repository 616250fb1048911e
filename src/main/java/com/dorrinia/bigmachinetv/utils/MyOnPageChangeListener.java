package com.dorrinia.bigmachinetv.utils;

import android.support.v4.view.ViewPager;

/**
 * Page change listener with empty callbacks, so callers override only the ones they need.
 */
public abstract class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
