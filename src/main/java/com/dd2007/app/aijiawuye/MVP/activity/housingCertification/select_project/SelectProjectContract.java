/*
 * Groups the View, Model and Presenter interfaces for the project search: the presenter takes a
 * name, the model runs the request with a callback, and the view receives the matching projects.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.select_project;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ProjectBean;

import java.util.List;

public class SelectProjectContract {
    public interface View extends BaseView {

        void showProject(List<ProjectBean.DataBean> projectList);

    }

    public interface Model {
        void searchProject(String projectName, BasePresenter.MyStringCallBack myStringCallBack);
    }

    public interface Presenter {
        void searchProject(String projectName);
    }
}
