/*
 * Builds the network requests for the shop list page on the base model's builders and passes each
 * response to the callback it is given. The icon list and the shop list are POST requests, and the
 * address lookup is a GET request with no parameters. The shop list request has three forms,
 * chosen by userAreaId, and always asks for 10 rows per page.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.housekeeping;

import android.text.TextUtils;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class HousekeepingModel extends BaseModel implements HousekeepingContract.Model {

    /**
     * Model的构造方法
     *
     * @param className 构造此类的类名
     */
    public HousekeepingModel(String className) {
        super(className);
    }

    @Override
    public void setQueryShopIconList(BasePresenter.MyStringCallBack myStringCallBack) {
        initBaseOkHttpCosPOST()
                .url(UrlStore.Cos.queryShopIconList)
                .addParams("iconType","0")
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void getQueryShopHomeBusinessData(String userAreaId,String condition,String distance,String sales,String pageNum, BasePresenter.MyStringCallBack myStringCallBack) {
        // Read on every call, even in the forms that do not send coordinates.
        String[] latAndLng = BaseApplication.getInstance().getLatAndLng();

        // A null or empty id sends coordinates as element 1 and element 0 of the array joined by a
        // comma, with no area id.
        if (TextUtils.isEmpty(userAreaId)){
            initBaseOkHttpCosPOST()
                    .url(UrlStore.Cos.queryShopLocalLifeData)
                    .addParams("latLon",latAndLng[1]+","+latAndLng[0])
                    .addParams("condition",condition)
                    .addParams("distance",distance)
                    .addParams("sales",sales)
                    .addParams("pageNum", pageNum)
                    .addParams("pageSize", "10")
                    .build()
                    .execute(myStringCallBack);
        }else if (userAreaId.equals("未开启定位-且没有收货地址")){
            // The marker value sends neither coordinates nor an area id, only the search and sort
            // fields.
            initBaseOkHttpCosPOST()
                    .url(UrlStore.Cos.queryShopLocalLifeData)
                    .addParams("condition",condition)
                    .addParams("distance",distance)
                    .addParams("sales",sales)
                    .addParams("pageNum", pageNum)
                    .addParams("pageSize", "10")
                    .build()
                    .execute(myStringCallBack);
        } else {
            // Any other value is sent as userAreaId, without coordinates.
            initBaseOkHttpCosPOST()
                    .url(UrlStore.Cos.queryShopLocalLifeData)
                    .addParams("userAreaId",userAreaId)
                    .addParams("condition",condition)
                    .addParams("distance",distance)
                    .addParams("sales",sales)
                    .addParams("pageNum", pageNum)
                    .addParams("pageSize", "10")
                    .build()
                    .execute(myStringCallBack);
        }
    }

    @Override
    public void getUserAddress(BasePresenter.MyStringCallBack myStringCallBack) {
        // Takes no parameters beyond what the base GET builder adds.
        initBaseOkHttpCosGET()
                .url(UrlStore.Cos.getUserAddress)
                .build()
                .execute(myStringCallBack);
    }
}
