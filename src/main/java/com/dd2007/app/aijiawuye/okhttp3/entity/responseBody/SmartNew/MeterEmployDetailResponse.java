/*
 * Carries a list of usage rows, each with a deduction amount, a date and a dosage as strings, plus
 * a ParmsBean whose two int page fields stay 0 when unset.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.aijiawuye.base.BaseResponse;

import java.util.List;

public class MeterEmployDetailResponse extends BaseResponse {

    private List<DataBean> data;
    private ParmsBean parms;

    public List<DataBean> getData() {
        return data;
    }

    public ParmsBean getParms() {
        return parms;
    }

    public static class DataBean {

        /**
         * All three row values are strings, so a caller summing deductions must parse each one,
         * and null or empty text fails to parse.
         */
        private String deductionAmount;
        private String nowDate;
        private String theDosage;

        public String getDeductionAmount() {
            return deductionAmount;
        }

        public String getNowDate() {
            return nowDate;
        }

        public String getTheDosage() {
            return theDosage;
        }
    }

    public static class ParmsBean {

        private int pageCount;
        private int pageIndex;

        public int getPageCount() {
            return pageCount;
        }

        public int getPageIndex() {
            return pageIndex;
        }
    }
}
