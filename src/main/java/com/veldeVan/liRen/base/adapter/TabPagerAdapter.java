package com.veldeVan.liRen.base.adapter;

import android.support.v4.app.FragmentManager;

import com.veldeVan.liRen.adapter.FragmentPagerAdapter;
import com.veldeVan.liRen.base.ui.BaseFragment;

/**
 * Pages a fixed array of fragments; the title at the same index labels each page's tab.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    public TabPagerAdapter(FragmentManager fm, BaseFragment[] fragments, String[] titles) {
        super(fm, fragments, titles);
    }
}
