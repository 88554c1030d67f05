/*
 * Gives every RecyclerView item the same fixed inset on each side. RecyclerView asks
 * getItemOffsets for each child while laying it out and adds the rect around the item, so the
 * spaces of neighbouring items add up.
 */
package com.dd2007.app.aijiawuye.tools.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves the given space, in pixels, on each side of every item.
 */
public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public RecyclerViewSpacesItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The same rect goes to every position, so the first and last items get the outer space
        // too; top 10 and bottom 10 leave 20 pixels between two rows.
        outRect.set(left, top, right, bottom);
    }
}
