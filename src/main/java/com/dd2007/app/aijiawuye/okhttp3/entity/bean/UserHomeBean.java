/*
 * Lists a user's houses under data. Each entry gives names and ids for the house, building, unit,
 * property and company, plus a contract number, sign, biaoshi, a company URL and an int
 * auditState. Every field is read-only, so values come only from whatever fills the private
 * fields, and absent ones read null or 0. TalkbackRoomBean holds one entry as its zzwRoom.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import com.dd2007.app.aijiawuye.base.BaseResult;

import java.util.List;

public class UserHomeBean extends BaseResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String houseName;
        private String buildingName;
        private String unitName;
        private String propertyName;
        /**
         * houseId and wyHouseId are separate fields. Neither is derived from or compared with the
         * other here.
         */
        private String houseId;
        private String propertyId;
        private String wycompanyId;
        private String wycompanyName;
        private String branchCompanyId;
        private String sign;
        private String unintId;
        private String id;
        /**
         * A URL kept as plain text. Nothing here checks its form.
         */
        private String wycompanyUrl;
        private String contractNo;
        private String wyHouseId;
        private String buildingId;
        /**
         * An int, so a missing value and an explicit 0 look the same. This class gives no meaning
         * to its values.
         */
        private int auditState;
        private String biaoshi;

        public String getHouseName() {
            return houseName;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getPropertyId() {
            return propertyId;
        }

        public String getWycompanyId() {
            return wycompanyId;
        }

        public String getWycompanyName() {
            return wycompanyName;
        }

        public String getBranchCompanyId() {
            return branchCompanyId;
        }

        public String getSign() {
            return sign;
        }

        public String getUnintId() {
            return unintId;
        }

        public String getId() {
            return id;
        }

        public String getWycompanyUrl() {
            return wycompanyUrl;
        }

        public String getContractNo() {
            return contractNo;
        }

        public String getWyHouseId() {
            return wyHouseId;
        }

        public String getBuildingId() {
            return buildingId;
        }

        public int getAuditState() {
            return auditState;
        }

        public String getBiaoshi() {
            return biaoshi;
        }
    }
}
