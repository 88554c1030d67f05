/*
 * Groups the empty Model, View and Presenter interfaces for the password screen's MVP wiring.
 */
package com.dd2007.app.aijiawuye.MVP.activity.InputPassWord;

import com.dd2007.app.aijiawuye.base.BaseView;

public class InputPwdContact {

    public interface Model {

    }

    public interface View extends BaseView{

    }

    public interface Presenter {

    }
}
