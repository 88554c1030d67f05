/*
 * Requests the room list through SwitchHouseModel, parses the reply into a UserHomeBean and passes
 * it to the view for display.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.switch_house;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;

import okhttp3.Call;

public class SwitchHousePresent extends BasePresenter<SwitchHouseContract.View> implements SwitchHouseContract.Presenter {

    private SwitchHouseContract.Model model;

    public SwitchHousePresent(String className) {
        model = new SwitchHouseModel(className);
    }

    @Override
    public void queryRoomList(String type) {
        model.queryRoomList(type, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                // The parsed bean is passed on without checking a success flag; the view does the
                // filtering by audit state.
                UserHomeBean userHomeBean = BaseResult.parseToT(response, UserHomeBean.class);
                getView().hideProgressBar();
                getView().showRoomList(userHomeBean);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors are handled only by the base callback, and showRoomList is not called.
                super.onError(call, e, id);
            }
        });

    }
}
