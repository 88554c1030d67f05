/*
 * Builds and sends the HTTP requests behind the home screen, one method per endpoint, and hands
 * each raw response to the callback the caller supplies. Each request starts from a builder
 * supplied by BaseModel (POST, GET, or their Cos variants), then sets a URL from UrlStore, adds
 * form parameters and executes asynchronously. Several methods read the current house or user from
 * BaseApplication instead of taking it as an argument, so that state must be set before they are
 * called. Parsing and reacting to the response are left to the presenter's callbacks.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_home_new;

import android.text.TextUtils;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

public class NewMainHomeModel extends BaseModel implements NewMainHomeContract.Model {

    public NewMainHomeModel(String className) {
        super(className);
    }

    @Override
    public void findHome(BasePresenter<NewMainHomeContract.View>.MyStringCallBack myStringCallBack) {
        // No parameters are added here, so the request carries only what initBaseOkHttpPOST
        // already sets up.
        initBaseOkHttpPOST()
                .url(UrlStore.UserCenter.InfoByMobile)
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void getOperatorId(String houseId, BasePresenter<NewMainHomeContract.View>.MyStringCallBack myStringCallBack) {
        initBaseOkHttpPOST()
                .url(UrlStore.regula.getOperatorId)
                .addParams("houseId", houseId)
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void findHousesPhone(UserHomeBean.DataBean bean, StringCallback myStringCallBack) {
        // With a null bean no request is made, and the callback gets neither onResponse nor
        // onError, so the caller hears nothing back.
        if (bean != null){
            initBaseOkHttpPOST()
                    .url(UrlStore.wy.findHousesPhone)
                    .addParams("houseId", bean.getWyHouseId())
                    .build()
                    .execute(myStringCallBack);
        }
    }

    @Override
    public void getHomeAdPicture(BasePresenter<NewMainHomeContract.View>.MyStringCallBack myStringCallBack) {

        // The house comes from the shared home detail in BaseApplication; if none is set, houseId
        // stays null and is still passed to addParams.
        UserHomeBean.DataBean bean = BaseApplication.getHomeDetailBean();
        String houseId = null;
        if (bean != null) {
            houseId = bean.getHouseId();
        }
        initBaseOkHttpCosGET()
                .url(UrlStore.Adbasicset.queryAppadPicture)
                .addParams("houseId", houseId)
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void queryAddressByUserId(BasePresenter<NewMainHomeContract.View>.MyStringCallBack myStringCallBack) {
        initBaseOkHttpGET()
                .url(UrlStore.UserCenter.queryAddressByUserId)
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void queryMeterViewData(List<UserHomeBean.DataBean> dataBeans, BasePresenter<NewMainHomeContract.View>.MyStringCallBack myStringCallBack) {
        // Builds a comma-separated list of "propertyId==wycompanyId" pairs; for example, beans
        // (p1, c1) and (p2, c2) give "p1==c1,p2==c2," and the trailing comma is cut below. An
        // empty list leaves the string empty, so the cut is skipped and an empty propertyIds is
        // sent; a null list would fail on size().
        String housesId = "";
        for (int i = 0; i < dataBeans.size(); i++) {
            housesId += (dataBeans.get(i).getPropertyId() + "==" + dataBeans.get(i).getWycompanyId()+ ",");
        }
        if (!TextUtils.isEmpty(housesId)) {
            housesId = housesId.substring(0, housesId.length() - 1);
        }
        initBaseOkHttpPOST()
                .url(UrlStore.Smart.Meterplat.queryMeterViewData)
                .addParams("propertyIds", housesId)
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void queryHousePhone(String propertyId, BasePresenter.MyStringCallBack myStringCallBack) {
        // The phone number is read from the stored user, so a user must be set in BaseApplication
        // before this is called.
        String mobile = BaseApplication.getUser_2().getPhone();//用户手机号
        initBaseOkHttpPOST()
                .url(UrlStore.wy.queryHousePhone)
                .addParams("mobile",mobile)//用户手机号
                .addParams("propertyId", propertyId)
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void checkVisiter(BasePresenter.MyStringCallBack myStringCallBack) {
        // The house id is read directly from the home detail, which must be non-null here, unlike
        // getHomeAdPicture, which checks for null.
        initBaseOkHttpPOST()
                .url(UrlStore.Iot.checkVisiter)
                .addParams("houseId", BaseApplication.getHomeDetailBean().getHouseId())
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void findItemsGroup(String houseId, BasePresenter<NewMainHomeContract.View>.MyStringCallBack myStringCallBack) {
        initBaseOkHttpCosPOST()
                .url(UrlStore.Cos.findItemsGroup)
                .addParams("houseId", houseId)
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void queryUserMessages(BasePresenter<NewMainHomeContract.View>.MyStringCallBack myStringCallBack) {
        // Asks for the first page of three messages of type "0", enough for the home screen's
        // short list.
        initBaseOkHttpGET()
                .url(UrlStore.UserCenter.queryUserMessage)
                .addParams("pageIndex", "1")
                .addParams("pageSize", "3")
                .addParams("type", "0")
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void addPalyAndConsumptionByApp(String putOfRecordId, String type, BasePresenter<NewMainHomeContract.View>.MyStringCallBack myStringCallBack) {
        // The selected house id is sent along with the record id and type, so a home detail must
        // be set before this is called.
        UserHomeBean.DataBean homeDetailBean = BaseApplication.getHomeDetailBean();
        initBaseOkHttpCosPOST()
                .url(UrlStore.Adbasicset.addPalyAndConsumptionByApp)
                .addParams("houseId", homeDetailBean.getHouseId())
                .addParams("putOfRecordId",putOfRecordId)
                .addParams("type", type)
                .build()
                .execute(myStringCallBack);
    }
}
