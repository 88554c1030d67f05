/*
 * Defines the contract between the shop screen's view, presenter and model, covering four actions:
 * load categories, load items per category, look up an item's specs, and add to cart. A request
 * travels from the view to the presenter, then to the model with a presenter-made callback. The
 * presenter parses the response in that callback and hands the result back to the view.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_serve_shops;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopCategoryBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopItem;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopsBean;

public class MainServeShopsContract {
    interface Presenter {
        /**
         * level is sent to the server as a request parameter; the fragment always passes 2.
         */
        void getCategory(String categoryId, int level);

        /**
         * position is not sent to the server. It is handed back unchanged as showShops'
         * position.
         */
        void findItems(String categoryId, int position);

        void findSpecInfoByItemId(String itemId);

        void addToCart(AddOrderItemsBean bean);
    }

    interface Model {
        void getCategory(String categoryId, int level, BasePresenter<View>.MyStringCallBack back);

        /**
         * The model has no position parameter; the presenter keeps it in the callback instead.
         */
        void findItems(String categoryId, BasePresenter<View>.MyStringCallBack back);

        void findSpecInfoByItemId(String itemId, BasePresenter<View>.MyStringCallBack back);

        void addToCart(AddOrderItemsBean bean, BasePresenter<View>.MyStringCallBack back);
    }

    public interface View extends BaseView {
        void showCategory(ShopCategoryBean categoryBean);

        /**
         * position is the adapter row index that findItems was called with.
         */
        void showShops(ShopsBean bean, int position);

        /**
         * This starts a spec lookup rather than adding to the cart directly.
         */
        void addCart(ShopItem shopItem);

        void showItemDetail(ShopDetailsBean.DataBean data);
    }
}
