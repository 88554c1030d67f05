/*
 * Drives the order-confirmation screen by pairing each view action with one model request. Each
 * success callback hides the view's progress bar, parses the string into a response type and
 * passes the result to the view. A null parse result ends the callback without telling the view
 * anything. For address and order responses, a false state shows the server message instead. Error
 * callbacks only call the base handler.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.confirmOrders;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CountOrderAmountResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SubmitOrderResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserAddressResponse;

import java.util.List;

import okhttp3.Call;

public class ConfirmOrdersNewPresenter extends BasePresenter<ConfirmOrdersNewContract.View> implements ConfirmOrdersNewContract.Presenter {
     /**
      * Set once in the constructor with the caller's token; every request goes through it.
      */
     ConfirmOrdersNewContract.Model mModel;

    public ConfirmOrdersNewPresenter(String token) {
        mModel = new ConfirmOrdersNewModel(token);
    }

    @Override
    public void getUserAddress() {
        mModel.getUserAddress(new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                // A null here means the string did not parse, and the view gets no address and no
                // message.
                UserAddressResponse userAddressResponse = UserAddressResponse.parseToT(response, UserAddressResponse.class);
                if (userAddressResponse == null) {
                    return;
                }
                if (userAddressResponse.isState()) {
                    List<UserAddressResponse.DataBean> list = userAddressResponse.getData();
                    if (list != null && !list.isEmpty()) {
                       UserAddressResponse.DataBean basicAddress = null;
                        // The loop has no break, so the last entry flagged 1 wins: flags [0, 1, 1]
                        // pick index 2. If no entry is flagged, the first entry is used. A null or
                        // empty list leaves the view unchanged.
                        for (int i = 0; i < list.size(); i++) {
                            if(list.get(i).getDefaultAddress() == 1){
                                basicAddress = list.get(i);
                            }
                        }
                        if(basicAddress == null){
                            basicAddress = list.get(0);
                        }

                        getView().setUserAddress(basicAddress);
                    }
                } else {
                    getView().showMsg(userAddressResponse.getMsg());
                }

            }
        });

    }


    @Override
    public void countOrderAmount(String items, String userAreaId) {
        mModel.countOrderAmount(items, userAreaId, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                // Unlike the other callbacks, this one checks no state flag, so any response that
                // parses is shown as the amount.
                CountOrderAmountResponse countOrderAmountResponse = BaseResult.parseToT(response, CountOrderAmountResponse.class);
                if (countOrderAmountResponse == null) {
                    return;
                }
                getView().setOrderAmount(countOrderAmountResponse);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    @Override
    public void cartSubmitOrder(String token, String userAreaId, String items) {
        // The token is forwarded to the model, which sends only the area id and items as form
        // fields.
        mModel.cartSubmitOrder(token, userAreaId, items, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                SubmitOrderResponse submitOrderResponse = SubmitOrderResponse.parseToT(response, SubmitOrderResponse.class);
                if (submitOrderResponse == null) {
                    return;
                }
                if (submitOrderResponse.isState()) {

                    // On success the view gets the price to pay and the main order id, which
                    // together let it move on to payment.
                    SubmitOrderResponse.DataBean dataBean = submitOrderResponse.getData();
                    getView().setOrderId(dataBean.getPayPrice(), dataBean.getMainId());
                } else {
                    getView().showMsg(submitOrderResponse.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    @Override
    public void addOrder(String items, String userAreaId) {
        // Same response handling as cartSubmitOrder, but it starts from the area id and items
        // alone, with no token argument.
        mModel.addOrder(items, userAreaId, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                SubmitOrderResponse submitOrderResponse = SubmitOrderResponse.parseToT(response, SubmitOrderResponse.class);
                if (submitOrderResponse == null) {
                    return;
                }
                if (submitOrderResponse.isState()) {

                    SubmitOrderResponse.DataBean dataBean = submitOrderResponse.getData();
                    getView().setOrderId(dataBean.getPayPrice(), dataBean.getMainId());
                } else {
                    getView().showMsg(submitOrderResponse.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

}
