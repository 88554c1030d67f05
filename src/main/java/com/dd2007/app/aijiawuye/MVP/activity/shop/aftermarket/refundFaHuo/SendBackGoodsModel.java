/*
 * Builds the two send-back POST requests on the base COS request builder and hands each response
 * to the presenter's callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.aftermarket.refundFaHuo;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class SendBackGoodsModel extends BaseModel implements SendBackGoodsContract.Model {
    public SendBackGoodsModel(String className) {
        super(className);
    }

    @Override
    public void fahuo(String refundId, String refundExpressNo,String deliveryTypeId,String deliveryTypeName , BasePresenter<SendBackGoodsContract.View>.MyStringCallBack stringCallBack) {
        // All four values are sent as named parameters whose keys match the argument names; only
        // the activity checks them for emptiness, and it does not check deliveryTypeId.
        initBaseOkHttpCosPOST()
                .url(UrlStore.Cos.fahuo)
                .addParams("refundId", refundId)
                .addParams("refundExpressNo", refundExpressNo)
                .addParams("deliveryTypeId", deliveryTypeId)
                .addParams("deliveryTypeName", deliveryTypeName)
                .build()
                .execute(stringCallBack);
    }

    @Override
    public void queryAllDelivery(BasePresenter<SendBackGoodsContract.View>.MyStringCallBack stringCallBack) {
        // Posts to the courier-list URL with no parameters.
        initBaseOkHttpCosPOST()
                .url(UrlStore.Cos.queryAllDelivery)
                .build()
                .execute(stringCallBack);
    }
}
