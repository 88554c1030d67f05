/*
 * Runs the hobby screen's three requests through UserHobbyModel and turns each reply into view
 * calls. Each onResponse first hides the progress bar and then parses the body. A null parse or a
 * false state leads to a message or an empty list, so the activity still gets its custom-tag entry
 * after a failed load. A successful submit broadcasts "userHobby" over EventBus and closes the
 * screen, while a created custom tag is passed to the view for insertion. onError only defers to
 * the base callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.user_info.userHobby;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserHobbyInfoResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserHobbyListResponse;

import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class UserHobbyPresenter extends BasePresenter<UserHobbyContract.View> implements UserHobbyContract.Presenter {
    private UserHobbyContract.Model mModel;

    public UserHobbyPresenter(String className) {
        mModel = new UserHobbyModel(className);
    }


    @Override
    public void queryHobbyList() {
        mModel.queryHobbyList(new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                UserHobbyListResponse baseResponse = UserHobbyListResponse.parseToT(response, UserHobbyListResponse.class);
                // A null parse still shows an empty list, so the grid gets its "自定义" entry. An
                // ArrayList is used because the activity appends to the list.
                if (baseResponse == null) {
                    getView().showUserHobbyList(new ArrayList<>());
                    return;
                }

                if (baseResponse.isState()) {
                    // On success the server's list is handed over as it is, and the activity then
                    // appends the custom entry to it.
                    getView().showUserHobbyList(baseResponse.getData());
                } else {
                    // On a false state the server's message is shown, followed by an empty list,
                    // as in the null case.
                    getView().showMsg(baseResponse.getMsg());
                    getView().showUserHobbyList(new ArrayList<>());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    @Override
    public void addUserhobby(String ids) {
        mModel.addUserhobby(ids, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                BaseResult baseResponse = BaseResult.parseToT(response, BaseResult.class);
                // A null parse returns without a message, which leaves the screen open with its
                // selection intact.
                if (baseResponse == null) {
                    return;
                }
                if (baseResponse.isState()) {
                    getView().showMsg("添加成功");
                    // The "userHobby" event is posted before back(), so other subscribers hear of
                    // the change as this screen closes.
                    EventBus.getDefault().post("userHobby");
                    getView().back();
                } else {
                    getView().showMsg(baseResponse.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    @Override
    public void addHobby(String hobbyName) {
        mModel.addHobby(hobbyName, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                UserHobbyInfoResponse baseResponse = UserHobbyInfoResponse.parseToT(response, UserHobbyInfoResponse.class);
                if (baseResponse == null) {
                    return;
                }
                if (baseResponse.isState()) {
                    // Only a successful reply reaches addUserHobby, which marks the new tag
                    // selected and inserts it before the custom entry.
                    getView().addUserHobby(baseResponse.getData());
                } else {
                    getView().showMsg(baseResponse.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }
}
