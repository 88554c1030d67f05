/*
 * Response whose data holds type, out_channel_id and areaId strings. type is the only field with a
 * setter, so a caller can overwrite it on the parsed object while the other two stay as received.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.base.BaseResponse;

public class SmartCarQRCodeBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String type;
        private String out_channel_id;
        private String areaId;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getOut_channel_id() {
            return out_channel_id;
        }

        public String getAreaId() {
            return areaId;
        }
    }
}
