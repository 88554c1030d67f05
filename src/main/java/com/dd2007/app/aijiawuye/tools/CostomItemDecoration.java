/*
 * Sets horizontal gaps for a three-column RecyclerView grid, choosing a column from the adapter
 * position modulo 3. The first column gets only a right gap of 2×space dp, the last only a left
 * gap of 2×space dp, and the middle space dp on both sides. Any two neighbours therefore sit
 * 3×space dp apart. For example, space 4 gives 12 dp between columns and no gap at the outer
 * edges.
 */
package com.dd2007.app.aijiawuye.tools;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CostomItemDecoration extends RecyclerView.ItemDecoration {

    private final String TAG = CostomItemDecoration.class.getSimpleName();
    /**
     * Kept as a float so space * 2 is computed before the dp-to-pixel conversion truncates.
     */
    private float space;

    private Context mContext;

    public CostomItemDecoration(int space, Context context) {
        super();
        this.space = space;
        mContext = context;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        // A view with no adapter position gives -1; -1 % 3 is -1 in Java, so it falls to the
        // middle-column branch.
        if (parent.getChildAdapterPosition(view) % 3 == 0) {
            outRect.left = 0;
            outRect.right = dpToPixel(space * 2, mContext);
        } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
            outRect.left = dpToPixel(space * 2, mContext);
            outRect.right = 0;
        } else {
            outRect.left = dpToPixel(space, mContext);
            outRect.right = dpToPixel(space , mContext);
        }
    }

    /**
     * Multiplies dp by screen density and truncates. For example, 3 dp at density 2.75 gives 8.25,
     * which becomes 8 px.
     */
    public int dpToPixel(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }
}
