/*
 * Declares the confirm-member screen's MVP interfaces. The view receives the insert result or a
 * request to go to the house list. Presenter and model each offer a QR-code insert and a confirm
 * call that takes QR data, and the model reports through a MyStringCallBack.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.affirm_member;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.AddMemberEWMsResponse;

public class AffirmMemberContract {
    public interface View extends BaseView{
        void getInsertResult(DataStringBean data);

        void gotoMyHouseAty();
    }
    public interface Presenter{
        /**
         * zhsqURL is the URL part taken from the QR extra, before the comma.
         */
        void insertMemberByQrCode(String zhsqURL, String name);

        void affirmMember(AddMemberEWMsResponse.DataBean ewmData, String name);
    }
    public interface Model{
        //添加成员二维码
        void insertMemberByQrCode(String code, String name, BasePresenter<AffirmMemberContract.View>.MyStringCallBack myStringCallBack);

        /**
         * The callback receives the raw response text of the confirm request.
         */
        void affirmMember(AddMemberEWMsResponse.DataBean ewmData, String name, BasePresenter<AffirmMemberContract.View>.MyStringCallBack myStringCallBack);
    }
}
