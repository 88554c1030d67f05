/*
 * Loads notices for the stored selected home and pushes them to the view. initSelectHome reads the
 * home from ORMUtils and only then calls findAllgg, which passes it to the model. The inner
 * callback parses the JSON into FindAllggResponse and sends either the data list or the server's
 * message to the view. The presenter's own onResponse and onError bodies are empty, so results
 * arrive only through that inner callback.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.wynotice;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.FindAllggResponse;
import com.dd2007.app.aijiawuye.tools.GsonUtils;
import com.dd2007.app.aijiawuye.tools.ORMUtils;

public class WYNoticePresenter extends BasePresenter<WYNoticeContract.View> implements WYNoticeContract.Presenter, BasePresenter.DDStringCallBack {
    private WYNoticeContract.Model mModel;
    private UserHomeBean.DataBean selectHome;

    public WYNoticePresenter(String ClassName) {

        mModel = new WYNoticeModel(ClassName);
    }

    @Override
    public void initSelectHome() {
        selectHome = ORMUtils.getSelectedHomeInfo();
        // With no selected home, nothing is requested and the list keeps its empty view.
        if (null != selectHome) {
            findAllgg();
        }
    }

    @Override
    public void findAllgg() {
        // Relies on selectHome having been set by initSelectHome, since the model reads its
        // building ID.
        mModel.findAllgg(selectHome, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                FindAllggResponse findAllggResponse = GsonUtils.getInstance().fromJson(response, FindAllggResponse.class);
                // Only the exact string "true" counts as success. Any other state, such as
                // "false", shows the returned message instead.
                if (findAllggResponse.getState().equals("true")) {
                    getView().setNotices(findAllggResponse.getData());
                } else {
                    getView().showMsg(findAllggResponse.getMsg());
                }
            }
        });
    }

    @Override
    public void onResponse(String response, int id) {

    }

    @Override
    public void onError(String error, int id, int code) {

    }
}
