/*
 * Builds and sends the shop details screen's HTTP requests. Each method takes a request builder
 * from the base class, sets a UrlStore endpoint and its parameters, and passes the caller's
 * callback to execute without reading the reply itself. Most calls use the Cos GET or POST
 * builders. The buying-reminder call uses the plain POST builder and adds the user's mobile token
 * itself, and the relation query reads the current user from BaseApplication. The class keeps no
 * fields of its own; the tag only goes to the base class.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.shop_details;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.zhy.http.okhttp.builder.GetBuilder;

public class ShopDetailsModel extends BaseModel implements ShopDetailsContract.Model {
    public ShopDetailsModel(String tag) {
        super(tag);
    }

    @Override
    public void itemDetail(String itemId, String type, BasePresenter.MyStringCallBack callBack) {
        // Sends a GET to the second item-detail endpoint with the item id and type as query
        // parameters; the presenter's callback does all parsing.
        initBaseOkHttpCosGET()
                .url(UrlStore.Cos.itemDetail2)
                .addParams("itemId", itemId)
                .addParams("type", type)
                .build()
                .execute(callBack);
    }

    @Override
    public void getReveivingAddress(BasePresenter.MyStringCallBack callBack) {
        // Takes no arguments, so the endpoint must work out whose addresses to return from
        // whatever the Cos builder attaches.
        initBaseOkHttpCosGET()
                .url(UrlStore.Cos.getUserAddress)
                .build()
                .execute(callBack);
    }

    @Override
    public void addToCart(AddOrderItemsBean bean, BasePresenter.MyStringCallBack callBack) {
        // The item count is turned into text by appending an empty string, so a count of 3 is sent
        // as "3" next to the id and distribution type.
        initBaseOkHttpCosPOST()
                .url(UrlStore.Cos.addToCart)
                .addParams("itemId",bean.getItemId())
                .addParams("itemNum",bean.getItemNum()+"")
                .addParams("distributionType",bean.getDistributionType())
                .build()
                .execute(callBack);
    }


    /**
     * A dashed region is split into region fields. Anything else is sent as a single "address"
     * value.
     */
    @Override
    public void volidItems(String region, String itemNums, String newPeople, BasePresenter.MyStringCallBack callBack) {
        // A value containing a dash is split into province, city and, when present, county.
        // "A-B-C-D" sends province A, city B, county C and town D.
        String[] regionParts = region.split("-");
        GetBuilder getBuilder = initBaseOkHttpCosGET()
                .url(UrlStore.Cos.volidItems)
                .addParams("itemNums", itemNums)
                .addParams("newPeople", newPeople);
        // A two-part value such as "P-C" sends only province P and city C, while a value with no
        // dash splits into one part and goes out whole as "address".
        if (regionParts.length > 1) {
            getBuilder.addParams("province", regionParts[0])
                    .addParams("city", regionParts[1]);
            if (regionParts.length > 2) {
                getBuilder.addParams("county", regionParts[2]);
            }
            // Town is sent only for exactly four parts, so a five-part value still sends province,
            // city and county but no town.
            if (regionParts.length == 4) {
                getBuilder.addParams("town", regionParts[3]);
            }
        } else {
            getBuilder.addParams("address", region);
        }
        getBuilder.build()
                .execute(callBack);
    }

    /**
     * This matches the other overload, but a dashed region also sends detailAddress as "address".
     */
    @Override
    public void volidItems(String region, String itemNums, String newPeople, String detailAddress, BasePresenter.MyStringCallBack callBack) {
        // Splits the same way as the first overload, and a value with no dash again falls back to
        // sending the region itself as "address".
        String[] regionParts = region.split("-");
        GetBuilder getBuilder = initBaseOkHttpCosGET()
                .url(UrlStore.Cos.volidItems)
                .addParams("itemNums", itemNums)
                .addParams("newPeople", newPeople);
        if (regionParts.length > 1) {
            getBuilder.addParams("province", regionParts[0])
                    .addParams("city", regionParts[1]);
            if (regionParts.length > 2) {
                getBuilder.addParams("county", regionParts[2]);
            }
            if (regionParts.length == 4) {
                getBuilder.addParams("town", regionParts[3]);
            }
            // In the dashed branch the separate detail address fills "address". Without a dash,
            // detailAddress is not sent at all.
            getBuilder.addParams("address", detailAddress);
        } else {
            getBuilder.addParams("address", region);
        }
        getBuilder.build()
                .execute(callBack);
    }

    @Override
    public void getSelectDiscount(String shopId, String spuId, BasePresenter.MyStringCallBack callBack) {
        // Sends a POST with the shop and spu ids to the discount query endpoint, which lists the
        // discounts that can be chosen for this item.
        initBaseOkHttpCosPOST()
                .url(UrlStore.Cos.queryDiscounts)
                .addParams("shopId",shopId)
                .addParams("spuId",spuId)
                .build()
                .execute(callBack);
    }

    @Override
    public void getGetDiscount(String couponId, BasePresenter.MyStringCallBack callBack) {
        // Goes to the Market coupon-receive endpoint rather than a Cos one, with only the coupon
        // id as a parameter.
        initBaseOkHttpCosPOST()
                .url(UrlStore.Market.userReceiveCoupon)
                .addParams("couponId",couponId)
                .build()
                .execute(callBack);
    }

    @Override
    public void getVieBuyingRemind(String spuId, String isRemind, BasePresenter<ShopDetailsContract.View>.MyStringCallBack myStringCallBack) {
        // Unlike the Cos calls, the plain POST builder is used and the token is added by hand. It
        // is read from the current user at the moment of the call.
        initBaseOkHttpPOST()
                .url(UrlStore.Market.DesenoGoodsRemind)
                .addParams("token", BaseApplication.getUser_2().getMobileToken())
                .addParams("spuId",spuId)
                .addParams("isRemind",isRemind)
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void queryUserRelation(String shopId, BasePresenter<ShopDetailsContract.View>.MyStringCallBack callBack) {
        // The user is read when the call is made, so userId and mobile reflect whoever is logged
        // in then. userType "0" and source "AJWY" are fixed values.
        UserBean bean = BaseApplication.getUser_2();
        initBaseOkHttpCosPOST()
                .url(UrlStore.UserCenter.queryUserRelation)
                .addParams("userType","0")
                .addParams("userId", bean.getUserId())
                .addParams("mobile", bean.getPhone())
                .addParams("source", "AJWY")
                .addParams("shopId", shopId)
                .build()
                .execute(callBack);
    }
}
