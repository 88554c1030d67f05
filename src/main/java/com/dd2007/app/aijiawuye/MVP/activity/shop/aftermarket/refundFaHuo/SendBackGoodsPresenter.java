/*
 * Turns SendBackGoodsActivity's submit and courier-list actions into model requests and maps each
 * raw reply back onto the view. Both callbacks take the same path. The base callback runs first,
 * then the progress bar is hidden and the response string is parsed into the expected type. After
 * that, either the view's success method runs or showMsg shows the server's message.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.aftermarket.refundFaHuo;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.QueryAllDeliveryBean;

public class SendBackGoodsPresenter extends BasePresenter<SendBackGoodsContract.View> implements SendBackGoodsContract.Presenter {
    SendBackGoodsContract.Model mModel;

    public SendBackGoodsPresenter(String className) {
        // The class name from the activity is passed straight to the model's base constructor.
        mModel = new SendBackGoodsModel(className);
    }

    @Override
    public void fahuo(String refundId, String refundExpressNo,String deliveryTypeId,String deliveryTypeName ) {
        mModel.fahuo(refundId, refundExpressNo,deliveryTypeId,deliveryTypeName, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                BaseResult responseData = BaseResult.parseToT(response, BaseResult.class);
                // A reply that cannot be parsed gives null and returns with no message, so the
                // user only sees the progress bar disappear.
                if (null == responseData) return;
                if (responseData.isState()) {
                    getView().setFahuo(responseData);
                } else {
                    getView().showMsg(responseData.getMsg());
                }
            }
        });
    }

    @Override
    public void queryAllDelivery() {
        mModel.queryAllDelivery( new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                QueryAllDeliveryBean allDeliveryBean = BaseResult.parseToT(response, QueryAllDeliveryBean.class);
                if (null == allDeliveryBean) return;
                if (allDeliveryBean.isState()) {
                    getView().setQueryAllDelivery(allDeliveryBean);
                } else {
                    getView().showMsg(allDeliveryBean.getMsg());
                }
            }
        });
    }
}
