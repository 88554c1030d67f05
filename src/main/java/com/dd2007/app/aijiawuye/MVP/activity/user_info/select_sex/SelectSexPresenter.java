/*
 * Presenter for the sex screen with no behaviour of its own; unlike UserInfoPresenter, it creates
 * no model.
 */
package com.dd2007.app.aijiawuye.MVP.activity.user_info.select_sex;

import com.dd2007.app.aijiawuye.base.BasePresenter;

public class SelectSexPresenter extends BasePresenter<SelectSexContract.View> implements SelectSexContract.Presenter {

    public SelectSexPresenter() {
    }
}
