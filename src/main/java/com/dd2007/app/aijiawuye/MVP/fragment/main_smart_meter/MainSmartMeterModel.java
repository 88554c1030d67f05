/*
 * Builds and sends the POST request for the meter overview of the current home. It reads the home
 * detail held by BaseApplication, joins its property id and company id into one parameter, and
 * hands the caller's callback to execute.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_smart_meter;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;

public class MainSmartMeterModel extends BaseModel implements MainSmartMeterContract.Model {
    public MainSmartMeterModel(String TAG) {
        super(TAG);
    }

    @Override
    public void queryMeterViewData(BasePresenter<MainSmartMeterContract.View>.MyStringCallBack callBack) {
        // 获取房屋数据
        UserHomeBean.DataBean homeBean = BaseApplication.getHomeDetailBean();
        // For example, property id P1 and company id C9 give the value P1==C9.
        String propertyIds = homeBean.getPropertyId() + "==" + homeBean.getWycompanyId();
        super.initBaseOkHttpPOST()
                .url(UrlStore.Smart.Meterplat.queryMeterViewData)
                .addParams("propertyIds", propertyIds)
                .build()
                .execute(callBack);
    }
}
