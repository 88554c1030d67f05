/*
 * Runs order message queries and mark-read calls through the model and maps each reply onto the
 * view. A query reply is parsed into UserMessagesResponse; a null parse or a false state stops the
 * refresh indicator, the latter also showing the server's message, and only a successful reply
 * reaches setMessages.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.message.order_inform;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserMessagesResponse;

import okhttp3.Call;

public class OrderInformPresenter extends BasePresenter<OrderInformContract.View> implements OrderInformContract.Presenter {

    private OrderInformContract.Model mModel;

    public OrderInformPresenter(String className) {
        mModel = new OrderInformModel(className);
    }

    @Override
    public void queryUserMessages(String messageType, int pageIndex) {
        mModel.queryUserMessages(messageType, pageIndex, new MyStringCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // Only delegates to the base callback; the view gets no call here.
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                UserMessagesResponse userMessagesResponse = BaseResult.parseToT(response, UserMessagesResponse.class);
                if (userMessagesResponse==null){
                    getView().onRefreshError();
                    return;
                }

                if (!userMessagesResponse.isState()) {
                    getView().onRefreshError();
                    getView().showErrorMsg(userMessagesResponse.getMsg());
                    return;
                }
                // getData may be null; setMessages then ends paging without touching the list.
                getView().setMessages(userMessagesResponse.getData());
            }
        });
    }

    @Override
    public void setIsRead(String id) {
        mModel.setIsRead(id, new MyStringCallBack(){
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                // Any mark-read reply, whatever its content, hides progress and stops the refresh
                // indicator.
                getView().hideProgressBar();
                getView().onRefreshError();
            }
        });
    }

}
