/*
 * Declares the view, presenter and model roles for a paged item list: the model sends the query
 * map, the presenter parses the reply, and the view shows the parsed page.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_home_shops;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopsBean;

import java.util.Map;

public class MainHomeShopsContract {
    interface View extends BaseView {
        void showShopsItem(ShopsBean bean);
    }

    interface Presenter {
        void findItems(Map<String,String> hashMap);
    }

    interface Model {
        void findItems(Map<String,String> hashMap, BasePresenter.MyStringCallBack back);
    }
}
