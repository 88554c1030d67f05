/*
 * Links the message fragment to MessageTypeModel. Each request gets its own callback that parses
 * the response and calls the view. A missing or failed result ends the refresh and, when the
 * server sent a message, shows it. A good result passes the message list on for the view to page.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.message;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserMessagesResponse;

import okhttp3.Call;

public class MessageTypePresenter extends BasePresenter<MessageTypeContract.View>
        implements MessageTypeContract.Presenter, BasePresenter.DDStringCallBack {

    private MessageTypeContract.Model mModel;

    /**
     * The model is created with the tag the fragment builds from its message type.
     */
    public MessageTypePresenter(String TAG) {
        this.mModel = new MessageTypeModel(TAG);
    }

    @Override
    public void queryUserMessages(String messageType, int pageIndex) {

        mModel.queryUserMessages(messageType, pageIndex, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                // A null result from parseToT only stops the refresh spinner, with no message
                // shown.
                UserMessagesResponse messageResponse = BaseResult.parseToT(response, UserMessagesResponse.class);
                if (messageResponse == null) {
                    getView().onRefreshError();
                    return;
                }
                if (!messageResponse.isState()) {
                    getView().onRefreshError();
                    // A state of false means the server refused, so its own message text is shown.
                    getView().showErrorMsg(messageResponse.getMsg());
                    return;
                }
                // The data list may be null; setMessages handles that by ending load-more.
                getView().setMessages(messageResponse.getData());
            }
        });
    }

    @Override
    public void setIsRead(String messageId) {
        mModel.setIsRead(messageId, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                // On success this only hides progress and stops the refresh spinner; the read flag
                // was already set in the list by the fragment.
                getView().hideProgressBar();
                getView().onRefreshError();
            }
        });
    }


    @Override
    public void onResponse(String response, int id) {

    }

    /**
     * Errors reported through DDStringCallBack stop the refresh spinner only.
     */
    @Override
    public void onError(String message, int code, int id) {
        getView().onRefreshError();
    }


}
