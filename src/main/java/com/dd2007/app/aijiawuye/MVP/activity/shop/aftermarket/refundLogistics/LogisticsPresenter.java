/*
 * Turns a refund id into a logistics request through LogisticsModel and routes the reply. The
 * response string is parsed into RefundLogisticsListBean. A true state sends the bean to the view,
 * and a false state shows the server's message. The model is created in the constructor from the
 * activity's class name.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.aftermarket.refundLogistics;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.RefundLogisticsListBean;

public class LogisticsPresenter extends BasePresenter<LogisticsConterct.View> implements LogisticsConterct.Presenter {

    LogisticsConterct.Model mModel;

    public LogisticsPresenter(String className) {
        mModel = new LogisticsModel(className);
    }

    @Override
    public void queryRefundOrderLogisticsInfo(String refundId) {

        mModel.queryRefundOrderLogisticsInfo(refundId, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                // Base callback handling runs before this screen's own handling.
                super.onResponse(response, id);
                // The progress bar is hidden before parsing, so it also goes away when parsing
                // yields null.
                getView().hideProgressBar();
                RefundLogisticsListBean mGoodsListBean = BaseResult.parseToT(response, RefundLogisticsListBean.class);
                // An unparsable reply ends silently, with no message and no view update.
                if (mGoodsListBean == null) {
                    return;
                }
                if (mGoodsListBean.isState()) {
                    getView().setQueryRefundOrderLogisticsInfo(mGoodsListBean);
                } else {
                    // On a false state, the server's msg text is the only feedback shown.
                    getView().showMsg(mGoodsListBean.getMsg());
                }
            }
        });
    }
}
