// Stand-in for BaseRecyclerViewAdapterHelper's default load-more row (not served by a registry):
// three texts built in code, so the adapter needs no layout resource of its own.
package com.chad.library.adapter.base.loadmore;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class SimpleLoadMoreView extends LoadMoreView {

    private final int loadingId = View.generateViewId();
    private final int failId = View.generateViewId();
    private final int endId = View.generateViewId();

    @Override
    public View createView(ViewGroup parent) {
        FrameLayout layout = new FrameLayout(parent.getContext());
        int height = (int) (40 * parent.getResources().getDisplayMetrics().density);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        addText(layout, loadingId, "正在加载中...");
        addText(layout, failId, "加载失败，请点我重试");
        addText(layout, endId, "没有更多数据了");
        return layout;
    }

    private static void addText(FrameLayout layout, int id, String text) {
        TextView view = new TextView(layout.getContext());
        view.setId(id);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        layout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public int getLayoutId() {
        // This stub returns 0 here, while the library's SimpleLoadMoreView returns its own layout
        // resource. The rows come from createView instead.
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return loadingId;
    }

    @Override
    protected int getLoadFailViewId() {
        return failId;
    }

    @Override
    protected int getLoadEndViewId() {
        return endId;
    }
}
