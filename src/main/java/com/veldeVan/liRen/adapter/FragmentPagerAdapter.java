/*
 * Serves ViewPager pages from a fixed array of fragments built by the caller. The page count is
 * the array length, and a position indexes both arrays directly.
 */
package com.veldeVan.liRen.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.veldeVan.liRen.base.ui.BaseFragment;

/**
 * Pages a fixed array of fragments. Titles are optional: with null titles the pages have none.
 */
public class FragmentPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    private final BaseFragment[] fragments;
    private final String[] titles;

    public FragmentPagerAdapter(FragmentManager fm, BaseFragment[] fragments, @Nullable String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // The caller's instance is returned, not a new one, so a position always maps to the same
        // fragment object.
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // When titles is given, it must be at least as long as fragments, or this index goes out
        // of range.
        return titles == null ? null : titles[position];
    }
}
