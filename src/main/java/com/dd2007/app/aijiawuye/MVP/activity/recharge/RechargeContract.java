/*
 * Declares three empty interfaces, Model, View and Presenter, of which only View inherits
 * anything, from BaseView.
 */
package com.dd2007.app.aijiawuye.MVP.activity.recharge;

import com.dd2007.app.aijiawuye.base.BaseView;

public class RechargeContract {

    public interface Model{


    }

    public interface View extends BaseView{


    }

    public interface Presenter{


    }


}
