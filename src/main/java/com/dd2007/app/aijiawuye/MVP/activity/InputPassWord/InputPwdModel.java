/*
 * Model for the password screen; it only passes the class name to BaseModel.
 */
package com.dd2007.app.aijiawuye.MVP.activity.InputPassWord;

import com.dd2007.app.aijiawuye.base.BaseModel;

public class InputPwdModel extends BaseModel implements InputPwdContact.Model {
    public InputPwdModel(String className) {
        super(className);
    }
}
