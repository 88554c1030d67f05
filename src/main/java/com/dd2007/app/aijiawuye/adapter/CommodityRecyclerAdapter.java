/*
 * Lists building entries as centred one-line rows and highlights at most one selected row. The
 * parallel list isClicks holds one flag per data item. setNewData rebuilds it with every flag
 * false, and updateClicks rebuilds it so that only the given position is true and then redraws.
 * convert reads the flag at the row's layout position, so items and flags must stay the same
 * length.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.BuildingBean;

import java.util.ArrayList;
import java.util.List;

public class CommodityRecyclerAdapter extends BaseQuickAdapter<BuildingBean.DataBean,BaseViewHolder> {

    private Context mContext;
    /**
     * Selection flags, indexed like getData(); every bind reads the flag at the row's position.
     */
    private List<Boolean> isClicks =new ArrayList<>();

    public CommodityRecyclerAdapter(Context mContext) {
        super(R.layout.single_txt_center_list,null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildingBean.DataBean item) {
        helper.setText(R.id.tv_content,item.getName());
        // Every row is first reset to black text on white, because rows are recycled and a reused
        // row could otherwise keep the green highlight.
        helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext,R.color.black));
        helper.setBackgroundColor(R.id.tv_content,ContextCompat.getColor(mContext,R.color.white));
        helper.itemView.setBackgroundColor(Color.TRANSPARENT);
        int position = helper.getLayoutPosition();
        // The position must fall inside isClicks, so flags must have been built for the current
        // data before binding.
        if (isClicks.get(position)){
            helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext,R.color.white));
            helper.setBackgroundColor(R.id.tv_content,ContextCompat.getColor(mContext,R.color.themeGreen));
            helper.itemView.setBackgroundColor(Color.GREEN);
        }
    }


    @Override
    public void setNewData(@Nullable List<BuildingBean.DataBean> data) {
        super.setNewData(data);
        isClicks.clear();
        if (data != null) {
            for (int x = 0; x < data.size(); x++) {
                isClicks.add(false);
            }
        }
    }

    /**
     * 更新布尔集合
     * @param position
     */
    public void updateClicks(int position){
        // With 3 items and position 1, the flags become false, true, false; a position outside
        // 0..size-1 leaves every flag false.
        isClicks.clear();
        for (int y=0;y<getData().size();y++){
            if (position==y){
                isClicks.add(y, true);
            } else {
                isClicks.add(y,false);
            }
        }
        notifyDataSetChanged();
    }

}
