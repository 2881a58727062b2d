/*
 * Used for pagers without tab titles. It passes null titles, so getPageTitle returns null for
 * every page.
 */
package com.veldeVan.liRen.base.adapter;

import android.support.v4.app.FragmentManager;

import com.veldeVan.liRen.adapter.FragmentPagerAdapter;
import com.veldeVan.liRen.base.ui.BaseFragment;

/**
 * Pages a fixed array of fragments, without titles.
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {

    public BaseFragmentAdapter(FragmentManager fm, BaseFragment[] fragments) {
        super(fm, fragments, null);
    }
}
