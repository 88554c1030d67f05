/*
 * Declares the scan screen's view, model and presenter interfaces. Presenter methods take scanned
 * or looked-up ids, and model methods take the same ids plus a BasePresenter callback for the
 * response. The view receives scan results, ids to store and the card-binding outcome.
 */
package com.dd2007.app.aijiawuye.MVP.activity.scan;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.RechargeSocketInfo;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartChairResponseBean;

public class ScanContact {

    public interface View extends BaseView {

        void getScanResultFailed(String error);

        void getSmartChairSuccess(SmartChairResponseBean.DataBean data);

        void getScanResultSuccess(RechargeSocketInfo.DataBean data);

        void setClubId(String id);

        void setOperatorInfo(String operatorId, String houseId);

        void showBindingCardResult(boolean bindSucceed, String msg);
    }

    public interface Model {

        /**
         * Each model call reports through the given MyStringCallBack rather than a return value.
         */
        void queryHouseIdByCodeId(String qrCodeId, BasePresenter<View>.MyStringCallBack callBack);

        void getSmartChairScanInfo(String qrCodeId, BasePresenter<View>.MyStringCallBack callBack);

        void queryRechargeSocketInfo(String stakeId,
                                     String socketId,
                                     BasePresenter<View>.MyStringCallBack callBack);

        void findClubCard(String operatorId, BasePresenter<View>.MyStringCallBack callBack);

        void bindingCard(String cardId,BasePresenter<View>.MyStringCallBack callBack);

    }

    public interface Presenter {
        void queryHouseIdByCodeId(String qrCodeId);

        void getSmartChairScanInfo(String qrCodeId);

        void queryRechargeSocketInfo(String stakeId, String socketId);

        /**
         * Takes a houseId as well, while the model's findClubCard takes only the operator id.
         */
        void findClubCard(String operatorId, String houseId);

        void bindingCard(String cardId);
    }
}
