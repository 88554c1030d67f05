/*
 * Groups the three interfaces of the member screen. The activity implements View, the presenter
 * implements Presenter, and Model does the network work. Presenter methods take no callback, while
 * Model methods take the MyStringCallBack that the presenter builds to route results back to View.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.member_message;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.base.BaseView;

public class MemberMessageContract {
    public interface View extends BaseView {
        void showMyselfMessage();

        void showMemberMessage();

        void updateRelationResult(BaseResult baseResult);

        void deleteMemberResult(BaseResult deleteMemberResult);
    }

    public interface Model {
        void updateRelationShip(int relationShip, String id, BasePresenter.MyStringCallBack myStringCallBack);

        void deleteMember(String id, BasePresenter.MyStringCallBack myStringCallBack);
    }

    public interface Presenter {
        void updateRelationShip(int relationShip, String id);

        void deleteMember(String id);
    }
}
