/*
 * Groups the view, model and presenter interfaces for adding a household member. The presenter
 * takes request parameter maps, the model sends them with a MyStringCallBack, and the view
 * receives the QR-code data and the insert result.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.add_member;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DataStringBean;

import java.util.Map;

public class AddMemberContract {

    interface View extends BaseView{
        void showQRCode(DataStringBean bean);
        void showInsterResult(BaseResult result);
    }
    interface Model{
        void getAddMemberEWM(Map<String,String> map, BasePresenter.MyStringCallBack callBack);
        void insterMember(Map<String,String> map, BasePresenter.MyStringCallBack callBack);
    }
    interface Presenter{
        void getAddMemberEWM(Map<String,String> map);
        void insterMember(Map<String,String> map);
    }
}
