/*
 * Presenter for the success screen with no members beyond what BasePresenter provides.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.add_member_success;

import com.dd2007.app.aijiawuye.base.BasePresenter;

public class AddMemberSuccessPresenter extends BasePresenter<AddMemberSuccessContract.View> implements AddMemberSuccessContract.Presenter {
}
