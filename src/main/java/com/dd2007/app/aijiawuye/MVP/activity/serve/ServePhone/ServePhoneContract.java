/*
 * Declares the service phone screen's model, view and presenter. The presenter takes a phone code,
 * the model posts it with a callback, and the view receives the list of phone entries.
 */
package com.dd2007.app.aijiawuye.MVP.activity.serve.ServePhone;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ServePhoneContentBean;

import java.util.List;

public class ServePhoneContract {
    public interface Model {
        void getPhoneList(String phoneCode, BasePresenter<View>.MyStringCallBack callBack);
    }

    public interface View extends BaseView {
        void showPhoneList(List<ServePhoneContentBean.DataBean> data);
    }

    public interface Presenter {
        void getPhoneList(String phoneCode);
    }
}
