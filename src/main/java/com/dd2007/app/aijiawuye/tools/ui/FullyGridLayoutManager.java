package com.dd2007.app.aijiawuye.tools.ui;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid that shows all its cells when it sits inside a scrolling page: with wrap_content height
 * it measures every row, which the support RecyclerView's auto-measure already does.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
