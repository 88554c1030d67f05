/*
 * Declares the roles for a category browser. The presenter fetches categories by parent id and
 * level, and items by category. It passes the level or list position back so the view knows where
 * each result belongs.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_serve_new;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopCategoryBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopsBean;

public class NewMainServeContract {
    public interface View extends BaseView{
        void showCategory(ShopCategoryBean bean, int level);
        void showShops(ShopsBean bean, int parentPosition);
    }

    public interface Presenter{
        void getCategory(String parentId, int level);
        void findItems(String categoryId, int position);
    }

    public interface Model{
        /**
         * Callbacks are typed as BasePresenter's inner callback class bound to this View.
         */
        void getCategory(String parentId, int level, BasePresenter<View>.MyStringCallBack back);
        void findItems(String categoryId, BasePresenter<View>.MyStringCallBack back);
    }
}
