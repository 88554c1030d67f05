/*
 * Runs each order-details operation through OrderDetailsModel and turns the JSON reply into calls
 * on the attached view. Each reply handler first calls the base onResponse and then parses the
 * reply. A null parse ends the handler without a message, except in queryUserRelation, which tells
 * the user the shop has no customer service. A successful query passes the first order to the
 * view, a successful cancel or confirm asks the view to refresh, and a false state shows the
 * server's msg. Only the three query handlers hide the progress bar, and every onError just
 * delegates to the base class.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.details_orders;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CosOrderListResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ImAccountResponse;

import okhttp3.Call;

public class OrderDetailsPresenter extends BasePresenter<OrderDetailsContract.View> implements OrderDetailsContract.Presenter{
    /**
     * Created in the constructor with the same tag and used by every operation; the presenter owns
     * it.
     */
    private OrderDetailsModel mModel;

    public OrderDetailsPresenter(String tag) {
        mModel = new OrderDetailsModel(tag);
    }

    @Override
    public void queryOrderData(String recordId) {
        mModel.queryOrderData(recordId, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);

                // The progress bar is hidden before parsing, so it goes away even when the reply
                // cannot be parsed.
                getView().hideProgressBar();
                CosOrderListResponse cosOrderListResponse = CosOrderListResponse.parseToT(response, CosOrderListResponse.class);
                if (cosOrderListResponse == null) {
                    return;
                }
                if (cosOrderListResponse.isState()) {
                    // Assumes a true state comes with at least one order in data; only the first
                    // entry reaches the view.
                    getView().setOrderInfoBean(cosOrderListResponse.getData().get(0));
                } else {
                    getView().showMsg(cosOrderListResponse.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // No handling of its own: failures go only to BasePresenter's callback.
                super.onError(call, e, id);
            }
        });
    }

    @Override
    public void queryOrderDataByOrderNo(String orderNo) {
        mModel.queryOrderDataByOrderNo(orderNo, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                CosOrderListResponse cosOrderListResponse = CosOrderListResponse.parseToT(response, CosOrderListResponse.class);
                if (cosOrderListResponse == null) {
                    return;
                }
                if (cosOrderListResponse.isState()) {
                    // The handling matches queryOrderData: the first order of data is shown.
                    getView().setOrderInfoBean(cosOrderListResponse.getData().get(0));

                    cosOrderListResponse.getData();
                } else {
                    getView().showMsg(cosOrderListResponse.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    @Override
    public void cancelOrder(String orderNo, String cancelCause) {
        mModel.cancelOrder(orderNo, cancelCause, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // Cancel does not hide the progress bar or show a success text; success only
                // triggers refreshOrderList.
                BaseResult baseResult = BaseResult.parseToT(response, BaseResult.class);
                if (baseResult == null) {
                    return;
                }
                if (baseResult.isState()) {
                    getView().refreshOrderList();
                } else {
                    getView().showMsg(baseResult.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    @Override
    public void confirmServiceOrder(String orderNo) {
        mModel.confirmServiceOrder(orderNo, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                BaseResult baseResult = BaseResult.parseToT(response, BaseResult.class);
                if (baseResult == null) {
                    return;
                }
                if (baseResult.isState()) {
                    // Unlike cancel, a successful confirmation also shows a success text before
                    // the view refreshes.
                    getView().showMsg("操作成功");
                    getView().refreshOrderList();
                } else {
                    getView().showMsg(baseResult.getMsg());
                }
            }
        });
    }

    @Override
    public void queryUserRelation(String shopId) {
        mModel.queryUserRelation(shopId, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                ImAccountResponse imAccountResponse = ImAccountResponse.parseToT(response, ImAccountResponse.class);
                if (imAccountResponse == null) {
                    // An unparseable reply is reported as the shop having no customer service,
                    // rather than ending silently like the other handlers.
                    getView().showMsg("该店铺未设置客服");
                    return;
                }
                // Both a true state and non-null data are required; with a true state but no data,
                // the server's msg is shown instead.
                if (imAccountResponse.isState()&& imAccountResponse.getData()!=null) {
                    getView().setImAccountResponse(imAccountResponse);
                } else {
                    getView().showMsg(imAccountResponse.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // As in the other operations, errors only reach the base callback; the progress
                // bar is not hidden here.
                super.onError(call, e, id);
            }
        });
    }

}
