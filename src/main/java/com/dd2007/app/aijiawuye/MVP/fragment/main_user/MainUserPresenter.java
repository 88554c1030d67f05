/*
 * Drives the user tab: each query asks MainUserModel for the raw response, parses it into a
 * response bean and passes the result to the view if one is still attached.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_user;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserInfoResponse;

public class MainUserPresenter extends BasePresenter<MainUserContract.View> implements MainUserContract.Presenter {

    private MainUserContract.Model mModel;

    public MainUserPresenter(String className) {
        // The tab refreshes each time it shows, so no loading dialog.
        super(false);
        mModel = new MainUserModel(className);
    }

    @Override
    public void queryUserInfo() {
        mModel.queryUserInfo(new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                UserInfoResponse userInfo = BaseResult.parseToT(response, UserInfoResponse.class);
                // A body that does not parse, or a view that has already detached, ends the call
                // silently.
                if (userInfo == null || getView() == null) {
                    return;
                }
                // A parsed reply with state false or no data shows the server's message instead of
                // the user info.
                if (!userInfo.isState() || userInfo.getData() == null) {
                    getView().showErrorMsg(userInfo.getMsg());
                    return;
                }
                getView().showUserInfo(userInfo.getData());
            }
        });
    }

    @Override
    public void queryNotReadCount() {
        mModel.queryNotReadCount(new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                DataStringBean bean = BaseResult.parseToT(response, DataStringBean.class);
                // Unlike the user info, any failure of the unread count is dropped without a
                // message.
                if (bean == null || getView() == null || !bean.isState()) {
                    return;
                }
                // The data string goes to the view as it came, with no parsing into a number here.
                getView().showNotReadCount(bean.getData());
            }
        });
    }
}
