/*
 * Declares the swipe-record roles. The presenter asks for one page of door or control records by
 * card type, charging records by card number, or super screen records by page alone. The model
 * performs each request, and the view has one update method per list.
 */
package com.dd2007.app.aijiawuye.MVP.activity.one_card.swipe_record;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CardRecordResponse;

import java.util.Map;

public class SwipeRecordContract {

    interface Model {
        /**
         * Door and control requests arrive as a ready-built parameter map, unlike the other two,
         * which take typed arguments.
         */
        void requestCardRecord(Map<String, String> params, BasePresenter.MyStringCallBack callBack);

        void queryAppChargeRecord(int pageIndex, String cardNo, BasePresenter<View>.MyStringCallBack callBack);

        void querySuperScreenCardRecord(int pageIndex, BasePresenter<View>.MyStringCallBack callBack);
    }

    interface View extends BaseView {
        void updateDoorRecordData(CardRecordResponse mData);

        void updateControlRecordData(CardRecordResponse mData);

        void updateChargeRecordData(CardRecordResponse mData);

        void updateSuperRecordData(CardRecordResponse mData);
    }

    interface Presenter {
        /**
         * cardType is 0 for door and 1 for elevator control, matching the values
         * SwipeRecordActivity passes.
         */
        void requestCardRecord(int cardType, int pageIndex, String cardNo);

        void queryAppChargeRecord(int pageIndex, String cardNo);

        void querySuperScreenCardRecord(int pageIndex);
    }
}
