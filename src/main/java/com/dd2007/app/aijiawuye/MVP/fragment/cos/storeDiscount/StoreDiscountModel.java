/*
 * Turns each store discount action into an HTTP request through BaseModel's cos builders and
 * passes the reply to the presenter's callback unparsed. The item listing and the spec lookup are
 * GET requests; adding to cart, listing a shop's coupons and claiming a coupon are POST requests.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.cos.storeDiscount;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.AddOrderItemsBean;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.Map;

public class StoreDiscountModel extends BaseModel implements StoreDiscountContract.Model {
    public StoreDiscountModel(String className) {
        super(className);
    }

    @Override
    public void findItems(Map<String, String> map, BasePresenter<StoreDiscountContract.View>.MyStringCallBack myStringCallBack) {
        GetBuilder getBuilder = initBaseOkHttpCosGET()
                .url(UrlStore.Cos.findItem);
        // Every map entry becomes a query parameter, so the fragment's pageSize, pageNum and
        // shopId are sent as given; since the map is a HashMap, they have no fixed order.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            getBuilder.addParams(entry.getKey(), entry.getValue());
        }
        getBuilder.build()
                .execute(myStringCallBack);
    }

    @Override
    public void findSpecInfoByItemId(String itemId, BasePresenter<StoreDiscountContract.View>.MyStringCallBack myStringCallBack) {
        // The item id is appended to the URL path rather than sent as a parameter.
        initBaseOkHttpCosGET()
                .url(UrlStore.Cos.findSpecInfoByItemId + itemId)
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void addToCart(AddOrderItemsBean addOrderItemsBean, BasePresenter<StoreDiscountContract.View>.MyStringCallBack myStringCallBack) {
        initBaseOkHttpCosPOST()
                .url(UrlStore.Cos.addToCart)
                .addParams("itemId", addOrderItemsBean.getItemId())
                .addParams("itemNum", addOrderItemsBean.getItemNum() + "")
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void queryPreferentialByShop(String shopId, BasePresenter<StoreDiscountContract.View>.MyStringCallBack myStringCallBack) {
        // Coupon listing and coupon claiming use Market endpoints but still go through the cos
        // POST builder.
        initBaseOkHttpCosPOST()
                .url(UrlStore.Market.queryPreferentialByShop)
                .addParams("shopId", shopId)
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void userReceiveCoupon(String couponId, BasePresenter<StoreDiscountContract.View>.MyStringCallBack myStringCallBack) {
        initBaseOkHttpCosPOST()
                .url(UrlStore.Market.userReceiveCoupon)
                .addParams("couponId", couponId)
                .build()
                .execute(myStringCallBack);
    }
}
