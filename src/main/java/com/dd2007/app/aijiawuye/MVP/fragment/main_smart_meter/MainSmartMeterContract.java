/*
 * Defines the MVP roles for the smart meter screen. The fragment implements View; the presenter's
 * queryMeterViewData goes to the model, which answers through the presenter's MyStringCallBack.
 * The view then receives meter data or an empty state, plus a signal that the refresh has
 * finished.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_smart_meter;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterViewDataResponse;

public class MainSmartMeterContract {

    public interface View extends BaseView {

        void showMeterData(MeterViewDataResponse meterViewDataResponse);

        void showMeterDataEmpty();

        void onRefreshFinish();
    }

    public interface Model {
        void queryMeterViewData(BasePresenter<View>.MyStringCallBack callBack);
    }

    public interface Presenter {
        void queryMeterViewData(boolean isRefresh);
    }
}
