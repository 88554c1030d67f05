/*
 * Turns the model's raw responses into calls on the screen. The detail response is parsed, checked
 * for its state flag and turned into the time left to pay before the view gets it. The cancel
 * response is parsed and its state flag is passed on, and both response handlers first check that
 * a view is still attached.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.vipCard.checkType;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartCarCardDetail;
import com.dd2007.app.aijiawuye.tools.DateUtils;

import okhttp3.Call;

public class CheckTypePresenter extends BasePresenter<CheckTypeContract.View> implements CheckTypeContract.Presenter {

    private CheckTypeContract.Model mModel;

    public CheckTypePresenter(String classname) {
        mModel = new CheckTypeModel(classname);
    }


    @Override
    public void queryCardDetaild(String wyURL, String ID) {
        mModel.queryCardDetaild(wyURL, ID,new MyStringCallBack(){
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The screen may have gone while the request was running, in which case the
                // response is dropped.
                if (getView() == null) {
                    return;
                }
                SmartCarCardDetail smartCarCardDetail = BaseResult.parseToT(response, SmartCarCardDetail.class);
                // An unparsable response only hides the progress bar and leaves the screen as it
                // is.
                if (smartCarCardDetail == null) {
                    getView().hideProgressBar();
                    return;
                }

                // A false state shows the server's message and leaves the screen.
                if (!smartCarCardDetail.isState()) {
                    getView().showErrorMsg(smartCarCardDetail.getMsg());
                    getView().back();
                    return;
                }

                // The pay window ends 24*60*60 after the card's update time, measured against the
                // server time in the response, and the view reads the difference as seconds. For
                // example, updated at 10:00 with the server at 12:30 gives 86400 - 9000 = 77400
                // left.
                long time = DateUtils.getTime(smartCarCardDetail.getTime(), "yyyy-MM-dd HH:mm:ss");
                long canPayTime = DateUtils.getTime(smartCarCardDetail.getData().getUpdateTime(), "yyyy-MM-dd HH:mm:ss");
                canPayTime += 24 * 60 * 60;
                getView().queryCardDetailData(canPayTime - time, smartCarCardDetail);
                getView().hideProgressBar();

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().hideProgressBar();
            }
        });
    }

    @Override
    public void cancleApply(String wyURL, String ID) {
        mModel.cancleApply(wyURL, ID,new MyStringCallBack(){
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (getView() == null) {
                    return;
                }

                // The progress bar is hidden before parsing, so even an unparsable answer does not
                // leave it showing.
                getView().hideProgressBar();
                DataStringBean dataStringBean = BaseResult.parseToT(response, DataStringBean.class);
                if (dataStringBean == null) {
                    return;
                }
                // An unparsable answer never reaches this call, so the view hears only a definite
                // true or false.
                getView().cancleApplyState(dataStringBean.isState());
            }
        });

    }
}
