/*
 * Lists balance-change records, each showing its time and a signed amount. A chargeType of 0
 * counts as money added and any other value as money spent.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.OneCardBlanceDetailedResponse;

public class ListBalanceDetailedAdapter extends BaseQuickAdapter<OneCardBlanceDetailedResponse.DataBean,BaseViewHolder> {

    public ListBalanceDetailedAdapter() {
        super(R.layout.item_balance_detailed);
    }

    @Override
    protected void convert(BaseViewHolder helper, OneCardBlanceDetailedResponse.DataBean item) {
        Context context = helper.itemView.getContext();
        helper.setText(R.id.tv_time,item.getChargeTime());
        TextView money= helper.getView(R.id.tv_money);
        //根据type判断金额前置 +  -
        if (item.getChargeType() == 0){
            helper.setText(R.id.tv_money,"+" +item.getChargeNumber());
            helper.setTextColor(R.id.tv_money,context.getResources().getColor(R.color.themeGreen));
        } else {
            helper.setText(R.id.tv_money,"-" +item.getChargeNumber());
            helper.setTextColor(R.id.tv_money,context.getResources().getColor(R.color.black));
        }

    }

}
