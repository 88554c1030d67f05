/*
 * Declares the keyword auto-reply contract: the Model sends the text with a callback, and the View
 * shows any reply.
 */
package com.dd2007.app.aijiawuye.MVP.activity.im.chat;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;

public class ChatContract {

    public interface Model {
        void queryKeywordSendMsg(String keyword, String shopId, BasePresenter<View>.MyStringCallBack callBack);
    }

    public interface View extends BaseView {
        void showReply(String reply);
    }

    public interface Presenter {
        void queryKeywordSendMsg(String keyword, String shopId);
    }
}
