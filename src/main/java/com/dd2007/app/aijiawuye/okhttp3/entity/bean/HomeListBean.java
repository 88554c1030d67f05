/*
 * Holds a list of HomeBean without BaseResult's state and msg.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.util.List;

public class HomeListBean {

    private List<HomeBean> data;

    public List<HomeBean> getData() {
        return data;
    }
}
