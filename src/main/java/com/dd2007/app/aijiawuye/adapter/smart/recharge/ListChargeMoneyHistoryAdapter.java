/*
 * Binds each charge-money history record to one list row, showing its operation time, its amount
 * and its card number; the constructor passes no initial data, so rows appear only once data is
 * handed to the base adapter.
 */
package com.dd2007.app.aijiawuye.adapter.smart.recharge;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.ChargeMoneyHistoryResponse;

public class ListChargeMoneyHistoryAdapter extends BaseQuickAdapter<ChargeMoneyHistoryResponse.DataBean, BaseViewHolder> {
    public ListChargeMoneyHistoryAdapter() {
        super(R.layout.listitem_chargemoney_history, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeMoneyHistoryResponse.DataBean item) {

        // The amount is turned into text by string concatenation with the yuan suffix, so whatever
        // getInmoney returns is printed as is, e.g. 50 becomes "50元".
        helper.setText(R.id.tv_optTime, item.getOptTime())
                .setText(R.id.tv_inmoney, item.getInmoney()+"元")
                .setText(R.id.tv_card_no,item.getCardno());
    }
}
