/*
 * Holds a list of package options over BaseResponse, each with an id, a price, and a number paired
 * with its unit.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.base.BaseResponse;

import java.util.List;

public class ChargeSetMenuResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        /**
         * Unlike its sibling fields this is a double, so it reads 0.0 when unset, and binary
         * floating point stores values such as 0.1 inexactly; format it before display.
         */
        private double packageMoney;
        private String number;
        private String unit;

        public String getId() {
            return id;
        }

        public double getPackageMoney() {
            return packageMoney;
        }

        public String getNumber() {
            return number;
        }

        public String getUnit() {
            return unit;
        }
    }
}
