/*
 * Sends the network calls for the message list: a GET for one page of messages of a given type,
 * and a POST that marks one message as read. Neither method parses the result; each passes the raw
 * response to the presenter's callback.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.message;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class MessageTypeModel extends BaseModel implements MessageTypeContract.Model {


    /**
     * The tag is handed to BaseModel unchanged.
     */
    public MessageTypeModel(String tag) {
        super(tag);
    }


    @Override
    public void queryUserMessages(String messageType, int pageIndex, BasePresenter<MessageTypeContract.View>.MyStringCallBack myStringCallBack) {

        // pageIndex is sent as a string. The page size is fixed at 10, matching PAGE_SIZE in the
        // fragment, which uses it to detect the last page.
        initBaseOkHttpGET().url(UrlStore.UserCenter.queryUserMessage)
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", "10")
                .addParams("messageType", messageType)
                .build()
                .execute(myStringCallBack);
    }


    @Override
    public void setIsRead(String messageId, BasePresenter<MessageTypeContract.View>.MyStringCallBack myStringCallBack) {

        // Only the message id is sent; the call returns no data the screen uses.
        initBaseOkHttpPOST().url(UrlStore.UserCenter.setIsRead)
                .addParams("messageId", messageId)
                .build()
                .execute(myStringCallBack);
    }


}
