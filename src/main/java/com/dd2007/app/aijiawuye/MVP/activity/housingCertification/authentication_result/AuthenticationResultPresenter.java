/*
 * Adds nothing to BasePresenter, because the contract's Presenter interface declares no methods.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.authentication_result;

import com.dd2007.app.aijiawuye.base.BasePresenter;

public class AuthenticationResultPresenter extends BasePresenter<AuthenticationResultContract.View> implements AuthenticationResultContract.Presenter {
}
