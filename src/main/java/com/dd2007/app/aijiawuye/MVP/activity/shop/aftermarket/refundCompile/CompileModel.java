/*
 * Sends the refund goods query as a POST built by BaseModel's initBaseOkHttpCosPOST to
 * UrlStore.Cos.queryRefundGoodsByOrderNo. It passes orderNo and itemIds as parameters and hands
 * the response to the presenter's callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.aftermarket.refundCompile;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class CompileModel extends BaseModel implements CompileContract.Model {

    /**
     * className goes to BaseModel unchanged.
     */
    public CompileModel(String className) {
        super(className);
    }


    @Override
    public void getQueryRefundGoods(String orderNo, String itemIds, BasePresenter<CompileContract.View>.MyStringCallBack callBack) {
        BaseApplication.getUser_2().getMobileToken();
        initBaseOkHttpCosPOST()
                .url(UrlStore.Cos.queryRefundGoodsByOrderNo)
                .addParams("orderNo", orderNo)
                .addParams("itemIds", itemIds)
                .build()
                .execute(callBack);
    }

}
