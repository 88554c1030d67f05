/*
 * Runs the refund page query through OrderRefundListModel and turns the response into view calls.
 * On a response it hides the progress bar and parses the body into OrderRefundListBean. It then
 * either passes the whole page, with its page number and page count, to the view, or shows the
 * server's message. The error callback adds nothing beyond the base callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.order_refundlist;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.OrderRefundListBean;

import okhttp3.Call;

public class OrderRefundListPresenter extends BasePresenter<OrderRefundListContract.View>
        implements OrderRefundListContract.Presenter, BasePresenter.DDStringCallBack {

    private OrderRefundListContract.Model mModel;

    public OrderRefundListPresenter(String name) {
        mModel = new OrderRefundListModel(name);
    }

    @Override
    public void queryOrderData(int pageNum, String orderType) {
        mModel.queryOrderData(pageNum, orderType, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                OrderRefundListBean data = BaseResult.parseToT(response, OrderRefundListBean.class);
                // A null parse result ends handling without calling the view.
                if (data == null) return;
                // The whole bean is passed rather than just its list, because setOrderList needs
                // pageNum and pageCount.
                if (data.isState())
                    getView().setOrderList(data);
                else
                    getView().showMsg(data.getMsg());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    @Override
    public void onResponse(String response, int id) {

    }

    @Override
    public void onError(String error, int id, int errorId) {

    }
}
