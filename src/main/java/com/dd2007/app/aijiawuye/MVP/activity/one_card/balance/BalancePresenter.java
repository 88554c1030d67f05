/*
 * Forwards each request to BalanceModel, turns the JSON reply into a typed response with
 * BaseResult.parseToT, and hands the data to the view. The menu and card-info callbacks hide the
 * progress bar. Failures are handled differently: the menu request shows an error message, while
 * the card-list and card-info requests return silently on a parse failure or a false state.
 */
package com.dd2007.app.aijiawuye.MVP.activity.one_card.balance;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ChargeSetMenuResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.AllChargeCardResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.CardInfoByNoResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.RechargeCardInfoBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.RechargeCardInfoResponse;

import okhttp3.Call;

public class BalancePresenter extends BasePresenter<BalanceContract.View> implements BalanceContract.Presenter {
    private BalanceContract.Model model;

    public BalancePresenter(String className) {
        model = new BalanceModel(className);
    }

    @Override
    public void requestChargeSetMenu(String houseId) {
        // A null houseId is sent as an empty string. The other requests pass their arguments
        // through unchanged.
        if (houseId == null) {
            houseId = "";
        }
        model.requestChargeSetMenu(houseId, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The view may already be detached when the reply arrives, so nothing is shown
                // then.
                if (getView() == null) {
                    return;
                }
                getView().hideProgressBar();
                ChargeSetMenuResponse menuResponse = BaseResult.parseToT(response, ChargeSetMenuResponse.class);
                // A null result means the reply could not be parsed, which is reported as a
                // data-parsing error.
                if (menuResponse == null) {
                    getView().showErrorMsg("数据解析错误");
                    return;
                }
                // A false state shows the server's own message instead of the menu.
                if (!menuResponse.isState()) {
                    getView().showErrorMsg(menuResponse.getMsg());
                    return;
                }
                getView().showChargeSetMenu(menuResponse.getData());
            }
        });
    }

    @Override
    public void queryAllChargeCard(String cardNo, String houseId) {
        model.queryAllChargeCard(cardNo, houseId, new MyStringCallBack() {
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
                // Parse failures and false states are dropped, so the activity's card list stays
                // null and the transfer button shows its toast.
                AllChargeCardResponse menuResponse = BaseResult.parseToT(response, AllChargeCardResponse.class);
                if (menuResponse == null) {
                    return;
                }
                if (!menuResponse.isState()) {
                    return;
                }
                getView().showAllChargeCard(menuResponse.getData());
            }
        });
    }

    @Override
    public void queryCardInfoByNo(String cardNo) {
        model.queryCardInfoByNo(cardNo, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The response is parsed without checking for a detached view first.
                CardInfoByNoResponse baseResult = BaseResult.parseToT(response, CardInfoByNoResponse.class);
                if (baseResult == null) {
                    //数据解析错误
                    return;
                }
                if (!baseResult.isState()) {
                    //请求失败
                    return;
                }
                // The balance here comes from chargeBalance as a string, which setCardBalance then
                // parses to a double.
                getView().setCardBalance(baseResult.getData().getChargeBalance());
            }
        });
    }

    @Override
    public void queryCardInfo(String cardNo) {
        model.queryCardInfo(cardNo, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Unlike the other callbacks, this one does not call the super implementation. It
                // reports the failure through onRefreshError.
                if (getView() == null) {
                    return;
                }
                getView().onRefreshError();
            }

            @Override
            public void onResponse(String response, int id) {
                if (getView() == null) {
                    return;
                }
                getView().hideProgressBar();
                RechargeCardInfoResponse baseResult = BaseResult.parseToT(response, RechargeCardInfoResponse.class);
                if (baseResult == null) {
                    //数据解析错误
                    return;
                }
                if (!baseResult.isState()) {
                    //请求失败
                    return;
                }
                RechargeCardInfoBean data = baseResult.getData();
                // For card type "0" the balance is the accmoney field of the card info.
                getView().setCardBalance(data.getAccmoney());
            }
        });
    }
}
