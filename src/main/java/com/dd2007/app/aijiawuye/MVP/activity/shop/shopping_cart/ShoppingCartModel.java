/*
 * Sends the cart's three server requests as POSTs built by the base model. Each call passes the
 * presenter's callback to execute, so no result is returned here.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.shopping_cart;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class ShoppingCartModel extends BaseModel implements ShoppingCartContract.Model {

  public ShoppingCartModel(String className) {
    super(className);
  }

  /**
   * 查询购物车详情
   *
   * @param back
   */
  @Override
  public void queryCartInfo(BasePresenter<ShoppingCartContract.View>.MyStringCallBack back) {
    initBaseOkHttpCosPOST().url(UrlStore.Cos.queryCartInfo).build().execute(back);
  }

  /**
   * 删除购物车中商品
   *
   * @param ids
   * @param back
   */
  @Override
  public void delToCart(String ids, BasePresenter<ShoppingCartContract.View>.MyStringCallBack back) {
    // ids is one comma-joined string sent as a single "ids" parameter.
    initBaseOkHttpCosPOST().url(UrlStore.Cos.delToCart).addParams("ids", ids).build().execute(back);
  }

  /**
   * 更新购物车中商品数量
   *
   * @param cartItemId
   * @param itemNum
   * @param back
   */
  @Override
  public void updateCartItemNum(String cartItemId, int itemNum, BasePresenter<ShoppingCartContract.View>.MyStringCallBack back) {
    // The cart item id goes out as "cartId", and the quantity is sent as its decimal text, so 3
    // becomes "3".
    initBaseOkHttpCosPOST().url(UrlStore.Cos.updateCartItemNum).addParams("cartId", cartItemId).addParams("itemNum", itemNum + "").build().execute(back);
  }
}
