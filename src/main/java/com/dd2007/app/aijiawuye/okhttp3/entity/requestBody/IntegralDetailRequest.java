/*
 * Mutable query parameters for one page of detail records: a change type, a start and end date and
 * a page number, all as strings.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.requestBody;

public class IntegralDetailRequest {

    private String changeType;
    private String startDate;
    private String endDate;
    /**
     * Page number is a String, so callers convert it first, for example String.valueOf(2) gives
     * "2".
     */
    private String pageNum;

    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }
}
