/*
 * Declares the visitor-authorization roles: the model sends a filled request through the
 * presenter's string callback, the presenter takes the request alone, and the view needs only base
 * messaging.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.authorization;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.AddShareRecordRequest;

public class AuthorizationContract {

    public interface Model {
        void addInvite(AddShareRecordRequest requestBody, BasePresenter<View>.MyStringCallBack callBack);
    }

    public interface View extends BaseView{

    }

    public interface Presenter{
        void addInvite(AddShareRecordRequest requestBody);
    }

}
