package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import java.util.List;

public class ApplyCarCardBean {

    private List<MapBeanBean> mapBean;
    private String wyUrl;
    private QQ138 real;
    private QQ139 cardId;
    private String yardId;
    private String yardName;
    private String cardTypeId;
    private String tcyYardId;
    private QQ144 cardTypeName;
    private QQ145 takeTime;
    private QQ146 propertyId;
    private QQ147 propertyName;
    private QQ148 loseTime;
    private QQ149 totalamount;
    private QQ150 carNo;
    private QQ151 number;

    public List<MapBeanBean> getMapBean() {
        return mapBean;
    }

    public String getWyUrl() {
        return wyUrl;
    }

    public QQ138 getReal() {
        return real;
    }

    public QQ139 getCardId() {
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

    public QQ144 getCardTypeName() {
        return cardTypeName;
    }

    public QQ145 getTakeTime() {
        return takeTime;
    }

    public QQ146 getPropertyId() {
        return propertyId;
    }

    public QQ147 getPropertyName() {
        return propertyName;
    }

    public QQ148 getLoseTime() {
        return loseTime;
    }

    public QQ149 getTotalamount() {
        return totalamount;
    }

    public QQ150 getCarNo() {
        return carNo;
    }

    public QQ151 getNumber() {
        return number;
    }

    public static class Photo {

        private String filePath;
        private String fileName;
        private String carNum;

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

    public static class MapBeanBean {
    }
    public static class QQ138 {}
    public static class QQ139 {}
    public static class QQ144 {}
    public static class QQ145 {}
    public static class QQ146 {}
    public static class QQ147 {}
    public static class QQ148 {}
    public static class QQ149 {}
    public static class QQ150 {}
    public static class QQ151 {}
}
