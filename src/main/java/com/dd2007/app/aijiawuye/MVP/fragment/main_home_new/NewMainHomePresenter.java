/*
 * Drives the home screen: each public method asks NewMainHomeModel for one request and, in an
 * anonymous MyStringCallBack, parses the JSON with BaseResult.parseToT and pushes the outcome to
 * the view. findHome loads the user's house list, saves it, switches a visitor to house user, and
 * picks a house id (the saved selection, or else the first house) for a follow-up getOperatorId
 * call. getHomeAdPicture caches the ad data in DDSP and carries three index values over from the
 * cached copy, so they survive a refresh. Shared state lives in BaseApplication and DDSP; the only
 * field here is the model.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_home_new;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CallPropertyResultBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.AdListResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CosMainItemsGroupResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterViewDataResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserMessagesResponse;
import com.dd2007.app.aijiawuye.tools.AppTools;
import com.dd2007.app.aijiawuye.tools.DDSP;
import com.dd2007.app.aijiawuye.tools.GsonUtils;
import com.dd2007.app.aijiawuye.tools.ORMUtils;
import com.dd2007.app.aijiawuye.tools.UrlParmsUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class NewMainHomePresenter extends BasePresenter<NewMainHomeContract.View> implements NewMainHomeContract.Presenter {

    /**
     * Created once in the constructor; every request from this presenter goes through it.
     */
    private NewMainHomeContract.Model mModel;

    /**
     * showDialog is handed to BasePresenter. The model gets the class name.
     */
    public NewMainHomePresenter(String className, boolean showDialog) {
        super(showDialog);
        mModel = new NewMainHomeModel(className);
    }

    @Override
    public void findHome() {
        mModel.findHome(new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The base error handling runs first, then the view shows its no-house state.
                super.onError(call, e, id);
                getView().userHouseInfoEmpty();
            }

            @Override
            public void onResponse(String response, int id) {
                final UserHomeBean bean = BaseResult.parseToT(response, UserHomeBean.class);
                if (bean == null) {
                    //可能是游客
                    getView().userHouseInfoEmpty();
                    AppTools.isUserVisitor();
                } else if (bean != null && bean.isState() && bean.getData() != null && !bean.getData().isEmpty()) {
                    AppTools.saveHomeList(bean.getData());
                    getView().setHomeList(bean.getData());
                    String houseId = DDSP.getSelectHouseId();

                    // A visitor who now has houses becomes "houseUser" both in memory and in the
                    // stored user record saved through ORMUtils, so the new identity persists. The
                    // identity is then set again on every success path, whatever it was before.
                    if ("visitor".equals(BaseApplication.getIdentity())) {
                        BaseApplication.setIdentity("houseUser");
                        UserBean user = BaseApplication.getUser_2();
                        user.setIdentity("houseUser");
                        BaseApplication.setUser(user);
                        ORMUtils.saveUserInfo(user);
                    }
                    BaseApplication.setIdentity("houseUser");

                    // With no saved selection the first house is used; for example, no saved id
                    // and houses [A, B] pick A. getOperatorId is called only when an id is found.
                    if (TextUtils.isEmpty(houseId)) {
                        houseId = bean.getData().get(0).getHouseId();
                    }
                    if (!TextUtils.isEmpty(houseId)) {
                        getOperatorId(houseId);
                    }
                } else {
                    getView().userHouseInfoEmpty();
                    getView().setBannerPath(null);
                }
            }
        });
    }

    /**
     * Returns n distinct ints from [min, max], or null when max < min or the range holds fewer
     * than n values. For example, min 1, max 3 and n 3 give some order of 1, 2 and 3, while n 4
     * returns null; n 0 gives an empty array.
     */
    public static int[] randomCommon(int min, int max, int n) {
        if (n > (max - min + 1) || max < min) {
            return null;
        }
        int[] result = new int[n];
        int count = 0;

        while (count < n) {
            // Each draw lies in [min, max]. For example, min 0 and max 5 give 0 to 5.
            int num = (int) (Math.random() * (max - min + 1)) + min;
            boolean flag = true;
            // Each new draw is checked against every accepted value and redrawn on a duplicate, so
            // draws slow down as count nears the size of the range.
            for (int j = 0; j < count; j++) {
                if (num == result[j]) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                result[count] = num;
                count++;
            }
        }
        return result;
    }

    public void getOperatorId(String houseId) {
    }

    @Override
    public void findHousesPhone(UserHomeBean.DataBean bean) {
        // The raw response goes straight to the view without parsing; errors are swallowed and the
        // dialog is not shown.
        mModel.findHousesPhone(bean, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                getView().showPhoneDialog(response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    @Override
    public void getHomeAdPicture() {//没有房屋信息时不请求广告，直接清空
        // Both banners get empty lists rather than null, and the cached ad data is cleared, so a
        // later refresh starts without carried-over indices.
        if (BaseApplication.getHomeDetailBean() == null) {
            DDSP.saveHomeAdsenseData("");
            getView().setBannerPath(new ArrayList<>());
            getView().setBanner2Path(new ArrayList<>());
            return;
        }
        mModel.getHomeAdPicture(new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error clears the cache and both banners the same way as a missing
                // house.
                DDSP.saveHomeAdsenseData("");
                getView().setBannerPath(new ArrayList<>());
                getView().setBanner2Path(new ArrayList<>());
            }

            @Override
            public void onResponse(String response, int id) {
                AdListResponse adListResponse = BaseResult.parseToT(response, AdListResponse.class);
                // An unparseable response, a false state and missing data are all treated alike:
                // cache cleared and both banners emptied.
                if (adListResponse == null) {
                    DDSP.saveHomeAdsenseData("");
                    getView().setBannerPath(new ArrayList<>());
                    getView().setBanner2Path(new ArrayList<>());
                    return;
                } else if (!adListResponse.isState() || adListResponse.getData() == null) {
                    DDSP.saveHomeAdsenseData("");
                    getView().setBannerPath(new ArrayList<>());
                    getView().setBanner2Path(new ArrayList<>());
                    return;
                }
                AdListResponse.DataBean data;
                if (!TextUtils.isEmpty(DDSP.getHomeAdsenseData())) {//判断本地数据是否有值，如果有，那么一些特殊变量取本地的
                    // The cached JSON is parsed again, and its popup, start-page and details-page
                    // indices are copied onto the fresh data; for example, a cached popupIndex of
                    // 2 replaces whatever the new response held.
                    AdListResponse.DataBean cachedData = BaseResult.parseToT(DDSP.getHomeAdsenseData(), AdListResponse.class).getData();
                    data = adListResponse.getData();
                    //取出本地历史参数
                    data.setPopupIndex(cachedData.getPopupIndex());
                    data.setStartPageIndex(cachedData.getStartPageIndex());
                    data.setDetailspageIndex(cachedData.getDetailspageIndex());
                }
                // The merged response is cached before the view gets it, so the next refresh reads
                // these indices back.
                DDSP.saveHomeAdsenseData(GsonUtils.getInstance().toJson(adListResponse));
                getView().saveHomeAd(adListResponse.getData());
            }
        });
    }

    @Override
    public String returnQuesUrl() {
        // Both URL helpers wrap an H5 page path with UrlParmsUtils.getBaseUserHouseURL.
        return UrlParmsUtils.getBaseUserHouseURL(UrlStore.shop.h5QueryQuestionnaireList);
    }

    @Override
    public String returnWYFeePayUrl() {
        return UrlParmsUtils.getBaseUserHouseURL(UrlStore.shop.h5QueryFee);
    }

    @Override
    public void queryMeterViewData(List<UserHomeBean.DataBean> dataBeans) {
        mModel.queryMeterViewData(dataBeans, new BasePresenter<NewMainHomeContract.View>.MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The progress bar is hidden before parsing, so it goes away even when the
                // response cannot be parsed.
                getView().hideProgressBar();
                MeterViewDataResponse meterViewDataResponse = BaseResult.parseToT(response, MeterViewDataResponse.class);
                if (meterViewDataResponse == null) {
                    return;
                }
                // Only a successful state sets the meter flag; a failed or unparseable response
                // leaves it as it was, since it is never reset here.
                if (meterViewDataResponse.isState()) {
                    BaseApplication.setHasMeter(true);
                }
            }
        });
    }

    @Override
    public void queryHousePhone(String propertyId) {
        mModel.queryHousePhone(propertyId, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                CallPropertyResultBean resultBean = BaseResult.parseToT(response, CallPropertyResultBean.class);
                // An unparseable response, a false state and missing data all give the same toast.
                if (resultBean == null || !resultBean.isState() || resultBean.getData() == null) {
                    ToastUtils.showShort("物业暂未设置");
                    return;
                }
                getView().showCallPropertyResult(resultBean.getData());
            }
        });
    }

    @Override
    public void checkVisiter() {
        mModel.checkVisiter(new BasePresenter<NewMainHomeContract.View>.MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                BaseResult result = BaseResult.parseToT(response, BaseResult.class);
                if (result == null) {
                    return;
                }
                if (!result.isState()) {
                    // When the server gives no message, a fixed fallback text is shown; success
                    // opens key sharing.
                    getView().showErrorMsg(TextUtils.isEmpty(result.getMsg()) ? "该小区无云门禁不可邀请" : result.getMsg());
                } else {
                    getView().startMyKeyShare();
                }
            }
        });
    }

    @Override
    public void findItemsGroup(String houseId) {
        mModel.findItemsGroup(houseId, new BasePresenter<NewMainHomeContract.View>.MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                CosMainItemsGroupResponse cosMainItemsGroupResponse = BaseResult.parseToT(response, CosMainItemsGroupResponse.class);
                if (cosMainItemsGroupResponse == null) {
                    return;
                }
                // A failed state shows the server message; success passes the groups to the view
                // to build its shop pages.
                if (!cosMainItemsGroupResponse.isState()) {
                    getView().showErrorMsg(cosMainItemsGroupResponse.getMsg());
                } else {
                    getView().initShopsViewPage(cosMainItemsGroupResponse.getData());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    @Override
    public void queryUserMessages() {
        mModel.queryUserMessages(new BasePresenter<NewMainHomeContract.View>.MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                UserMessagesResponse messagesResponse = BaseResult.parseToT(response, UserMessagesResponse.class);
                // An unparseable response and a failed state both end the refresh as an error, but
                // only a failed state also shows the server message.
                if (messagesResponse == null) {
                    getView().onRefreshError();
                } else if (!messagesResponse.isState()) {
                    getView().onRefreshError();
                    getView().showErrorMsg(messagesResponse.getMsg());
                } else {
                    getView().setMessages(messagesResponse.getData());
                }
            }
        });
    }

    @Override
    public void addPalyAndConsumptionByApp(String putOfRecordId, String type) {
        // Fire-and-forget reporting: both callbacks are overridden without calling super, so no
        // base handling or view update happens on any outcome.
        mModel.addPalyAndConsumptionByApp(putOfRecordId, type, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                //不管返回什么都不操作
            }
        });
    }
}
