/*
 * Empty MVP contract for the map location-sharing screen: no view, presenter or model methods.
 */
package com.dd2007.app.aijiawuye.MVP.activity.im.imMap;

import com.dd2007.app.aijiawuye.base.BaseView;

public class ImMapContract {

    public interface View extends BaseView {



    }

    public interface Presenter {

    }

    public interface Model {


    }
}
