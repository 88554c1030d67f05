/*
 * Presenter for the invite screen that passes false to BasePresenter and builds its model from the
 * given class name. It declares no request methods of its own.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integralInvite;

import com.dd2007.app.aijiawuye.base.BasePresenter;

public class IntegralInvitePresenter extends BasePresenter<IntegralInviteContract.View> implements IntegralInviteContract.Presenter {

    private IntegralInviteModel mModel;

    /**
     * 构造方法
     *
     * @param className 类名
     */
    public IntegralInvitePresenter(String className) {
        super(false);
        mModel = new IntegralInviteModel(className);
    }
}
