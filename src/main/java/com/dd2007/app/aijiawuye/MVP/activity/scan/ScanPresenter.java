/*
 * Drives the scan screen's requests and reports each outcome to the view. The charging steps share
 * state: the first reply fills stakeId and socketId, and the third step reads them, so the three
 * calls must run in that order, and a later scan's first reply replaces them. The chain steps and
 * the chair lookup use ScanCallBack, so a transport error also ends the scan. Card binding uses
 * the plain callback and reports its result through showBindingCardResult instead.
 */
package com.dd2007.app.aijiawuye.MVP.activity.scan;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ChairClubCardBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.RechargeSocketInfo;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartChairResponseBean;

import okhttp3.Call;

/**
 * A charging code runs three requests in a row: the code's house and operator, the user's club
 * card there, then the socket; a failure at any step ends the scan with its message.
 */
public class ScanPresenter extends BasePresenter<ScanContact.View> implements ScanContact.Presenter {

    private ScanContact.Model mModel;
    /**
     * Stake and socket of the scanned charging code, kept for the last step.
     */
    private String stakeId;
    private String socketId;

    public ScanPresenter(String className) {
        mModel = new ScanModel(className);
    }

    /**
     * Failed requests also end the scan screen.
     */
    private abstract class ScanCallBack extends MyStringCallBack {
        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            // The view may already be detached when an error arrives. A transport error passes
            // null as the message, while parse and state failures pass a text.
            if (getView() != null) {
                getView().getScanResultFailed(null);
            }
        }
    }

    @Override
    public void queryHouseIdByCodeId(final String qrCodeId) {
        mModel.queryHouseIdByCodeId(qrCodeId, new ScanCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                ChairClubCardBean house = BaseResult.parseToT(response, ChairClubCardBean.class);
                // A reply is refused when it cannot be parsed, when its state is false, or when it
                // has no data. A parse failure shows a fixed text; the others show the server's
                // message.
                if (house == null || !house.isState() || house.getData() == null) {
                    getView().getScanResultFailed(house == null ? "数据解析错误" : house.getMsg());
                    return;
                }
                // The same reply names the charging stake and socket behind the code.
                RechargeSocketInfo socket = BaseResult.parseToT(response, RechargeSocketInfo.class);
                // Kept in fields because findClubCard's reply, not this one, starts
                // queryRechargeSocketInfo with these values.
                stakeId = socket.getData().getStakeId();
                socketId = socket.getData().getSocketId();
                // Must run before findClubCard, because the model's card query takes houseId from
                // stored settings rather than from the argument passed here.
                getView().setOperatorInfo(house.getData().getOperatorId(), house.getData().getHouseId());
                findClubCard(house.getData().getOperatorId(), house.getData().getHouseId());
            }
        });
    }

    @Override
    public void findClubCard(String operatorId, String houseId) {
        // houseId is accepted but only operatorId is forwarded; the model adds the house id
        // itself.
        mModel.findClubCard(operatorId, new ScanCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                ChairClubCardBean card = BaseResult.parseToT(response, ChairClubCardBean.class);
                if (card == null || !card.isState() || card.getData() == null) {
                    getView().getScanResultFailed(card == null ? "数据解析错误" : card.getMsg());
                    return;
                }
                // The card number reaches the view before the socket query starts, and that query
                // uses the stake and socket kept from the first step.
                getView().setClubId(card.getData().getCardNo());
                queryRechargeSocketInfo(stakeId, socketId);
            }
        });
    }

    @Override
    public void queryRechargeSocketInfo(String stakeId, String socketId) {
        mModel.queryRechargeSocketInfo(stakeId, socketId, new ScanCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                RechargeSocketInfo info = BaseResult.parseToT(response, RechargeSocketInfo.class);
                // Only this last step calls getScanResultSuccess, so the view hears of success
                // once all three replies have passed.
                if (info == null || !info.isState() || info.getData() == null) {
                    getView().getScanResultFailed(info == null ? "数据解析错误" : info.getMsg());
                    return;
                }
                getView().getScanResultSuccess(info.getData());
            }
        });
    }

    @Override
    public void getSmartChairScanInfo(String qrCodeId) {
        mModel.getSmartChairScanInfo(qrCodeId, new ScanCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                SmartChairResponseBean chair = BaseResult.parseToT(response, SmartChairResponseBean.class);
                // Unlike the charging steps, a chair reply with a true state is passed on even
                // when its data is null.
                if (chair == null || !chair.isState()) {
                    getView().getScanResultFailed(chair == null ? "数据解析错误" : chair.getMsg());
                    return;
                }
                getView().getSmartChairSuccess(chair.getData());
            }
        });
    }

    @Override
    public void bindingCard(String cardId) {
        // Uses the plain callback rather than ScanCallBack, so a transport error is left to the
        // base callback and does not end the scan. Any parsed reply reports its own state and
        // message.
        mModel.bindingCard(cardId, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                BaseResult result = BaseResult.parseToT(response, BaseResult.class);
                if (result == null) {
                    getView().showBindingCardResult(false, "数据解析错误");
                    return;
                }
                getView().showBindingCardResult(result.isState(), result.getMsg());
            }
        });
    }
}
