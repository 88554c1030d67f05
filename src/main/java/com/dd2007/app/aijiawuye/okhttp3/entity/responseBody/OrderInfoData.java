/*
 * Serializable order record holding payment amounts, int state flags, shop and customer details,
 * and a list of VicesBean lines, each with product fields plus review fields. Money values are
 * mostly strings, with bargainMoney the exception as a double, so callers parse them before
 * arithmetic. Most fields have only getters and are filled reflectively. A few setters (isRefund,
 * sjState, wfpj, and in VicesBean selectList, proStar and talkView) let callers change the record
 * after it is filled. Java serialization of an order also writes every element of vices and
 * selectList, so those element objects must be serializable at run time.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.List;

public class OrderInfoData implements Serializable {

    private String realPayMoney;
    private String downPayment;
    private String mainId;
    private int isRefundDeposit;
    private int twoPayMoneyState;
    /**
     * The only monetary field typed as double; realPayMoney, downPayment and indentMoney are
     * strings and need parsing before they can be compared with it.
     */
    private double bargainMoney;
    private String phone;
    private String shopPhone;
    private String indentNo;
    private String shopId;
    private String businessId;
    private String houseId;
    private String propertyId;
    private String contractNo;
    private String FCompanyId;
    private String QCompanyId;
    private String operatorId;
    /**
     * Line items of the order; getVices returns this list itself, so a change a caller makes to it
     * is seen by every holder of this object, and it is null if the input had no lines.
     */
    private List<VicesBean> vices;
    private String indentMoney;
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
    private int payMethod;

    public String getRealPayMoney() {
        return realPayMoney;
    }

    public String getDownPayment() {
        return downPayment;
    }

    public String getMainId() {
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

    public String getFCompanyId() {
        return FCompanyId;
    }

    public String getQCompanyId() {
        return QCompanyId;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public List<VicesBean> getVices() {
        return vices;
    }

    public String getIndentMoney() {
        return indentMoney;
    }

    public String getShopName() {
        return shopName;
    }

    public int getIsRefund() {
        return isRefund;
    }

    /**
     * setIsRefund and setSjState are the only setters for order-level ints, letting a caller
     * change these two states in place on an already-filled record.
     */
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

    public int getPayMethod() {
        return payMethod;
    }

    /**
     * One order line: product details as received, plus selectList, proStar and talkView, which
     * are the only fields here with setters, so a caller can fill these three in while the others
     * stay as parsed.
     */
    public static class VicesBean implements Serializable {

        /**
         * Held by reference: setSelectList stores the caller's list itself, so later changes to
         * that list show through getSelectList.
         */
        private List<LocalMedia> selectList;
        private String productSize;
        private String productName;
        private String productPicture;
        /**
         * An int, so it reads 0 until set; setProStar accepts any int with no range check.
         */
        private int proStar;
        private String talkView;
        private String productId;
        private String productNum;
        private String productMoney;
        private int servicePattern;

        public List<LocalMedia> getSelectList() {
            return selectList;
        }

        public void setSelectList(List<LocalMedia> selectList) {
            this.selectList = selectList;
        }

        public String getProductSize() {
            return productSize;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPicture() {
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

        public String getProductNum() {
            return productNum;
        }

        public String getProductMoney() {
            return productMoney;
        }

        public int getServicePattern() {
            return servicePattern;
        }
    }
}
