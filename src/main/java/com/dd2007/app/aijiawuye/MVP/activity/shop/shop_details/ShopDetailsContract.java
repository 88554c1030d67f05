/*
 * Declares the three roles of the shop details screen. The Model issues each request and reports
 * back through a BasePresenter.MyStringCallBack. The Presenter exposes the same requests without
 * callbacks, and the View receives the results: item detail, addresses, discounts, coupon receipt,
 * shop availability and the buying-reminder state. Presenter methods match Model methods one to
 * one by name and leading parameters, including both volidItems variants.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.shop_details;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DiscountBaen;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.VieBuyingRemindBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ImAccountResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ReceiveCouponResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserAddressResponse;

import java.util.List;

public class ShopDetailsContract {
    /**
     * Every method here takes the callback as its last parameter, and results are delivered only
     * through that callback, never as a return value.
     */
    public interface Model{
        void itemDetail(String itemId,String type,BasePresenter.MyStringCallBack callBack);
        void addToCart(AddOrderItemsBean orderItems,BasePresenter.MyStringCallBack callBack);
        void  getReveivingAddress (BasePresenter.MyStringCallBack callBack);
        void getSelectDiscount(String shopId,String spuId,BasePresenter.MyStringCallBack callBack);
        /**
         * Overloaded with the variant below that also takes detailAddress. Both report through the
         * same callback type.
         */
        void volidItems(String region, String itemNums, String newPeople,BasePresenter.MyStringCallBack callBack);
        void volidItems(String region, String itemNums, String newPeople, String detailAddress,BasePresenter.MyStringCallBack callBack);
        void getGetDiscount(String couponId,BasePresenter.MyStringCallBack callBack);
        /**
         * Here View resolves to this contract's nested View interface, not android.view.View, so
         * this callback type is tied to a presenter for this screen. The other Model methods take
         * BasePresenter.MyStringCallBack without a type argument.
         */
        void queryUserRelation(String shopId,BasePresenter<View>.MyStringCallBack callBack);
        void getVieBuyingRemind(String spuId,String isRemind,BasePresenter<View>.MyStringCallBack callBack);
    }
    public interface View extends BaseView{
        void showItemDetail(ShopDetailsBean.DataBean result);
        void setImAccountResponse (ImAccountResponse response);
        void showReceivingAddresses( List<UserAddressResponse.DataBean> dataBeans);
        void setSelectDiscount(DiscountBaen response);
        /**
         * The two overloads are chosen at compile time by argument type. A null argument can only
         * match the BaseResult version.
         */
        void setShopEnabled(int response);
        void setShopEnabled(BaseResult response);
        void setGetDiscount(ReceiveCouponResponse response);
        void  showItemOut();
        void setVieBuyingRemind(VieBuyingRemindBean response);
    }
    /**
     * Takes no callback parameters, unlike Model, so an implementation must supply its own
     * callbacks when it calls through to the Model.
     */
    public interface Presenter{
        void itemDetail(String itemId,String type);
        void addToCart(AddOrderItemsBean orderItems);
        void  getReveivingAddress ();
        void getSelectDiscount(String shopId,String spuId);
        void volidItems(String region, String itemNums, String newPeople);
        void volidItems(String region, String itemNums, String newPeople, String detailAddress);
        void getGetDiscount(String couponId);
        void queryUserRelation(String shopId);
        void getVieBuyingRemind(String spuId,String isRemind);
    }
}
