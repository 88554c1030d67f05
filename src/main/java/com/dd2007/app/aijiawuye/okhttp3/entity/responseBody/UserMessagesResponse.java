/*
 * Holds the parsed body of a user-message list response: on top of BaseResponse it carries a list
 * of message entries. Each entry keeps its text, read state, times and type, plus two optional
 * nested objects: jump data with an Android path or app path and parameter, and extra shop or item
 * details. All values are read through getters. The read state is the only one a caller can change
 * afterwards.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.base.BaseResponse;

import java.util.List;

public class UserMessagesResponse extends BaseResponse {

    /**
     * Null when the body has no data list, so callers check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One message as it arrives. Every field except readState is read-only once parsed.
     */
    public static class DataBean {

        private String content;
        /**
         * An int, so it reads 0 when the body gives no value. Its setter lets a screen update the
         * held entry without parsing again.
         */
        private int readState;
        private String id;
        private String type;
        private String wyJumpPath;
        /**
         * Nested object, which stays null when a message carries no jump data.
         */
        private DataBean.JumpJsonBean jumpJson;
        private String title;
        private String createTime;
        private String sendTime;
        /**
         * Nested object, which stays null when a message carries no extra shop or item details.
         */
        private DataBean.AdditionalDataBean additionalData;

        public String getContent() {
            return content;
        }

        public int getReadState() {
            return readState;
        }

        public void setReadState(int readState) {
            this.readState = readState;
        }

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getWyJumpPath() {
            return wyJumpPath;
        }

        public DataBean.JumpJsonBean getJumpJson() {
            return jumpJson;
        }

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getSendTime() {
            return sendTime;
        }

        public DataBean.AdditionalDataBean getAdditionalData() {
            return additionalData;
        }

        /**
         * Jump data of a message: a plain path string, an app path object, and order and refund
         * ids.
         */
        public static class JumpJsonBean {

            private DataBean.JumpJsonBean.AndroidAppBean androidAppPath;
            private String orderNo;
            private String androidPath;
            private String refundId;

            public DataBean.JumpJsonBean.AndroidAppBean getAndroidAppPath() {
                return androidAppPath;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getAndroidPath() {
                return androidPath;
            }

            public String getRefundId() {
                return refundId;
            }

            /**
             * A path and a parameter string, both kept as given and both possibly null.
             */
            public static class AndroidAppBean {

                private String path;
                private String parameter;

                public String getPath() {
                    return path;
                }

                public String getParameter() {
                    return parameter;
                }
            }
        }

        /**
         * Shop and item details of a message, all as strings and all possibly null.
         */
        public static class AdditionalDataBean {

            private String shopName;
            private String itemName;
            private String itemType;
            private String state;
            private String itemPath;

            public String getShopName() {
                return shopName;
            }

            public String getItemName() {
                return itemName;
            }

            public String getItemType() {
                return itemType;
            }

            public String getState() {
                return state;
            }

            public String getItemPath() {
                return itemPath;
            }
        }
    }
}
