/*
 * Each of the three ViewPager callbacks (scroll offsets, selected position, scroll state) is a
 * no-op here, so subclasses override only the ones they react to.
 */
package com.veldeVan.liRen.base.listener;

import android.support.v4.view.ViewPager;

/**
 * A page change listener with empty bodies, so subclasses override only what they need.
 */
public class BaseOnPageChangeListener implements ViewPager.OnPageChangeListener {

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
