package com.dd2007.app.aijiawuye.tools.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A list that shows all its rows when it sits inside a scrolling page: with wrap_content height
 * it measures every row, which the support RecyclerView's auto-measure already does.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
