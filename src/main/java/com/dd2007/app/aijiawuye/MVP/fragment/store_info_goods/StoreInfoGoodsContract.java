/*
 * Groups the Model, View and Presenter interfaces for the store goods screen. All three declare no
 * methods of their own, and View only inherits BaseView.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.store_info_goods;

import com.dd2007.app.aijiawuye.base.BaseView;

public class StoreInfoGoodsContract {
    public interface Model{

    }

    public interface View extends BaseView{

    }

    public interface Presenter{

    }
}
