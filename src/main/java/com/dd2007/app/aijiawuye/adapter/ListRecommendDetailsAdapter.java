/*
 * Shows reward records, each with a masked customer name, a reward type chosen by whether the
 * record has an order number, the creation time, and the cash-back amount prefixed with a plus
 * sign.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.RecommendDetailsResponse;

public class ListRecommendDetailsAdapter extends BaseQuickAdapter<RecommendDetailsResponse.DataBean, BaseViewHolder> {

    public ListRecommendDetailsAdapter() {
        super(R.layout.listitem_recommend_details, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendDetailsResponse.DataBean item) {
        bindDetails(helper, item);
    }

    protected void bindDetails(BaseViewHolder helper, RecommendDetailsResponse.DataBean details) {
        String indentNo = details.getIndentNo();
        // An empty or null order number yields 结算获取奖励; any order number yields 消费获取奖励.
        String typeName = TextUtils.isEmpty(indentNo) ? "结算获取奖励" : "消费获取奖励";

        // 隐藏部分客户名称
        String customerName = details.getCustomerName();
        // Empty names become "*"; names of 1 to 4 characters lose their first character, so "ABCD"
        // becomes "*BCD" and "A" becomes "*"; longer names keep only their last four behind "**",
        // so "ABCDEFG" becomes "**DEFG".
        if (TextUtils.isEmpty(customerName))
            customerName = "*";
        else
            customerName = customerName.length() > 0 && customerName.length() <= 4 ? "*" + customerName.substring(1, customerName.length()) : "**" + customerName.substring(customerName.length() - 4, customerName.length());

        helper.setText(R.id.tv_reward_title, customerName + "  " + typeName)
                .setText(R.id.tv_reward_time, details.getCreateTime())
                .setText(R.id.tv_reward_money, "+" + details.getCashBackMoney());
    }

}
