package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

public class WYEventSpecResponse {

    private QQ431 id;
    private Double price;
    private String speciName;

    public QQ431 getId() {
        return id;
    }

    public Double getPrice() {
        return price;
    }

    public String getSpeciName() {
        return speciName;
    }
    public static class QQ431 {}
}
