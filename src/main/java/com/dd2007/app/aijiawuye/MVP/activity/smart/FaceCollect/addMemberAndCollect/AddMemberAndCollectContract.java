/*
 * Defines how the add-member screen talks to its layers. The activity calls Presenter.insterMember
 * with the form map, the presenter passes it to Model with a callback, and the parsed reply
 * returns through View.showInsterResult.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.addMemberAndCollect;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.NewUserHomeBean;

import java.util.Map;

public class AddMemberAndCollectContract {
    public interface View extends BaseView {
        void showInsterResult(NewUserHomeBean result);
    }

    public interface Model {
        void insterMember(Map<String, String> request, BasePresenter.MyStringCallBack myStringCallBack);
    }

    public interface Presenter {
        void insterMember(Map<String, String> request);
    }
}
