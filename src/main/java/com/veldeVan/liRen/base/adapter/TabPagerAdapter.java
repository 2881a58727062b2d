package com.veldeVan.liRen.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.veldeVan.liRen.base.ui.BaseFragment;

/**
 * Pages a fixed array of fragments; the title at the same index labels each page's tab.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    private final BaseFragment[] fragments;
    private final String[] titles;

    public TabPagerAdapter(FragmentManager fm, BaseFragment[] fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
