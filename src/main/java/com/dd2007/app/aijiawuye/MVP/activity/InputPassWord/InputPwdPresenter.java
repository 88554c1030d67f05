/*
 * Presenter for the password screen; it adds no behavior and its constructor body is empty.
 */
package com.dd2007.app.aijiawuye.MVP.activity.InputPassWord;

import com.dd2007.app.aijiawuye.base.BasePresenter;

public class InputPwdPresenter extends BasePresenter<InputPwdContact.View> implements InputPwdContact.Presenter {
    private InputPwdContact.Model mModel;
    public InputPwdPresenter(String className) {
    }
}
