package com.dd2007.app.aijiawuye.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * The order list pages by state, one titled fragment each.
 */
public class OrderTypePagerAdapter extends PagerHasTitleFragmentAdapter {

    public OrderTypePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
