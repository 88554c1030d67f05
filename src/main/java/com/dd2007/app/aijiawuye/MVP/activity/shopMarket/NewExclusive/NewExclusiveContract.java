/*
 * Defines the paged request chain for new-user items. The view calls the presenter's
 * getNewExclusive, the presenter passes it to the model with a callback, and the presenter hands
 * the parsed bean back through setNewExclusive.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.NewExclusive;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.NewExclusiveBean;

public class NewExclusiveContract {
    /**
     * P层接口
     **/
    public interface Presenter {
        void getNewExclusive(String token, int pageNum, String searchName);

    }

    /**
     * M层接口
     **/
    public interface Model {
        /**
         * The response goes to the given callback instead of being returned.
         */
        void getNewExclusive(String token, int pageNum, String searchName, BasePresenter<View>.MyStringCallBack myStringCallBack);


    }

    /**
     * V层接口
     **/
    public interface View extends BaseView {

        void setNewExclusive(NewExclusiveBean newExclusiveBean);

    }
}
