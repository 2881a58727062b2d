package com.veldeVan.liRen.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.veldeVan.liRen.base.ui.BaseFragment;

/**
 * Pages a fixed array of fragments, without titles.
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {

    private final BaseFragment[] fragments;

    public BaseFragmentAdapter(FragmentManager fm, BaseFragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
