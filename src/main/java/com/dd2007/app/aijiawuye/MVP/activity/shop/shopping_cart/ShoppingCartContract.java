/*
 * Declares the three roles of the cart screen: the view the activity implements, the presenter's
 * cart actions, and the model's network calls. Each model call takes a presenter string callback,
 * so responses come back through the presenter to the view.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.shopping_cart;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CosOrderShopBean;

import java.util.List;

public class ShoppingCartContract {

    public interface View extends BaseView {

        void setCartList(List<CosOrderShopBean> shops);

        void showDeleteDialog(String ids);

        void updateCartItemNum(String cartItemId, int itemNum);

        void adapterShopChack(String shopId, boolean checked);

        void adapterShopItemChack();
    }

    /**
     * Quantity changes follow the same path as queries and deletions: activity to presenter to
     * model.
     */
    interface Presenter {

        void queryCartInfo();

        void delToCart(String ids);

        void updateCartItemNum(String cartItemId, int itemNum);
    }

    interface Model {

        void queryCartInfo(BasePresenter<ShoppingCartContract.View>.MyStringCallBack back);

        void delToCart(String ids, BasePresenter<ShoppingCartContract.View>.MyStringCallBack back);

        void updateCartItemNum(String cartItemId, int itemNum, BasePresenter<ShoppingCartContract.View>.MyStringCallBack back);
    }
}
