/*
 * Three independent Strings with setters; setting plateNumber does not update carProvince or
 * carNum, nor the reverse, so callers keep them consistent themselves.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class PlateNumberBean {

    private String carNum;
    private String carProvince;
    private String plateNumber;

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getCarProvince() {
        return carProvince;
    }

    public void setCarProvince(String carProvince) {
        this.carProvince = carProvince;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }
}
