package com.dd2007.app.aijiawuye.MVP.activity.shop.receiving_address.select_receiving_area;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.AreaDataBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.GetAreaDataResponse;

import okhttp3.Call;

/**
 * Fetches area lists through the model and passes parsed results to the view. Both overloads send
 * the same request. The one taking a parent id reports only the list and serves the top level and
 * the reload after trimming. The one taking an area hands that area back with its children, so the
 * view can add a level or finish.
 */
public class SelectReceivingAreaPresenter extends BasePresenter<SelectReceivingAreaContract.View> implements SelectReceivingAreaContract.Presenter {

    private SelectReceivingAreaContract.Model mModel;

    public SelectReceivingAreaPresenter(String className) {
        super(false);
        mModel = new SelectReceivingAreaModel(className);
    }

    @Override
    public void getAreaData(String parentId) {
        mModel.getAreaData(parentId, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors only reach the base callback; the view gets no call from here.
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                GetAreaDataResponse getAreaDataResponse = GetAreaDataResponse.parseToT(response, GetAreaDataResponse.class);
                // A reply that fails to parse is dropped with no message to the view.
                if (getAreaDataResponse == null) return;
                if (getAreaDataResponse.isState()) {
                    getView().setAreaData(getAreaDataResponse.getData());
                } else {
                    // A reply whose state is false shows its message and leaves the current list
                    // as it is.
                    getView().showErrorMsg(getAreaDataResponse.getMsg());
                }
            }
        });
    }

    @Override
    public void getAreaData(AreaDataBean areaDataBean) {
        // The area's own id serves as the parent id of the request.
        mModel.getAreaData(areaDataBean.getAreaId(), new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                GetAreaDataResponse getAreaDataResponse = GetAreaDataResponse.parseToT(response, GetAreaDataResponse.class);
                if (getAreaDataResponse == null) return;
                if (getAreaDataResponse.isState()) {
                    // The callback captures areaDataBean, so the reply is reported with the area
                    // that was clicked even though it arrives later.
                    getView().setAreaData(areaDataBean, getAreaDataResponse.getData());
                } else {
                    getView().showErrorMsg(getAreaDataResponse.getMsg());
                }
            }
        });
    }
}
