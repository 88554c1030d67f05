/*
 * Runs the model's requests and turns the replies into view calls. Every response callback first
 * checks getView(), since the activity may already be gone when a reply arrives. The list request
 * shows the parsed cards, or the server's message on failure, and passes null to the view on a
 * network error. A status change shows the progress bar and, on success, tells the view to update
 * the card locally. The card query opens the balance screen only for cards the server reports as
 * qualifying.
 */
package com.dd2007.app.aijiawuye.MVP.activity.one_card;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.OneCardPassResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.CardInfoByNoResponse;
import com.dd2007.app.aijiawuye.tools.LogUtils;

import okhttp3.Call;

public class OneCardPresenter extends BasePresenter<OneCardContract.View> implements OneCardContract.Presenter {
    /**
     * Created in the constructor with the same tag, so the model's requests share the activity's
     * tag.
     */
    private OneCardContract.Model model;

    public OneCardPresenter(String TAG) {
        this.model = new OneCardModel(TAG);
    }

    @Override
    public void requesOneCardList() {
        model.requesOneCardList(new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                if (getView() == null) {
                    return;
                }
                getView().hideProgressBar();
                // parseToT yields null for a response it cannot parse. A parse-error message is
                // shown in that case instead of the list.
                OneCardPassResponse oneCardPassResponse = BaseResult.parseToT(response, OneCardPassResponse.class);
                if (oneCardPassResponse == null) {
                    getView().showErrorMsg("数据解析错误");
                    return;
                }
                if (oneCardPassResponse.isState()) {
                    // The server's data is passed as-is, and showOneCardList treats a null or
                    // empty list as having no cards.
                    getView().showOneCardList(oneCardPassResponse.getData());
                    LogUtils.d("OneCardPresenter :" + response);
                } else {
                    getView().showErrorMsg(oneCardPassResponse.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LogUtils.d("OneCardPresenter :" + e.getMessage());
                if (getView() == null) {
                    return;
                }
                // Passing null makes the view show the no-card panel instead of leaving stale or
                // blank content.
                getView().showOneCardList(null);
            }
        });
    }

    @Override
    public void updateCardStatus(String cardNo, int sign) {
        // The progress bar is hidden in onResponse once a reply arrives.
        getView().showProgressBar();
        model.updateCardStatus(cardNo, sign, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                if (getView() == null) {
                    return;
                }
                getView().hideProgressBar();
                BaseResult result = BaseResult.parseToT(response, BaseResult.class);
                if (result == null) {
                    getView().showErrorMsg("数据解析错误");
                    return;
                }
                if (result.isState()) {
                    // cardNo and sign come from this method's parameters, so the view updates the
                    // card that was requested, not whatever is selected now.
                    getView().updateCardStatus(cardNo, sign);
                } else {
                    getView().showErrorMsg(result.getMsg());
                }
            }
        });
    }

    @Override
    public void queryCardInfoByNo(String cardNo) {
        model.queryCardInfoByNo(cardNo,new MyStringCallBack(){
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                // The base response handling runs before the view check.
                super.onResponse(response, id);
                if (getView() == null) {
                    return;
                }
                CardInfoByNoResponse entity = BaseResult.parseToT(response,CardInfoByNoResponse.class);
                if(entity!=null){
                    // Both the state flag and the hard-type flag must be true to open the balance
                    // screen. For example, a successful reply whose hard type is false shows the
                    // no-charging-pile message instead.
                    if(entity.isState()&&entity.getData().isHardType()){    //是充电桩
                        getView().startBlance();
                    }else {
                        getView().showMsg("该项目暂无充电桩");
                    }
                }
            }
        });
    }
}
