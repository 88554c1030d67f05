/*
 * The outer class holds nothing itself; its nested DataBean keeps five strings, type, cardId,
 * operatorId, houseId and content, with getters and no setters.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

public class AdDataBean {

    /**
     * Static nested, so it can be created without an AdDataBean instance.
     */
    public static class DataBean {

        private String type;
        private String cardId;
        private String operatorId;
        private String houseId;
        private String content;

        public String getType() {
            return type;
        }

        public String getCardId() {
            return cardId;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getContent() {
            return content;
        }
    }
}
