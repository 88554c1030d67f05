/*
 * Ties the payment-record screen together: the view receives each page of records, the presenter
 * starts a query by page size and index, and the model sends it and reports back through the
 * presenter's string callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.QueryRecord.PaymentRecordFrag;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartCarPayHistory;

import java.util.List;

public class PaymentRecordContract {
    public interface View extends BaseView {
        void showHistoryData(List<SmartCarPayHistory.DataBean> list);
    }

    public interface Presenter {
        void queryPayHistory(int pageSize, int pageIndex);
    }

    public interface Model {
        void queryPayHistory(int pageSize, int pageIndex, BasePresenter<View>.MyStringCallBack back);
    }
}
