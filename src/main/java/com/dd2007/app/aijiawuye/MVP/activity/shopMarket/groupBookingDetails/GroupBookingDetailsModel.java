/*
 * Sends the network requests behind the group booking details screen. Each method builds a GET or
 * POST through the BaseModel helpers initBaseOkHttpCosGET or initBaseOkHttpCosPOST, sets a
 * UrlStore endpoint and its parameters, and hands the reply to the caller's MyStringCallBack. The
 * call returns once the request is queued, and the result arrives later through that callback. The
 * two validation methods split a dash-separated region into province, city, county and town
 * parameters, and queryUserRelation reads the current user from BaseApplication.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.groupBookingDetails;

import android.util.Log;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.zhy.http.okhttp.builder.GetBuilder;

public class GroupBookingDetailsModel extends BaseModel implements GroupBookingDetailsContract.Model {


    /**
     * The api string is passed unchanged to BaseModel.
     */
    public GroupBookingDetailsModel(String api) {
        super(api);
    }

    @Override
    public void getGroupBookingitemDetail(String itemId, BasePresenter.MyStringCallBack stringCallBack) {
        initBaseOkHttpCosGET()
                .url(UrlStore.Cos.itemDetail2)
                .addParams("itemId", itemId)
                .build()
                .execute(stringCallBack);
        // Runs after the request is queued and logs the current user id under tag AAAAA; it calls
        // getUserId() on the result of getUser_2(), so a user object must be present.
        Log.d("AAAAA",BaseApplication.getUser_2().getUserId()+":UserId");
    }

    @Override
    public void getGroupBookingReveivingAddress(BasePresenter.MyStringCallBack stringCallBack) {
        // Sends no parameters of its own, only what initBaseOkHttpCosGET already sets.
        initBaseOkHttpCosGET()
                .url(UrlStore.Cos.getUserAddress)
                .build()
                .execute(stringCallBack);
    }

    @Override
    public void getGroupBookingvolidItems(String region, String itemNums, BasePresenter.MyStringCallBack netResult) {

        GetBuilder getBuilder = initBaseOkHttpCosGET();
        GetBuilder builder = getBuilder.url(UrlStore.Cos.volidItems);
        // Example: "A-B-C" splits into three parts and sends province A, city B and county C; a
        // region with no dash gives one part and takes the else branch.
        String[] array = region.split("-");
        builder.addParams("itemNums", itemNums);
        // Province and city need at least two parts; only then are the finer levels looked at.
        if (array.length > 1) {
            builder.addParams("province", array[0]);
            builder.addParams("city", array[1]);
            if (array.length > 2) {
                builder.addParams("county", array[2]);
            }
            // Town is sent only with exactly four parts; with five or more parts, everything after
            // the third is not sent.
            if (array.length == 4) {
                builder.addParams("town", array[3]);
            }
        } else {
            // A region without a dash is sent whole as the address.
            builder.addParams("address", region);
        }

        builder.build()
                .execute(netResult);
    }

    @Override
    public void getGroupBookingvolidItems(String region, String itemNums, String detailaddress, BasePresenter.MyStringCallBack netResult) {
        GetBuilder getBuilder = initBaseOkHttpCosGET();
        GetBuilder builder = getBuilder.url(UrlStore.Cos.volidItems);
        String[] array = region.split("-");
        builder.addParams("itemNums", itemNums);
        if (array.length > 1) {
            builder.addParams("province", array[0]);
            builder.addParams("city", array[1]);
            if (array.length > 2) {
                builder.addParams("county", array[2]);
            }
            if (array.length == 4) {
                builder.addParams("town", array[3]);
            }
            // With a split region, the separate detailaddress fills the address parameter, next to
            // the province and city fields.
            builder.addParams("address", detailaddress);
        } else {
            // When region has no dash, detailaddress is not sent, and region itself goes out as
            // the address.
            builder.addParams("address", region);
        }

        builder.build()
                .execute(netResult);
    }

    @Override
    public void getSelectDiscount(String shopId, String spuId, BasePresenter.MyStringCallBack netResult) {
        // This and the requests below use POST, while the item, address and validation requests
        // above use GET.
        initBaseOkHttpCosPOST()
                .url(UrlStore.Cos.queryDiscounts)
                .addParams("shopId", shopId)
                .addParams("spuId", spuId)
                .build()
                .execute(netResult);
    }

    @Override
    public void getGetDiscount(String couponId, BasePresenter.MyStringCallBack netResult) {
        // Uses the Market group of UrlStore, unlike the other requests here, which use Cos or
        // UserCenter.
        initBaseOkHttpCosPOST()
                .url(UrlStore.Market.userReceiveCoupon)
                .addParams("couponId", couponId)
                .build()
                .execute(netResult);
    }

    @Override
    public void getQueryInGroup(String spuId, BasePresenter.MyStringCallBack netResult) {
        // The spuId argument is sent under the key marketItemSpuId.
        initBaseOkHttpCosPOST()
                .url(UrlStore.Cos.queryInGroup)
                .addParams("marketItemSpuId", spuId)
                .build()
                .execute(netResult);
    }

    @Override
    public void getJudgeGroupFinish(String assembleId, String orderNo, BasePresenter.MyStringCallBack netResult) {
        // Both ids go out together; neither is checked here before sending.
        initBaseOkHttpCosPOST()
                .url(UrlStore.Cos.judgeGroupFinish)
                .addParams("assembleId", assembleId)
                .addParams("orderNo", orderNo)
                .build()
                .execute(netResult);
    }


    @Override
    public void queryUserRelation(String shopId, BasePresenter.MyStringCallBack netResult) {
        // Reads the current user once; its id and phone fill the userId and mobile parameters
        // below.
        UserBean user = BaseApplication.getUser_2();
        // Besides the user's fields and shopId, the request carries the fixed values userType "0"
        // and source "AJWY".
        initBaseOkHttpCosPOST()
                .url(UrlStore.UserCenter.queryUserRelation)

                .addParams("userType", "0")
              .addParams("userId", user.getUserId())
                .addParams("mobile", user.getPhone())
                .addParams("source", "AJWY")
                .addParams("shopId", shopId)
                .build()
                .execute(netResult);
    }

}
