/*
 * Defines the three roles of the message list screen. The fragment implements View and receives a
 * page of messages, an empty result or a refresh failure. The presenter asks the Model for pages
 * and read marks, and the Model reports back through the presenter's callback.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.message;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserMessagesResponse;

import java.util.List;

public class MessageTypeContract {

    public interface View extends BaseView {

        void setMessages(List<UserMessagesResponse.DataBean> result);

        @Override
        void onRefreshError();

        void emptyMessage();

    }

    public interface Presenter {

        void queryUserMessages(String messageType, int pageIndex);

        void setIsRead(String id);

    }

    public interface Model {

        void queryUserMessages(String messageType, int pageIndex, BasePresenter<View>.MyStringCallBack callBack);

        void setIsRead(String id, BasePresenter<View>.MyStringCallBack callBack);

    }
}
