/*
 * Sets spacing between items of a grid with count columns, choosing the column from adapter
 * position modulo count. The first column gets only a right offset of space, the last only a left
 * offset of space, and any other column space/2 per side. Every item also gets bottomSpace below
 * it. All values are raw pixels with no density conversion.
 */
package com.dd2007.app.aijiawuye.tools;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 子item使用Recyclerview，每个是两列或者三列的，设置他们之间的间隔
 *
 */
public class CostomTwoOrThreeItemDecoration extends RecyclerView.ItemDecoration {

    private final String TAG = CostomTwoOrThreeItemDecoration.class.getSimpleName();
    /**
     * count must be non-zero, since getItemOffsets takes position % count.
     */
    private int space, bottomSpace, count;

    /**
     * @param space       中间间隔
     * @param bottomSpace item底部间隔
     * @param count       一行item数量
     */
    public CostomTwoOrThreeItemDecoration(int space, int bottomSpace, int count) {
        super();
        this.space = space;
        this.bottomSpace = bottomSpace;
        this.count = count;
    }

    /**
     * 没有设置底部间隔，底部间隔为0
     *
     * @param space
     * @param count
     */
    public CostomTwoOrThreeItemDecoration(int space, int count) {
        // Delegates with bottomSpace 0, so rows have no vertical gap.
        this(space, 0, count);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // With count 2, neighbours sit 2×space apart; with count 3 they sit 1.5×space apart (space
        // + space/2). Integer division makes space 5 give 2 per middle side. With count 1 every
        // position % 1 is 0, so each item takes this branch.
        if (parent.getChildAdapterPosition(view) % count == 0) {
            outRect.left = 0;
            outRect.right = space;
        } else if (parent.getChildAdapterPosition(view) % count == count - 1) {
            outRect.left = space;
            outRect.right = 0;
        } else {
            outRect.left = space / 2;
            outRect.right = space / 2;
        }
        // Applied to every item regardless of column.
        outRect.bottom = bottomSpace;
    }
}
