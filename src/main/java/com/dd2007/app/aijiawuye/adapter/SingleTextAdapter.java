/*
 * Shows a single-select list of category names, keeping one Boolean per position in isClicks to
 * choose highlighted or plain colours. setNewData builds the flags with the first entry selected,
 * and updateClicks moves the selection to another position and redraws. convert reads the flag at
 * the row's layout position, so the flag list has to stay as long as the data. type picks the
 * colour scheme.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopCategoryBean;

import java.util.ArrayList;
import java.util.List;

public class SingleTextAdapter extends BaseQuickAdapter<ShopCategoryBean.DataBean, BaseViewHolder> {
    /**
     * Parallel to getData(), index for index.
     */
    private List<Boolean> isClicks = new ArrayList<>();
    private Context mContext;
    /**
     * Schemes 0 and 1 are handled; any other value keeps the defaults set at the top of each
     * colour method.
     */
    private int type ;
    
    public SingleTextAdapter(Context context) {
        super(R.layout.single_txt_center_list, null);
        mContext = context;
    }
    
    /**
     * This constructor passes no initial data to the base class.
     */
    public SingleTextAdapter(int layoutId,Context context) {
        super(layoutId);
        mContext = context ;
    }
    
    public void setType(int type){
        this.type = type ;
    }
    
    @Override protected void convert(BaseViewHolder helper, ShopCategoryBean.DataBean item) {
        helper.setText(R.id.tv_content, item.getCategory_name());
        int layoutPosition = helper.getLayoutPosition();
        // Depends on setNewData or updateClicks having built a flag for this position.
        if (isClicks.get(layoutPosition)) {
            setCliskBackground(helper);
        } else {
            setUnCliskBackground(helper);
            
        }
    }
    
    @Override public void setNewData(@Nullable List<ShopCategoryBean.DataBean> data) {
        // The first category starts selected. The flags replace whatever the list held.
        isClicks.clear();
        if (data != null && !data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                if (i == 0) {
                    isClicks.add(true);
                } else {
                    isClicks.add(false);
                }
            }
        }
        // The flags are built before the base class takes the data, so they exist by the time rows
        // bind.
        super.setNewData(data);
    }
    
    public void updateClicks(int pos) {
        isClicks.clear();
        // Example: with 4 entries, updateClicks(2) gives [false, false, true, false]; a pos
        // outside 0..3 leaves every flag false.
        for (int i = 0; i < getData().size(); i++) {
            if (pos == i) {
                isClicks.add(i, true);
            } else {
                isClicks.add(i, false);
            }
        }
        notifyDataSetChanged();
    }
    
    private void setCliskBackground(BaseViewHolder helper) {
        
        // These defaults match the type 1 selected colours.
        int textColor = ContextCompat.getColor(mContext, R.color.themeGreen);
        int bgColor = ContextCompat.getColor(mContext, R.color.white);
        switch (type) {
        case 0:
            textColor = ContextCompat.getColor(mContext, R.color.white);
            bgColor = ContextCompat.getColor(mContext, R.color.themeGreen);
            break;
        case 1:
            textColor = ContextCompat.getColor(mContext, R.color.themeGreen);
            bgColor = ContextCompat.getColor(mContext, R.color.white);
            break;
        }
        setItemBackground(helper, textColor, bgColor);
    }
    
    private void setUnCliskBackground(BaseViewHolder helper) {
        // These defaults match the type 0 unselected colours.
        int textColor = ContextCompat.getColor(mContext, R.color.black);
        int bgColor = ContextCompat.getColor(mContext, R.color.white);
    
        switch (type) {
        case 0:
            textColor = ContextCompat.getColor(mContext, R.color.black);
            bgColor = ContextCompat.getColor(mContext, R.color.white);
            break;
        case 1:
            textColor = ContextCompat.getColor(mContext, R.color.black);
            bgColor = ContextCompat.getColor(mContext, R.color.color_top_category_unselect_bg);
            break;
        }
        setItemBackground(helper, textColor, bgColor);
    }
    
    private void setItemBackground(BaseViewHolder helper, int textColor, int bgColor) {
        helper.setTextColor(R.id.tv_content, textColor);
        helper.itemView.setBackgroundColor(bgColor);
    }
}
