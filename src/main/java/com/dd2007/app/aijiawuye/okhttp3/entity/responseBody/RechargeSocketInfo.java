package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.RechargeCardInfoBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.RechargeSocketBean;

public class RechargeSocketInfo {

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

        private RechargeCardInfoBean cardInfo;
        private RechargeSocketBean socket;
        private String socketId;
        private String stakeId;

        public RechargeCardInfoBean getCardInfo() {
            return cardInfo;
        }

        public RechargeSocketBean getSocket() {
            return socket;
        }

        public String getSocketId() {
            return socketId;
        }

        public String getStakeId() {
            return stakeId;
        }
    }
}
