/*
 * One specification of an event: its id, name and price.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

public class WYEventSpecResponse {

    private String id;
    /**
     * A boxed Double, so a missing price is null rather than 0. Unboxing it without a check throws
     * a NullPointerException.
     */
    private Double price;
    private String speciName;

    public String getId() {
        return id;
    }

    public Double getPrice() {
        return price;
    }

    public String getSpeciName() {
        return speciName;
    }
}
