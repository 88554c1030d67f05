/*
 * Holds a response field dshPayNo, which wraps a consumer code and an order number in a nested
 * bean.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class CodeBean {


    /**
     * dshPayNo : {"dsdconsumerCode":"f99c65eac7a04f7e869eb5079ea9bc74",
     * "dshorderNo":"0d371bc198344be2b8633b34b8150cb4"}
     */

    private DshPayNoBean dshPayNo;

    /**
     * Returns null if the source carried no dshPayNo object, so callers should check before
     * reading its fields.
     */
    public DshPayNoBean getDshPayNo() {
        return dshPayNo;
    }

    public void setDshPayNo(DshPayNoBean dshPayNo) {
        this.dshPayNo = dshPayNo;
    }

    /**
     * Both values are kept as strings and are simply stored and returned, with no checks.
     */
    public static class DshPayNoBean {
        /**
         * dsdconsumerCode : f99c65eac7a04f7e869eb5079ea9bc74
         * dshorderNo : 0d371bc198344be2b8633b34b8150cb4
         */

        private String dsdconsumerCode;
        private String dshorderNo;

        public String getDsdconsumerCode() {
            return dsdconsumerCode;
        }

        public void setDsdconsumerCode(String dsdconsumerCode) {
            this.dsdconsumerCode = dsdconsumerCode;
        }

        public String getDshorderNo() {
            return dshorderNo;
        }

        public void setDshorderNo(String dshorderNo) {
            this.dshorderNo = dshorderNo;
        }
    }
}
