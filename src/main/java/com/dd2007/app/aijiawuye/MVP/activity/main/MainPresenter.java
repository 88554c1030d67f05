/*
 * Drives the main screen's requests. Each public method asks MainModel to send a request and
 * passes an anonymous MyStringCallBack that parses the JSON reply and then updates the view, saves
 * data through DDSP, or does nothing. Replies arrive asynchronously, so getView is reached from
 * the callback after the request has been sent. Most callbacks run the base onResponse or onError
 * first; two run it after updating the view, and checkUpdate's never runs it. A null parse result
 * ends the callback silently, except for the hobby list, which still delivers an empty list.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CheckIsNewUserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UpdateBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UpdateIsNewUserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHobbyBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ImAccountResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MyLocksNewResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UpdateContentBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserHobbyListResponse;
import com.dd2007.app.aijiawuye.tools.DDSP;
import com.dd2007.app.aijiawuye.tools.GsonUtils;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.Call;

/**
 * 主页Presenter层
 */
public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    /**
     * Both constructors create a MainModel with the given TAG.
     */
    private MainContract.Model mModel;

    public MainPresenter(String TAG) {
        mModel = new MainModel(TAG);
    }

    /**
     * isShow goes to BasePresenter; the one-argument constructor leaves the base default.
     */
    public MainPresenter(String TAG, boolean isShow) {
        super(isShow);
        mModel = new MainModel(TAG);
    }

    @Override
    public void queryHobbyList() {
        mModel.queryHobbyList(new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The progress bar is hidden before parsing, so it closes on every response,
                // including replies that cannot be parsed.
                getView().hideProgressBar();
                UserHobbyListResponse userHobbyListResponse = UserHobbyListResponse.parseToT(response, UserHobbyListResponse.class);
                // On a response this callback always hands the view a list, never null from these
                // branches.
                if (null == userHobbyListResponse) {
                    getView().showUserHobbyList(new ArrayList<UserHobbyBean>());
                    return;
                }
                if (userHobbyListResponse.isState()) {
                    getView().showUserHobbyList(userHobbyListResponse.getData());
                } else {
                    // When the server refuses, its message is shown first and then an empty list
                    // is delivered.
                    getView().showMsg(userHobbyListResponse.getMsg());
                    getView().showUserHobbyList(new ArrayList<UserHobbyBean>());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

            }
        });
    }

    @Override
    public void checkUpdate(String version, String appId, String xtType) {
        // Sets BasePresenter's dialog flag off before this request is made.
        setDialogShow(false);
        mModel.checkUpdate(version, appId, xtType, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                UpdateBean updateBean = BaseResult.parseToT(response, UpdateBean.class);
                if (null == updateBean) return;
                if (!updateBean.isState()) return;

                // Only the date part is kept. For a time such as "d t" containing a space, the
                // split leaves the text before the first space in date[0]; a time without a space
                // is used whole.
                String[] date = {updateBean.getData().getUpdateTime()};
                if (updateBean.getData().getUpdateTime().contains(" ")) {
                    date = updateBean.getData().getUpdateTime().split(" ");
                }

                UpdateContentBean updateBean2 = new UpdateContentBean();
                updateBean2.setContent(updateBean.getMsg());
                // The version gets a v prefix, so a value of 3.1 becomes v3.1.
                updateBean2.setVersion("v" + updateBean.getData().getValue());
                updateBean2.setDate(date[0]);
                // A stateX of 1 is reported as 2, and every other value passes through, so 0 stays
                // 0 and 2 stays 2.
                if (updateBean.getData().getStateX() == 1) {
                    updateBean2.setIsForceUpdate(2);
                } else {
                    updateBean2.setIsForceUpdate(updateBean.getData().getStateX());
                }
                updateBean2.setDownloadUrl(updateBean.getData().getUrl());
                getView().getUpdateUrl(updateBean2);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    @Override
    public void appQueryGuard() {
        mModel.appQueryGuard(new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                MyLocksNewResponse bean = BaseResult.parseToT(response, MyLocksNewResponse.class);
                if (null == bean) return;
                if (bean.isState()) {
                    // The whole raw response is saved, and only when the list is non-empty, so an
                    // empty reply leaves any earlier saved door data in place.
                    if (null != bean.getData() && !bean.getData().isEmpty()) {
                        //保存门禁信息
                        DDSP.saveSmartDoorData(response);
                    }
                } else {
                    // A refusal is shown through showErrorMsg, whereas the hobby list uses
                    // showMsg.
                    getView().showErrorMsg(bean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    @Override
    public void addOpenRecord(Map<String, String> map) {
        mModel.addOpenRecord(map, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                BaseResult bean = BaseResult.parseToT(response, BaseResult.class);
                if (null == bean) return;
                // Local open records are cleared only when the state is successful; failed or
                // errored uploads leave them stored in DDSP.
                if (bean.isState()) {
                    //上传成功后清空本地开门记录
                    DDSP.saveBleDoorOpenRecord("");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    @Override
    public void setCheckIsNewUser() {
        mModel.setCheckIsNewUser(new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                // Parsed with Gson directly rather than parseToT, and with no isState check, so
                // the view receives the bean whatever its state; the base handler runs after the
                // view call.
                CheckIsNewUserBean loginBean = GsonUtils.getInstance().fromJson(response, CheckIsNewUserBean.class);
                if (loginBean == null) {
                    return;
                }
                getView().getCheckIsNewUser(loginBean);
                super.onResponse(response, id);
            }
        });
    }

    @Override
    public void setUpdateIsNewUser(String userId, String sex, String birthdate, String hobbyIds) {
        mModel.setUpdateIsNewUser(userId, sex, birthdate, hobbyIds, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                // Follows the same order as setCheckIsNewUser: there is no state check, the view
                // is called first, and base onResponse runs after it.
                UpdateIsNewUserBean updateIsNewUserBean = GsonUtils.getInstance().fromJson(response, UpdateIsNewUserBean.class);
                if (updateIsNewUserBean == null) {
                    return;
                }
                getView().getUpdateIsNewUser(updateIsNewUserBean);
                super.onResponse(response, id);

            }
        });
    }

    @Override
    public void addPalyAndConsumptionByApp(String putOfRecordId, String type) {
        mModel.addPalyAndConsumptionByApp(putOfRecordId, type, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The progress bar is hidden on both success and error, and the reply body is
                // never read.
                getView().hideProgressBar();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().hideProgressBar();
            }
        });
    }

    @Override
    public void queryUserImAccount() {
        mModel.queryUserImAccount(new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                ImAccountResponse imAccountResponse = ImAccountResponse.parseToT(response, ImAccountResponse.class);
                if (null == imAccountResponse) {
                    return;
                }

                // The view is told only when the state is true and data is present; every other
                // reply is dropped.
                if (imAccountResponse.isState()) {
                    if (null != imAccountResponse.getData()) {
                        getView().setImAccountResponse(imAccountResponse);
                    }
                }
            }
        });
    }

}
