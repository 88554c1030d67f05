/*
 * Empty MVP contract for the commodity-sharing screen: view, presenter and model declare nothing
 * yet.
 */
package com.dd2007.app.aijiawuye.MVP.activity.im.imCommodity;

import com.dd2007.app.aijiawuye.base.BaseView;

public class ImCommodityContract {

    public interface View extends BaseView {


    }

    public interface Presenter {
    }

    public interface Model {

    }
}
