/*
 * Empty contract for the image viewer; View only inherits BaseView.
 */
package com.dd2007.app.aijiawuye.MVP.activity.ImageShow;

import com.dd2007.app.aijiawuye.base.BaseView;

public class ImageShowContract {
    public interface Model {
    }

    public interface View extends BaseView {


    }

    public interface Presenter {
    }
}
