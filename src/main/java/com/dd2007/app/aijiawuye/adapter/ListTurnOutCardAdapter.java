/*
 * Lists the user's cards with their card number and balance, labelling each card by its numeric
 * type.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.AllChargeCardResponse;

public class ListTurnOutCardAdapter extends BaseQuickAdapter<AllChargeCardResponse.DataBean, BaseViewHolder> {

    private Context mContext;

    public ListTurnOutCardAdapter(Context mContext) {
        super(R.layout.item_balance_detailed);
        this.mContext = mContext;
    }

    /**
     * Takes a custom layout, which must contain tv_time and tv_money.
     */
    public ListTurnOutCardAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllChargeCardResponse.DataBean item) {
        // Only type 1 is labelled "一卡通"; every other value is labelled "充电卡".
        if (item.getType() == 1) {
            helper.setText(R.id.tv_time, "一卡通:" + item.getCardNo());
        } else {
            helper.setText(R.id.tv_time, "充电卡:" + item.getCardNo());
        }
        // The balance is joined as given, so card money 12.5 shows "余额:12.5元".
        helper.setText(R.id.tv_money, "余额:" + item.getCardMoney() + "元");
        // Balance text is always red, resolved from the row view's context.
        helper.setTextColor(R.id.tv_money, helper.itemView.getContext().getResources().getColor(R.color.themeRed));
    }
}
