/*
 * Mutable request body: content text, a yuyuePhone string, and the user and home objects it
 * concerns, each set and read through plain accessors.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.requestBody;

import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;

public class ComplainRequest {

    private String content;
    private String yuyuePhone;
    private UserBean userBean;
    /**
     * Typed as UserHomeBean.DataBean, one home entry rather than the whole home response; the
     * setter stores the reference as given, so later changes to that object show up here.
     */
    private UserHomeBean.DataBean homeBean;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getYuyuePhone() {
        return yuyuePhone;
    }

    public void setYuyuePhone(String yuyuePhone) {
        this.yuyuePhone = yuyuePhone;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public UserHomeBean.DataBean getHomeBean() {
        return homeBean;
    }

    public void setHomeBean(UserHomeBean.DataBean homeBean) {
        this.homeBean = homeBean;
    }
}
