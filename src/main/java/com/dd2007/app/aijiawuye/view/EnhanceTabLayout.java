package com.dd2007.app.aijiawuye.view;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A tab row whose tabs are added one by one with their titles. Choosing a tab shows its page in
 * the linked ViewPager; the page's own changes reach the tabs through the TabLayout's page
 * listener, which the screen adds itself.
 */
public class EnhanceTabLayout extends FrameLayout {

    private final TabLayout mTabLayout;

    public EnhanceTabLayout(Context context) {
        this(context, null);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTabLayout = new TabLayout(context);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        addView(mTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addTab(String title) {
        mTabLayout.addTab(mTabLayout.newTab().setText(title));
    }

    /** Keeps the tabs that were added; unlike TabLayout's own method it does not rebuild them. */
    public void setupWithViewPager(ViewPager viewPager) {
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    public TabLayout getTabLayout() {
        return mTabLayout;
    }
}
