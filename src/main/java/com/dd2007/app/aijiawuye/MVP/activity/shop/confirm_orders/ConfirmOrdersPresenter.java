/*
 * Runs the order confirmation screen. Each public method calls the matching model request, and its
 * callback hides the progress bar, parses the JSON with BaseResult.parseToT, and then either
 * passes data to the view or shows the server's message. A response that parses to null is dropped
 * without any message. Error callbacks only call the base class. The cart and direct submit paths
 * handle their responses the same way, both reporting the pay price and the main id.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.confirm_orders;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CosOrderInfoResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CosOrderListResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SubmitOrderResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserAddressResponse;

import java.util.List;

import okhttp3.Call;

public class ConfirmOrdersPresenter extends BasePresenter<ConfirmOrdersContract.View> implements ConfirmOrdersContract.Presenter {

    /**
     * Created in the constructor from the same url, and used by every operation below.
     */
    ConfirmOrdersContract.Model mModel;

    public ConfirmOrdersPresenter(String mUrl) {
        mModel = new ConfirmOrdersModel(mUrl);
    }


    //订单查询
    @Override
    public void queryOrderData(String recordId) {
        mModel.queryOrderData(recordId, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The progress bar is hidden before parsing, so it goes away even when the result
                // is null or the state is false.
                getView().hideProgressBar();
                CosOrderListResponse result = BaseResult.parseToT(response, CosOrderListResponse.class);
                // A null result ends the callback without telling the user anything.
                if (result == null) return;

                if (result.isState()) {
                    // Only the first order of the returned list reaches the view.
                    getView().setOrderInfo(result.getData().get(0));
                } else {
                    getView().showMsg(result.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

            }
        });
    }

    //获取收货地址
    @Override
    public void getUserAddress() {
        mModel.getUserAddress(new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                UserAddressResponse result = BaseResult.parseToT(response, UserAddressResponse.class);
                if (result == null) return;

                if (result.isState()) {
                    List<UserAddressResponse.DataBean> data = result.getData();
                    // A null or empty address list leaves the view unchanged and shows no message.
                    if (data != null && !data.isEmpty()) {
                        UserAddressResponse.DataBean mData = null;
                        // The loop does not stop at the first match, so the last address flagged 1
                        // wins. For flags [0, 1, 1] on A, B, C it picks C.
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getDefaultAddress() == 1) mData = data.get(i);
                        }
                        // With no flagged address it falls back to the first one. For flags [0, 0]
                        // on A, B it picks A.
                        mData = mData == null ? data.get(0) : mData;
                        getView().setUserAddress(mData);
                    }
                } else {
                    getView().showMsg(result.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

            }
        });
    }

    //计算订单金额
    @Override
    public void countOrderAmount(String items, String userAreaId) {
        mModel.countOrderAmount(items, userAreaId,new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                CosOrderInfoResponse result = BaseResult.parseToT(response, CosOrderInfoResponse.class);
                if (result == null) return;
                // isState is not checked here, so the view gets the response whether the
                // calculation succeeded or not and must read its status itself.
                getView().setOrderAmount(result);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

            }
        });
    }


    //购物车提交订单
    @Override
    public void cartSubmitOrder(String mainId, String userAreaId, String items) {
        mModel.cartSubmitOrder(mainId, userAreaId, items,new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                SubmitOrderResponse result = BaseResult.parseToT(response, SubmitOrderResponse.class);
                if (result == null) return;

                if (result.isState()) {
                    SubmitOrderResponse.DataBean data = result.getData();
                    // The pay price goes first and the main id second, matching the order
                    // setOrderId expects from both submit paths.
                    getView().setOrderId(data.getPayPrice(), data.getMainId());
                } else {
                    getView().showMsg(result.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

            }
        });
    }

    //提交订单
    @Override
    public void addOrder(String items, String userAreaId) {
        mModel.addOrder(items, userAreaId,new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                SubmitOrderResponse result = BaseResult.parseToT(response, SubmitOrderResponse.class);
                if (result == null) return;

                // Handled the same way as the cart submit: on success the view gets the pay price
                // and the main id, otherwise the server message.
                if (result.isState()) {
                    SubmitOrderResponse.DataBean data = result.getData();
                    getView().setOrderId(data.getPayPrice(), data.getMainId());
                } else {
                    getView().showMsg(result.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

            }
        });
    }
}
