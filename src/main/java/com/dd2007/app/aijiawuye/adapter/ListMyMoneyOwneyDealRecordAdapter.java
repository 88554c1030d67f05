/*
 * Binds the owner's money records. Each row shows a time, a description and an amount, green with
 * a plus sign when state is 0 and black with a minus sign otherwise.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.OwnerDealRecordResponse;

public class ListMyMoneyOwneyDealRecordAdapter extends BaseQuickAdapter<OwnerDealRecordResponse.DataBean, BaseViewHolder> {

    private final Context context;

    public ListMyMoneyOwneyDealRecordAdapter(Context context) {
        super(R.layout.listitem_owney_deal_record, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OwnerDealRecordResponse.DataBean item) {

        helper.setText(R.id.tv_owney_time, item.getCreateTime());

        TextView money = helper.getView(R.id.tv_owney_money);

        // State 0 counts as incoming. For example, a getMoney() value that prints as 12.5 shows
        // "+12.5" in green, while any other state shows "-12.5" in black.
        if (item.getState() == 0) {
            money.setTextColor(context.getResources().getColor(R.color.themeGreen));
            money.setText("+"+item.getMoney() + "");
        } else {
            money.setTextColor(context.getResources().getColor(R.color.black));
            money.setText("-" +item.getMoney() + "");
        }

        helper.setText(R.id.tv_owney_type, item.getGoodsDestial());
    }
}
