/*
 * Rule record with string values degreePrice, stationPos and moneyDegree, and a list of
 * DegreePrice tiers, each holding int groupStart, groupEnd and groupHour.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import java.util.List;

public class AccountingRulesResponse {

    private String degreePrice;
    private String stationPos;
    private List<DegreePrice> degreePrices;
    private String moneyDegree;

    public String getDegreePrice() {
        return degreePrice;
    }

    public String getStationPos() {
        return stationPos;
    }

    public List<DegreePrice> getDegreePrices() {
        return degreePrices;
    }

    /**
     * The only setter; it stores the caller's list itself, so later changes to that list show
     * through getDegreePrices.
     */
    public void setDegreePrices(List<DegreePrice> degreePrices) {
        this.degreePrices = degreePrices;
    }

    public String getMoneyDegree() {
        return moneyDegree;
    }

    public static class DegreePrice {

        /**
         * Nothing here checks that groupStart is at most groupEnd or that tiers do not overlap.
         */
        private int groupStart;
        private int groupEnd;
        private int groupHour;

        public int getGroupStart() {
            return groupStart;
        }

        public int getGroupEnd() {
            return groupEnd;
        }

        public int getGroupHour() {
            return groupHour;
        }
    }
}
