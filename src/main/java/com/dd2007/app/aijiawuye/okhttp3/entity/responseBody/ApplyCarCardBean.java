/*
 * Mutable record of sixteen fields, each with a plain getter and setter, plus a nested immutable
 * Photo type grouped into lists under string keys in mapBean. Setters store arguments as given,
 * with no validation or copying. A map passed to setMapBean therefore stays shared with the
 * caller, and later changes to it show through getMapBean. Every field is null until set, and the
 * class does not extend BaseResponse as most of its neighbours do.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import java.util.List;
import java.util.Map;

public class ApplyCarCardBean {

    /**
     * Keys are free-form strings. Nothing here checks that each Photo's carNum matches its key or
     * that a list is non-empty, and a missing key yields null from Map.get.
     */
    private Map<String, List<Photo>> mapBean;
    private String wyUrl;
    private String real;
    private String cardId;
    private String yardId;
    private String yardName;
    private String cardTypeId;
    private String tcyYardId;
    private String cardTypeName;
    /**
     * takeTime and loseTime are raw strings; no format, and no ordering between the two, is
     * enforced.
     */
    private String takeTime;
    private String propertyId;
    private String propertyName;
    private String loseTime;
    /**
     * Amount held as text; parse it before doing arithmetic and handle blank or malformed values.
     */
    private String totalamount;
    /**
     * carNo and number are separate strings; neither is derived from the other, and both accept
     * null or duplicates.
     */
    private String carNo;
    private String number;

    public Map<String, List<Photo>> getMapBean() {
        return mapBean;
    }

    public String getWyUrl() {
        return wyUrl;
    }

    public String getReal() {
        return real;
    }

    public String getCardId() {
        return cardId;
    }

    public String getYardId() {
        return yardId;
    }

    public String getYardName() {
        return yardName;
    }

    public String getCardTypeId() {
        return cardTypeId;
    }

    public String getTcyYardId() {
        return tcyYardId;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public String getTakeTime() {
        return takeTime;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getLoseTime() {
        return loseTime;
    }

    public String getTotalamount() {
        return totalamount;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getNumber() {
        return number;
    }

    public void setMapBean(Map<String, List<Photo>> mapBean) {
        this.mapBean = mapBean;
    }

    public void setWyUrl(String wyUrl) {
        this.wyUrl = wyUrl;
    }

    public void setReal(String real) {
        this.real = real;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setYardId(String yardId) {
        this.yardId = yardId;
    }

    public void setYardName(String yardName) {
        this.yardName = yardName;
    }

    public void setCardTypeId(String cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public void setTcyYardId(String tcyYardId) {
        this.tcyYardId = tcyYardId;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public void setLoseTime(String loseTime) {
        this.loseTime = loseTime;
    }

    public void setTotalamount(String totalamount) {
        this.totalamount = totalamount;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Immutable value: fields are assigned only in the constructor and have no setters, so a Photo
     * never changes after it is built and can sit in several lists at once.
     */
    public static class Photo {

        private String filePath;
        private String fileName;
        private String carNum;

        /**
         * Parameter order is carNum, fileName, filePath, the reverse of the field declaration
         * order. Swapping two arguments still compiles because all three are Strings, for example
         * new Photo(fileName, carNum, filePath) silently mislabels the photo. Null arguments are
         * stored as given.
         */
        public Photo(String carNum, String fileName, String filePath) {
            this.carNum = carNum;
            this.fileName = fileName;
            this.filePath = filePath;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getFileName() {
            return fileName;
        }

        public String getCarNum() {
            return carNum;
        }
    }
}
