/*
 * Binds a selectable list of group names, where isClicks holds one selected flag per row, indexed
 * by layout position. setNewData rebuilds the flags before handing the data to the base adapter
 * and selects row 0 when isSelect is true. updateClicks rebuilds the flags with one chosen row and
 * redraws the list. The type value picks the color scheme for selected and unselected rows.
 */
package com.dd2007.app.aijiawuye.adapter.cos;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CosMainItemsGroupResponse;

import java.util.ArrayList;
import java.util.List;

public class SingleGroupTextAdapter extends BaseQuickAdapter<CosMainItemsGroupResponse.DataBean, BaseViewHolder> {

    private Context mContext;

    //是否默认选中第一项
    private boolean isSelect = true;

    /**
     * Kept the same length as the data by setNewData and updateClicks; convert reads it by layout
     * position.
     */
    private List<Boolean> isClicks = new ArrayList<>();

    /**
     * Color scheme: 0 (the default) or 1; other values keep the initial colors in the two
     * background methods.
     */
    private int type;

    /**
     * Takes a caller-given layout, which must contain tv_content because convert writes to it.
     */
    public SingleGroupTextAdapter(int layoutResId, Context mContext) {
        super(layoutResId);
        this.mContext = mContext;
    }

    public SingleGroupTextAdapter(Context mContext) {
        super(R.layout.single_txt_center_list_5, null);
        this.mContext = mContext;
    }

    public SingleGroupTextAdapter(Context mContext, boolean isSelect) {
        super(R.layout.single_txt_center_list_5, null);
        this.mContext = mContext;
        this.isSelect = isSelect;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CosMainItemsGroupResponse.DataBean item) {
        helper.setText(R.id.tv_content, item.getGroupName());
        int position = helper.getLayoutPosition();
        if (isClicks.get(position)) {
            setCliskBackground(helper);
        } else {
            setUnCliskBackground(helper);
        }

    }

    /**
     * The flags are rebuilt before super.setNewData triggers rebinding. Three items with isSelect
     * true give [true, false, false], and null or empty data leaves the list empty.
     */
    @Override
    public void setNewData(@Nullable List<CosMainItemsGroupResponse.DataBean> data) {
        isClicks.clear();
        if (data != null) {
            if(!data.isEmpty()) {
                for (int i = 0; i < data.size(); i++) {
                    if (isSelect) {
                        if (i == 0) {
                            isClicks.add(true);
                        } else {
                            isClicks.add(false);
                        }
                    } else {
                        isClicks.add(false);
                    }
                }
            }
        }
        super.setNewData(data);
    }

    /**
     * Marks only the given position: position 1 of three rows gives [false, true, false]. A
     * position outside the data selects nothing.
     */
    public void updateClicks(int position) {
        isClicks.clear();
        for (int i=0; i<getData().size(); i++) {
            if (position == i) {
                isClicks.add(i, true);
            } else {
                isClicks.add(i, false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 设置item被选中的背景
     *
     * @param helper
     */
    private void setCliskBackground(BaseViewHolder helper) {
        int textColor = ContextCompat.getColor(mContext, R.color.themeGreen);
        int backColor = ContextCompat.getColor(mContext, R.color.white);
        // Type 0 gives a selected row white text on green, and type 1 gives it green text on
        // white; other types keep the defaults set just above.
        switch (type) {
            case 0:
                textColor = ContextCompat.getColor(mContext, R.color.white);
                backColor = ContextCompat.getColor(mContext, R.color.themeGreen);
                break;
            case 1:
                textColor = ContextCompat.getColor(mContext, R.color.themeGreen);
                backColor = ContextCompat.getColor(mContext, R.color.white);
                break;
        }

        setItemBackground(helper, textColor, backColor);
    }

    /**
     * 设置item未被选中的背景
     *
     * @param helper
     */
    private void setUnCliskBackground(BaseViewHolder helper) {
        int textColor = ContextCompat.getColor(mContext, R.color.black);
        int backColor = ContextCompat.getColor(mContext, R.color.white);
        // Unselected rows always have black text; type 1 uses a separate unselected background
        // color, and every other type uses white.
        switch (type) {
            case 0:
                textColor = ContextCompat.getColor(mContext, R.color.black);
                backColor = ContextCompat.getColor(mContext, R.color.white);
                break;
            case 1:
                textColor = ContextCompat.getColor(mContext, R.color.black);
                backColor = ContextCompat.getColor(mContext, R.color.color_top_category_unselect_bg);
                break;
        }
        setItemBackground(helper, textColor, backColor);
    }

    /**
     * 设置item的背景颜色
     *
     * @param helper
     * @param textColor
     * @param backColor
     */
    private void setItemBackground(BaseViewHolder helper, int textColor, int backColor) {
        helper.setTextColor(R.id.tv_content, textColor);
        // The background color is applied to the whole row view, not just the text view.
        helper.itemView.setBackgroundColor(backColor);
    }
}
