package com.dd2007.app.aijiawuye.MVP.activity.shop.receiving_address.select_receiving_area;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

/**
 * Sends a POST to the area data address with the parent id as the form parameter "areaId", and
 * leaves the reply to the caller's callback.
 */
public class SelectReceivingAreaModel extends BaseModel implements SelectReceivingAreaContract.Model {

    public SelectReceivingAreaModel(String className) {
        super(className);
    }

    @Override
    public void getAreaData(String parentId, BasePresenter<SelectReceivingAreaContract.View>.MyStringCallBack callBack) {
        // Nothing is returned here; results arrive only through the callback passed to execute.
        initBaseOkHttpCosPOST()
                .url(UrlStore.Cos.getAreaData)
                .addParams("areaId", parentId)
                .build()
                .execute(callBack);
    }
}
