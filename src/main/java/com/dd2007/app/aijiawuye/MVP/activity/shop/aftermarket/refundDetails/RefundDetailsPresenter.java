/*
 * Connects the refund detail screen to its model: each public method starts a request and turns
 * the reply into a View call. Each response handler first hides the progress bar, then parses the
 * reply. It passes the parsed object to the View only when the state flag is true, and otherwise
 * shows the server's message. Requests run asynchronously, so the View must still be attached when
 * a reply arrives.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.aftermarket.refundDetails;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.OrderRefundListBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ImAccountResponse;

import okhttp3.Call;

public class RefundDetailsPresenter extends BasePresenter<RefundDetailsConteract.View> implements RefundDetailsConteract.Presenter {

    /**
     * Created in the constructor and never replaced, so one presenter always uses the same model.
     */
    RefundDetailsConteract.Model mModel;

    public RefundDetailsPresenter(String baseUrl) {
        mModel = new RefundDetailsModel(baseUrl);
    }

    /**
     * 获取退款单、售后单列表详情
     *
     */
    @Override
    public void queryOrderData(String refundId, String orderNo, String itemId) {
        mModel.queryOrderData(refundId, orderNo, itemId, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // Runs before parsing, so the progress bar is hidden even when the reply cannot be
                // parsed.
                getView().hideProgressBar();
                OrderRefundListBean bean = BaseResult.parseToT(response, OrderRefundListBean.class);
                // An unparseable reply ends here silently, with no message shown to the user.
                if (bean == null) {
                    return;
                }
                if (bean.isState()) {
                    getView().setOrderList(bean);
                } else {
                    getView().showMsg(bean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // No handling is added beyond the base callback, so the progress bar is not hidden
                // here.
                super.onError(call, e, id);
            }
        });
    }

    /**
     * 取消退款
     *
     */
    @Override
    public void setCancelRequest(String refundId) {
        // This request has no onError override, so failures get only the base callback's
        // behaviour.
        mModel.setCancelRequest(refundId, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                OrderRefundListBean bean = BaseResult.parseToT(response, OrderRefundListBean.class);
                if (bean == null) {
                    return;
                }
                if (bean.isState()) {
                    getView().setCancelRequest(bean);
                } else {
                    getView().showMsg(bean.getMsg());
                }
            }
        });
    }

    /**
     * 联系商家
     *
     */
    @Override
    public void queryUserRelation(String id) {
        mModel.queryUserRelation(id, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                // Inside this callback, id is the callback's request id and hides the method's
                // shop id parameter.
                super.onResponse(response, id);
                getView().hideProgressBar();
                ImAccountResponse imResponse = ImAccountResponse.parseToT(response, ImAccountResponse.class);
                // Unlike the other two handlers, an unparseable reply here shows a fixed message
                // instead of returning silently.
                if (imResponse == null) {
                    getView().showMsg("该店铺未设置客服");
                    return;
                }
                // Also needs non-null data. A successful reply with no data falls through to the
                // server's message.
                if (imResponse.isState() && imResponse.getData() != null) {
                    getView().setImAccountResponse(imResponse);
                } else {
                    getView().showMsg(imResponse.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }
}
