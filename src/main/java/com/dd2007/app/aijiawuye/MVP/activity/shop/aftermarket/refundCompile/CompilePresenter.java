/*
 * Requests the refundable goods through CompileModel. The callback hides the progress bar and
 * parses the response into RefundQueryGoodsBean. It then sends the bean to the view on success or
 * shows the server message on failure, and a null parse result is dropped.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.aftermarket.refundCompile;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.RefundQueryGoodsBean;

public class CompilePresenter extends BasePresenter<CompileContract.View> implements CompileContract.Presenter {

    /**
     * Created in the constructor and used for the single request.
     */
    CompileContract.Model mModel;

    public CompilePresenter(String className) {
        mModel = new CompileModel(className);
    }


    @Override
    public void getQueryRefundGoods(String orderNo, String itemIds) {
        mModel.getQueryRefundGoods(orderNo, itemIds, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                RefundQueryGoodsBean bean = BaseResult.parseToT(response, RefundQueryGoodsBean.class);
                if (bean == null) {
                    return;
                }
                // Only successful beans reach queryRefundGoods, so the isState check there always
                // passes for calls from here.
                if (bean.isState()) {
                    getView().queryRefundGoods(bean);
                } else {
                    getView().showMsg(bean.getMsg());
                }
            }
        });
    }

}
