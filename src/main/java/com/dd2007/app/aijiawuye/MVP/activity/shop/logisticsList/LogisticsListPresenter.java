/*
 * Runs the logistics query through LogisticsListModel and turns the outcome into calls on the
 * view. On a response it hides the progress bar and parses the body, then either passes the entry
 * list to the view or shows the server's message. On an error it only hides the progress bar after
 * the base handling.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.logisticsList;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CosLogisticsListResponse;

import okhttp3.Call;

public class LogisticsListPresenter extends BasePresenter<LogisticsListContract.View> implements LogisticsListContract.Presenter {

    private LogisticsListModel mModel;

    /**
     * The name goes unchanged to the model's base class.
     */
    public LogisticsListPresenter(String name) {
        mModel = new LogisticsListModel(name);
    }

    @Override
    public void queryOrderLogisticsInfo(String orderNo) {
        mModel.queryOrderLogisticsInfo(orderNo, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                CosLogisticsListResponse data = BaseResult.parseToT(response, CosLogisticsListResponse.class);
                // When parsing gives null, handling stops without informing the view; the progress
                // bar is already hidden above.
                if (data == null) return;
                // isState chooses between handing over the list and showing the server's message.
                if (data.isState())
                    getView().setLogisticsListResponse(data.getData());
                else
                    getView().showMsg(data.getMsg());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().hideProgressBar();
            }
        });
    }
}
