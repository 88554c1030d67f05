/*
 * Presents card-swipe and recharge records for the swipe-record screen by calling the model and
 * sending parsed replies to the view. Each public method starts one request and passes an
 * anonymous callback. On success the callback hides the progress bar, parses the body into
 * CardRecordResponse and calls the matching view update. On error it only runs the base class
 * handling.
 */
package com.dd2007.app.aijiawuye.MVP.activity.one_card.swipe_record;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CardRecordResponse;
import com.dd2007.app.aijiawuye.tools.SignUtils;

import java.util.Map;

import okhttp3.Call;

public class SwipeRecordPresenter extends BasePresenter<SwipeRecordContract.View> implements SwipeRecordContract.Presenter {

    /**
     * The model is created in the constructor and used for every request this presenter makes.
     */
    private SwipeRecordContract.Model model;

    public SwipeRecordPresenter(String activityName) {
        model = new SwipeRecordModel(activityName);
    }

    @Override
    public void requestCardRecord(final int type, int pageIndex, String cardNo) {
        UserBean user = BaseApplication.getUser_2();
        // The map comes from SignUtils.getMapParams and gets the request fields added on top. The
        // model signs the finished map, so every key must be present before the call.
        Map<String, String> mapParams = SignUtils.getMapParams();
        mapParams.put("mobile", user.getPhone());
        mapParams.put("cardNo", cardNo);
        mapParams.put("deviceType", String.valueOf(type));
        mapParams.put("pageIndex", String.valueOf(pageIndex));
        // A page size of 15 matches the fixed size the model uses for its other two record
        // queries.
        mapParams.put("pageSize", "15");

        model.requestCardRecord(mapParams, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only the base error handling runs here; nothing else is changed on the view in
                // this branch.
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The progress bar is hidden before parsing, so it goes away even when the reply
                // cannot be parsed and the method returns early.
                getView().hideProgressBar();
                CardRecordResponse cardRecordResponse = BaseResult.parseToT(response, CardRecordResponse.class);
                // A null parse result leaves the view's current data unchanged.
                if (cardRecordResponse == null) {
                    return;
                }
                if (type == 0) {//门禁记录
                    getView().updateDoorRecordData(cardRecordResponse);
                } else { //梯控记录
                    getView().updateControlRecordData(cardRecordResponse);
                }
            }
        });
    }

    @Override
    public void queryAppChargeRecord(int pageIndex, String account) {
        model.queryAppChargeRecord(pageIndex, account, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                // Recharge records are parsed into the same CardRecordResponse type as swipe
                // records.
                CardRecordResponse rechargeRecordResponse = BaseResult.parseToT(response, CardRecordResponse.class);
                if (rechargeRecordResponse == null) {
                    return;
                }
                getView().updateChargeRecordData(rechargeRecordResponse);
            }
        });
    }

    @Override
    public void querySuperScreenCardRecord(int pageIndex) {
        // No account or phone is passed; the model reads the phone number from the logged-in user
        // itself.
        model.querySuperScreenCardRecord(pageIndex, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                CardRecordResponse rechargeRecordResponse = BaseResult.parseToT(response, CardRecordResponse.class);
                if (rechargeRecordResponse == null) {
                    return;
                }
                getView().updateSuperRecordData(rechargeRecordResponse);
            }
        });
    }
}
