package com.dd2007.app.aijiawuye.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.dd2007.app.aijiawuye.R;

/**
 * The row at the end of the shop lists that shows loading, a failed load or the end of the data.
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.custom_load_more_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
