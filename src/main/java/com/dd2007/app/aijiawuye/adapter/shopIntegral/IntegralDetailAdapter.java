/*
 * Binds each points-history record to a list row showing the rule name, the creation time and a
 * signed points amount whose sign and color depend on the rule type.
 */
package com.dd2007.app.aijiawuye.adapter.shopIntegral;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.IntegralDetailListBean;

public class IntegralDetailAdapter extends BaseQuickAdapter<IntegralDetailListBean.DataBean, BaseViewHolder> {
    public IntegralDetailAdapter() {
        super(R.layout.integral_detail_list_item);
    }
    @Override
    protected void convert(BaseViewHolder helper, IntegralDetailListBean.DataBean item) {
        // Rule types below 8 are shown as gains with "+" in the theme red, and 8 or above as
        // deductions with "-" in gray. For example, type 3 with 20 points shows "+20" in red,
        // while type 9 with 20 points shows "-20" in gray.
        if(item.getRuleType()<8) {
            helper.setText(R.id.tv_detail_text, item.getRuleName())
                    .setText(R.id.tv_detail_time, item.getCreateTime())
                    .setText(R.id.tv_detail_number, "+" + item.getIntegral());
            TextView view = helper.getView(R.id.tv_detail_number);
            // Both branches set the color because rows are recycled, and a row reused from the
            // other branch would otherwise keep its old color.
            view.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.themeRed));
        }else{
            helper.setText(R.id.tv_detail_text, item.getRuleName())
                    .setText(R.id.tv_detail_time, item.getCreateTime())
                    .setText(R.id.tv_detail_number, "-" + item.getIntegral());
            TextView view = helper.getView(R.id.tv_detail_number);
            view.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.gray_999999));
        }
    }
}
