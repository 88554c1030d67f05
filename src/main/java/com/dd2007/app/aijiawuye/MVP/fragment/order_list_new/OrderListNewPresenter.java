/*
 * Presenter for the order list. Each public method starts one model request and passes an
 * anonymous MyStringCallBack that parses the JSON reply with parseToT and drives the view. A false
 * state flag shows the server message. A successful reply either passes the parsed data to the
 * view or asks the view to reload the list. Most handlers hide the progress bar before parsing,
 * and the error handlers only defer to the base class.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.order_list_new;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.JudgeGroupFinishBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CosOrderListResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ImAccountResponse;

import okhttp3.Call;

public class OrderListNewPresenter extends BasePresenter<OrderListNewContract.View>
        implements OrderListNewContract.Presenter, BasePresenter.DDStringCallBack {
    /**
     * Created in the constructor with the presenter's tag, and every request goes through it.
     */
    private OrderListNewContract.Model mModel;

    public OrderListNewPresenter(String tag) {
        mModel = new OrderListNewModel(tag);
    }

    @Override
    public void queryOrderData(int pageNum, String orderState) {
        mModel.queryOrderData(pageNum, orderState, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);

                // The bar is hidden before parsing, so it also disappears when the reply cannot be
                // parsed.
                getView().hideProgressBar();

                CosOrderListResponse orderListResponse = BaseResult.parseToT(response, CosOrderListResponse.class);

                // An unparsable reply ends handling silently: the list stays as it was and no
                // message appears.
                if (orderListResponse == null) return;

                if (orderListResponse.isState()) {
                    getView().setOrderList(orderListResponse);
                } else {
                    getView().showMsg(orderListResponse.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    /**
     * These two DDStringCallBack methods have empty bodies, and the per-request callbacks do the
     * actual work.
     */
    @Override
    public void onError(String message, int id, int errorState) {

    }

    @Override
    public void onResponse(String response, int id) {

    }

    @Override
    public void cancelOrder(String orderNo, String cancelCause) {
        mModel.cancelOrder(orderNo, cancelCause, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);

                getView().hideProgressBar();

                BaseResult baseResult = BaseResult.parseToT(response, BaseResult.class);

                if (baseResult == null) return;


                if (baseResult.isState()) {
                    // After a successful cancel, the view reloads the whole list instead of
                    // editing the row locally.
                    getView().refreshOrderList();
                } else {
                    getView().showMsg(baseResult.getMsg());
                }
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

                getView().hideProgressBar();

                BaseResult baseResult = BaseResult.parseToT(response, BaseResult.class);

                if (baseResult == null) return;


                if (baseResult.isState()) {
                    getView().showMsg("操作成功");
                    // On success, a fixed confirmation message is shown first, and then the list
                    // is reloaded.
                    getView().refreshOrderList();
                } else {
                    getView().showMsg(baseResult.getMsg());
                }
            }
        });
    }

    @Override
    public void getJudgeGroupFinish(String assembleId, String orderNo) {
        // This handler neither hides the progress bar nor checks a state flag, so any reply that
        // parses is passed to the view.
        mModel.getJudgeGroupFinish(assembleId, orderNo, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);

                JudgeGroupFinishBean judgeGroupFinishBean = BaseResult.parseToT(response, JudgeGroupFinishBean.class);

                if (judgeGroupFinishBean==null)return;

                getView().setJudgeGroupFinish(judgeGroupFinishBean);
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

                // Unlike the other handlers, an unparsable reply here shows a fixed message saying
                // the shop has no customer service set up.
                if (imAccountResponse == null) {
                    getView().showMsg("该店铺未设置客服");
                    return;
                }

                // Both conditions must hold. A true state with null data still ends up showing the
                // server message.
                if (imAccountResponse.isState() && imAccountResponse.getData() != null) {
                    getView().setImAccountResponse(imAccountResponse);
                } else {
                    getView().showMsg(imAccountResponse.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }
}
