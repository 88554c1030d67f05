/*
 * Binds coupon rows: it maps the numeric coupon type to a shop, product or platform label and
 * builds a validity text. It fills in the amount, content, type and time, and exposes the claim
 * button as a child click for the hosting screen.
 */
package com.dd2007.app.aijiawuye.adapter.cos;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PreferentialListBean;

public class ListStoreDiscountCouponAdapter extends BaseQuickAdapter<PreferentialListBean, BaseViewHolder> {

    public ListStoreDiscountCouponAdapter() {
        super(R.layout.listitem_store_coupon, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreferentialListBean item) {
        String preferentialType = "";
        // Types 1, 2 and 3 have labels; any other type shows an empty label.
        switch (item.getPreferentialType()) {
            case 1:
                preferentialType = "店铺优惠券";
                break;
            case 2:
                preferentialType = "商品优惠券";
                break;
            case 3:
                preferentialType = "平台优惠券";
                break;
        }
        String time = "";
        // Validity "2" means relative validity: a ceDateNum of 7 gives the "valid 7 days after
        // claiming" text. Any other value shows the start and end dates joined by a hyphen.
        if (item.getCouponEffective().equals("2")) {
            time = "领取后" + item.getCeDateNum() + "天有效";
        } else {
            time = item.getStartDate() + "-" + item.getEndDate();
        }

        helper.setText(R.id.tv_preferentialAmount, item.getPreferentialAmount())
                .setText(R.id.tv_preferentialName, item.getPreferentialContent())
                .setText(R.id.tv_preferentialType, preferentialType)
                .setText(R.id.tv_preferentialTime, time);
        helper.addOnClickListener(R.id.tv_get);
    }
}
