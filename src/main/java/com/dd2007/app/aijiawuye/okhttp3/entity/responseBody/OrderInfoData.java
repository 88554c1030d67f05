package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class OrderInfoData {

    private String realPayMoney;
    private QQ349 downPayment;
    private QQ350 mainId;
    private int isRefundDeposit;
    private int twoPayMoneyState;
    private double bargainMoney;
    private String phone;
    private String shopPhone;
    private String indentNo;
    private String shopId;
    private String businessId;
    private String houseId;
    private String propertyId;
    private String contractNo;
    private QQ362 FCompanyId;
    private QQ363 QCompanyId;
    private String operatorId;
    private List<VicesBean> vices;
    private QQ366 indentMoney;
    private String shopName;
    private int isRefund;
    private int sjState;
    private int yhState;
    private int payPattern;
    private int isEvaluation;
    private String wfpj;
    private String customerName;
    private String customerPhone;
    private String serviceAddress;
    private String indentTime;
    private String arrivalTime;
    private String shopPicture;
    private QQ379 payMethod;

    public String getRealPayMoney() {
        return realPayMoney;
    }

    public QQ349 getDownPayment() {
        return downPayment;
    }

    public QQ350 getMainId() {
        return mainId;
    }

    public int getIsRefundDeposit() {
        return isRefundDeposit;
    }

    public int getTwoPayMoneyState() {
        return twoPayMoneyState;
    }

    public double getBargainMoney() {
        return bargainMoney;
    }

    public String getPhone() {
        return phone;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public String getIndentNo() {
        return indentNo;
    }

    public String getShopId() {
        return shopId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public String getContractNo() {
        return contractNo;
    }

    public QQ362 getFCompanyId() {
        return FCompanyId;
    }

    public QQ363 getQCompanyId() {
        return QCompanyId;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public List<VicesBean> getVices() {
        return vices;
    }

    public QQ366 getIndentMoney() {
        return indentMoney;
    }

    public String getShopName() {
        return shopName;
    }

    public int getIsRefund() {
        return isRefund;
    }

    public void setIsRefund(int isRefund) {
        this.isRefund = isRefund;
    }

    public int getSjState() {
        return sjState;
    }

    public void setSjState(int sjState) {
        this.sjState = sjState;
    }

    public int getYhState() {
        return yhState;
    }

    public int getPayPattern() {
        return payPattern;
    }

    public int getIsEvaluation() {
        return isEvaluation;
    }

    public void setWfpj(String wfpj) {
        this.wfpj = wfpj;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }

    public String getIndentTime() {
        return indentTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getShopPicture() {
        return shopPicture;
    }

    public QQ379 getPayMethod() {
        return payMethod;
    }

    public static class VicesBean {

        private List<LocalMedia> selectList;
        private QQ872 productSize;
        private String productName;
        private QQ874 productPicture;
        private int proStar;
        private String talkView;
        private String productId;
        private QQ878 productNum;
        private QQ879 productMoney;
        private QQ1235 servicePattern;

        public List<LocalMedia> getSelectList() {
            return selectList;
        }

        public void setSelectList(List<LocalMedia> selectList) {
            this.selectList = selectList;
        }

        public QQ872 getProductSize() {
            return productSize;
        }

        public String getProductName() {
            return productName;
        }

        public QQ874 getProductPicture() {
            return productPicture;
        }

        public int getProStar() {
            return proStar;
        }

        public void setProStar(int proStar) {
            this.proStar = proStar;
        }

        public String getTalkView() {
            return talkView;
        }

        public void setTalkView(String talkView) {
            this.talkView = talkView;
        }

        public String getProductId() {
            return productId;
        }

        public QQ878 getProductNum() {
            return productNum;
        }

        public QQ879 getProductMoney() {
            return productMoney;
        }

        public QQ1235 getServicePattern() {
            return servicePattern;
        }
    }
    public static class QQ349 {}
    public static class QQ350 {}
    public static class QQ362 {}
    public static class QQ363 {}
    public static class QQ366 {}
    public static class QQ379 {}
    public static class QQ872 {}
    public static class QQ874 {}
    public static class QQ878 {}
    public static class QQ879 {}
    public static class QQ1235 {}
}
