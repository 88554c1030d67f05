package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.aijiawuye.okhttp3.entity.bean.FaceCollectHomeBean;

import java.util.List;

public class FaceCollectResponse {

    private boolean state;
    private DataBean data;
    private String msg;

    public boolean isState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private List<FaceCollectHomeBean> map1;
        private List<FaceCollectHomeBean> map0;

        public List<FaceCollectHomeBean> getMap1() {
            return map1;
        }

        public List<FaceCollectHomeBean> getMap0() {
            return map0;
        }
    }
}
