/*
 * Builds the order message requests on BaseModel's helpers: a GET for one page of messages and a
 * POST that marks a message read, each delivering its reply to the given callback.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.message.order_inform;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class OrderInformModel extends BaseModel implements OrderInformContract.Model {
    public OrderInformModel(String className) {
        super(className);

    }

    @Override
    public void queryUserMessages(String messageType, int pageIndex, BasePresenter<OrderInformContract.View>.MyStringCallBack myStringCallBack) {
        // pageSize is fixed at "10", which is the full-page size the fragment checks; pageIndex is
        // turned into a string.
        initBaseOkHttpGET()
                .url(UrlStore.UserCenter.queryUserMessage)
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", "10")
                .addParams("messageType", messageType)
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void setIsRead(String id, BasePresenter<OrderInformContract.View>.MyStringCallBack myStringCallBack) {
        initBaseOkHttpPOST()
                .url(UrlStore.UserCenter.setIsRead)
                .addParams("messageId", id)
                .build()
                .execute(myStringCallBack);
    }

}
