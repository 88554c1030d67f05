/*
 * Shows a single-choice list of delivery-method codes, and each row renders the label for its code
 * plus a green radio icon. The chosen row is the one whose adapter position equals selectPosition.
 * setSelectPosition moves the choice and rebinds only the affected rows.
 */
package com.dd2007.app.aijiawuye.adapter.cos;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;

public class ListSelectSendWayAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Holds the adapter position of the selected row, not a code, so it has to match the row order
     * of the data.
     */
    private int selectPosition = 0;

    public ListSelectSendWayAdapter(int selectPosition) {
        super(R.layout.listitem_select_send_way, null);
        this.selectPosition = selectPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Context context = helper.itemView.getContext();
        String sendWay = "";
        // Codes "1", "2" and "3" map to the express, in-store and door-to-door labels; any other
        // code leaves the label empty.
        switch (item) {
            case "1":
                sendWay = "快递";
                break;
            case "2":
                sendWay = "到店";
                break;
            case "3":
                sendWay = "上门";
                break;
        }
        helper.setText(R.id.tv_distribution, sendWay);
        ImageView imgSelect = helper.getView(R.id.img_select);
        if (selectPosition == helper.getAdapterPosition()) {
            imgSelect.setImageResource(R.mipmap.radiobtn_selected_green);
        } else {
            imgSelect.setImageResource(R.mipmap.radiobtn_normal_green);
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * 设置被选中的位置
     *
     * @param selectPosition 被选中的位置
     */
    public void setSelectPosition(int selectPosition) {
        //取消之前被选中的
        notifyItemChanged(this.selectPosition);
        //设置新的被选中的
        this.selectPosition = selectPosition;
        // Rebinding the new row after the old one redraws both radio icons; for example, moving
        // from 0 to 2 rebinds only rows 0 and 2.
        notifyItemChanged(this.selectPosition);
    }
}
