package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import java.util.List;

public class UserMessagesResponse {

    private boolean state;
    private String msg;
    private List<DataBean> data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String content;
        private int readState;
        private String id;
        private String type;
        private String wyJumpPath;
        private DataBean.JumpJsonBean jumpJson;
        private String title;
        private String createTime;
        private String sendTime;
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

        public static class AdditionalDataBean {

            private String shopName;
            private QQ1339 itemName;
            private QQ1340 itemType;
            private QQ1341 state;
            private QQ1342 itemPath;

            public String getShopName() {
                return shopName;
            }

            public QQ1339 getItemName() {
                return itemName;
            }

            public QQ1340 getItemType() {
                return itemType;
            }

            public QQ1341 getState() {
                return state;
            }

            public QQ1342 getItemPath() {
                return itemPath;
            }
        }
    }
    public static class QQ1339 {}
    public static class QQ1340 {}
    public static class QQ1341 {}
    public static class QQ1342 {}
}
