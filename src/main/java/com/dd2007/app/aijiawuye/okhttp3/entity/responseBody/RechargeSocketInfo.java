/*
 * Response whose data combines a RechargeCardInfoBean, a RechargeSocketBean and the socketId and
 * stakeId strings. Nothing here links the ids to the nested beans, so a caller reads each one
 * separately. Each getter returns its field unchanged, and the value is null when the input left
 * it out.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.base.BaseResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.RechargeCardInfoBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.RechargeSocketBean;

public class RechargeSocketInfo extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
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
