package com.dd2007.app.aijiawuye.MVP.fragment.message.order_inform;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserMessagesResponse;

import java.util.List;

/**
 * Contract for the order message list. messageType is the message type sent to the server, and
 * pageIndex is the page index, starting at 1.
 */
public class OrderInformContract {
    public interface View extends BaseView {
        void setMessages(List<UserMessagesResponse.DataBean> data);

        void onRefreshError();

        void emptyMessage();
    }

    public interface Presenter {
        void queryUserMessages(String messageType, int pageIndex);

        void setIsRead(String id);
    }

    public interface Model {
        void queryUserMessages(String messageType, int pageIndex, BasePresenter<View>.MyStringCallBack myStringCallBack);

        void setIsRead(String id, BasePresenter<View>.MyStringCallBack myStringCallBack);
    }
}
