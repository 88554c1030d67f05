package com.dd2007.app.aijiawuye.adapter.cos;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;

//取消订单理由
public class ListSelectCancelContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 means no reason chosen yet.
     */
    private int select = -1;

    public ListSelectCancelContentAdapter() {
        super(R.layout.listitem_select_cancel_content, null);
    }

    /**
     * The previous row is redrawn before the new one so only one tick shows. The position passed
     * in is not range-checked.
     */
    public void setSelect(int select) {
        if (this.select != -1) {
            notifyItemChanged(this.select);
        }
        this.select = select;
        notifyItemChanged(this.select);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int position = helper.getAdapterPosition();
        if (position == select) {
            helper.setImageResource(R.id.iv_select, R.mipmap.radiobtn_selected_green);
        } else {
            helper.setImageResource(R.id.iv_select, R.mipmap.face_detail_normal);
        }
        helper.setText(R.id.tv_content, item);
    }
}
