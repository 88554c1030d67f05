/*
 * Declares the three roles of the intercom screen. The view receives the flat intercom list. The
 * model issues the requests and reports through a presenter-owned string callback. The presenter
 * exposes the same two operations without a callback and supplies its own.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.MyTalkBack;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MyTalkBackZZWResponse;

import java.util.List;

/**
 * description: MVP 模式，View，Presenter，Model 的接口
 */
public class MyTalkBackContract {

    /**
     * Entries arrive ungrouped; the activity groups them by house.
     */
    public interface View extends BaseView {

        /**
         * description:对讲列表
         */
        void setIntercomInfoList(List<MyTalkBackZZWResponse.DataBean> intercomInfoList);

    }

    public interface Model {

        /**
         * description: 查询对讲列表
         */
        void queryIntercomInfo(BasePresenter<View>.MyStringCallBack callback);

        /**
         * description: 开门
         */
        void openDoor(String intercomId, String serialNumber, BasePresenter<View>.MyStringCallBack callback);


    }

    public interface Presenter {
        /**
         * description: 查询对讲列表
         */
        void queryIntercomInfo();

        /**
         * description: 开门
         */
        void openDoor(String intercomId, String serialNumber);


    }
}
