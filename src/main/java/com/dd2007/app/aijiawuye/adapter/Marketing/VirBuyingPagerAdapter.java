/*
 * Serves a ViewPager with fragments from a caller-supplied list, one page per element in list
 * order. getItem returns the instance already in the list instead of creating one.
 */
package com.dd2007.app.aijiawuye.adapter.Marketing;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class VirBuyingPagerAdapter extends FragmentStatePagerAdapter {
    public Context mContent;
    public List<Fragment> list;

    public VirBuyingPagerAdapter(FragmentManager fm, Context mContent, List<Fragment> list) {
        super(fm);
        this.mContent = mContent;
        this.list = list;
    }

    @Override
    public Fragment getItem(int i) {
        // Index i is the page index, e.g. page 0 is list.get(0).
        return list.get(i);
    }

    @Override
    public int getCount() {
        // Null and empty both give zero pages.
        if (list == null || list.size() == 0 ){
            return 0;
        }
        return list.size();
    }
}
