/*
 * Roles for paged recharge-record loading. The presenter's query goes to the model along with a
 * presenter callback. Results return through showRechargeRecordData, and onRefreshFinish ends the
 * pull-to-refresh.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.PayRank;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterRechargeRecordResponse;

public class PayRankContract {
    public interface View extends BaseView {

        void showRechargeRecordData(MeterRechargeRecordResponse response);

        void onRefreshFinish();
    }
    public interface Presenter{

        void queryRechargeRecordData(int pageIndex,String type,String metersIds);
    }
    public interface Model{

        void queryRechargeRecordData(int pageIndex,String type,String metersIds,BasePresenter<View>.MyStringCallBack myStringCallBack);
    }
}
