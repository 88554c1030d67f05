package com.dd2007.app.aijiawuye.tools;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;

import java.util.List;

/**
 * The logged-in user and the homes as the application holds them.
 */
public class UserCache {

    public static UserBean getUser() {
        return BaseApplication.getUser_2();
    }

    public static List<UserHomeBean.DataBean> getHomeList() {
        return ORMUtils.getHomeList();
    }

    /** The selected home, or null when none is selected. */
    public static UserHomeBean.DataBean getCurrentHome() {
        return BaseApplication.getHomeDetailBean();
    }

    public static UserHomeBean.DataBean getHomeDetail() {
        return getCurrentHome();
    }
}
