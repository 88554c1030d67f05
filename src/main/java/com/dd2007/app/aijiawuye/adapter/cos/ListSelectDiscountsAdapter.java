package com.dd2007.app.aijiawuye.adapter.cos;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PreferentialListBean;

//选择优惠券
public class ListSelectDiscountsAdapter extends BaseQuickAdapter<PreferentialListBean, BaseViewHolder> {
    /**
     * Row 0 starts selected, and there is no unselected state.
     */
    private int selectPosition = 0;

    public ListSelectDiscountsAdapter() {
        super(R.layout.listitem_select_send_way);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreferentialListBean item) {
        // An entry with empty content stands for the "no coupon" choice.
        if (TextUtils.isEmpty(item.getPreferentialContent())) {
            helper.setText(R.id.tv_distribution, "不使用优惠券");
        } else {
            helper.setText(R.id.tv_distribution, item.getPreferentialContent());
        }

        ImageView img_select = helper.getView(R.id.img_select);
        if (selectPosition == helper.getAdapterPosition()) {
            img_select.setImageResource(R.mipmap.radiobtn_selected_green);
        } else {
            img_select.setImageResource(R.mipmap.radiobtn_normal_green);
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * The old row and then the new row are redrawn so the tick moves. Choosing the same row just
     * redraws it twice.
     */
    public void setSelectPosition(int selectPosition) {
        notifyItemChanged(this.selectPosition);
        this.selectPosition = selectPosition;
        notifyItemChanged(this.selectPosition);
    }
}
