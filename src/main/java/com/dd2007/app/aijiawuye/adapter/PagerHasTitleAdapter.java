/*
 * Serves a fixed list of views to a ViewPager. Each view is attached when its page is made and
 * detached when the pager drops it, and titles are looked up by the same index.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of ready-made views, each with the title at the same index.
 */
public class PagerHasTitleAdapter extends PagerAdapter {

    private final List<View> views;
    private final List<String> titles;

    public PagerHasTitleAdapter(List<View> views, List<String> titles) {
        this.views = views;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page's key is the view itself, since instantiateItem returns it.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // The view must have no parent yet; a view already added elsewhere makes addView throw.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view is only detached; it stays in the list and is added again when the page comes
        // back.
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as views.
        return titles.get(position);
    }
}
