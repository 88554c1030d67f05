/*
 * Renders one day of a sign-in list, showing either a finished or an undone layout inside the row
 * depending on whether that day is signed.
 */
package com.dd2007.app.aijiawuye.adapter.shopIntegral;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.IntegralSignInBean;

public class IntegralSignListAdapter extends BaseQuickAdapter<IntegralSignInBean.DataBean.DataListBean, BaseViewHolder> {
    public IntegralSignListAdapter() {
        super(R.layout.integral_sign_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralSignInBean.DataBean.DataListBean item) {
        // State 1 shows the finished layout and hides the undone one, and any other state does the
        // reverse. Setting both visibilities on each bind keeps a recycled row from showing both
        // layouts.
        if (item.getState() == 1) {
            helper.getView(R.id.ll_sign_finish_item).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_sign_undone_item).setVisibility(View.GONE);
            helper.setText(R.id.tv_sign_finish_text, item.getDate());
            // Both branches write the points to the same view, so 5 points show as "+5" either
            // way.
            helper.setText(R.id.tv_sign_undone_imgae, "+" + item.getIntegral());
        } else {
            helper.getView(R.id.ll_sign_finish_item).setVisibility(View.GONE);
            helper.getView(R.id.ll_sign_undone_item).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_sign_undone_text, item.getDate());
            helper.setText(R.id.tv_sign_undone_imgae, "+" + item.getIntegral());
        }
    }
}
