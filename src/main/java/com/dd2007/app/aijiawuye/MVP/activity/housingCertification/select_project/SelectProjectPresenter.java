/*
 * Runs a project search through SelectProjectModel and reports the outcome to the view: a failed
 * state goes to showErrorMsg, and the matches go to showProject.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.select_project;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ProjectBean;

import okhttp3.Call;

public class SelectProjectPresenter extends BasePresenter<SelectProjectContract.View>
        implements SelectProjectContract.Presenter {

    private SelectProjectContract.Model model;
    public SelectProjectPresenter(String className) {
        model = new SelectProjectModel(className);
    }

    @Override
    public void searchProject(String projectName) {
        model.searchProject(projectName, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // Hidden before parsing, so the spinner stops on every reply, including one that
                // fails to parse and is then dropped without a message.
                getView().hideProgressBar();
                ProjectBean projectBean = BaseResult.parseToT(response, ProjectBean.class);
                if (projectBean == null) {
                    return;
                }

                if (!projectBean.isState()) {
                    getView().showErrorMsg(projectBean.getMsg());
                    return;
                }
                getView().showProject(projectBean.getData());

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Transport errors get only the base handling; this presenter adds nothing to it.
                super.onError(call, e, id);
            }
        });
    }
}
