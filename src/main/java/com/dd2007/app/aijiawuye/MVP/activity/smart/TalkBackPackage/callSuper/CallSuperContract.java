/*
 * Declares the call screen's contract. The model posts door-opening, answer, hang-up and
 * task-clearing requests with a presenter callback, and the presenter exposes the same four
 * actions without it. The view adds hooks for a successful door opening and for hang-up.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.callSuper;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;

public class CallSuperContract {

    /**
     * Each model method reports only through the callback and returns nothing.
     */
    public interface Model {
        /**
         * 开启远程开门
         */
        void openSuperGuard(String deviceId, String recordId, BasePresenter<View>.MyStringCallBack myStringCallBack);

        /**
         * 接电话
         */
        void callAnswer(String recordId, BasePresenter<View>.MyStringCallBack myStringCallBack);

        /**
         * 挂断
         */
        void callHangUp(String recordId, BasePresenter<View>.MyStringCallBack myStringCallBack);

        /**
         * 清理任务
         */
        void clearTask(String taskId, BasePresenter<View>.MyStringCallBack myStringCallBack);
    }

    /**
     * Only door opening and hang-up have dedicated view hooks; answer and task clearing have none
     * here.
     */
    public interface View extends BaseView {
        /**
         * 开启远程开门
         */
        void openSuperGuardTrue();

        /**
         * 挂断
         */
        void callHangUp();

    }

    /**
     * Presenter methods take only ids; the presenter supplies the callback when it calls the
     * matching model method.
     */
    public interface Presenter{
        /**
         * 开启远程开门
         */
        void openSuperGuard(String deviceId, String recordId);

        /**
         * 接电话
         */
        void callAnswer(String recordId);

        /**
         * 挂断
         */
        void callHangUp(String recordId);

        /**
         * 清理任务
         */
        void clearTask(String taskId);
    }

}
