/*
 * Pages over views that already exist. instantiateItem attaches the view for a position to the
 * pager and returns that view as the page key. destroyItem detaches it, and isViewFromObject
 * matches view and key by identity.
 */
package com.veldeVan.liRen.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;

/**
 * Pages a fixed list of views. Titles are optional: with null titles the pages have none.
 */
public class ViewPagerAdapter extends PagerAdapter {

    private final List<? extends View> views;
    private final List<String> titles;

    public ViewPagerAdapter(List<? extends View> views) {
        this(views, null);
    }

    public ViewPagerAdapter(List<? extends View> views, @Nullable List<String> titles) {
        this.views = views;
        this.titles = titles;
    }

    public ViewPagerAdapter(View[] views, @Nullable String[] titles) {
        // The arrays are wrapped as fixed-size list views, and a null titles array stays null.
        this(Arrays.asList(views), titles == null ? null : Arrays.asList(titles));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key returned by instantiateItem is the view itself, so an identity check is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // The same view comes back each time its page is shown. addView needs it to have no
        // parent, which holds because destroyItem removed it.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // When titles is given, it must be at least as long as views.
        return titles == null ? null : titles.get(position);
    }
}
