/*
 * Describes one house entry in a lock list: house and user identity, share details, a password and
 * times, plus a list of GuardListBean devices, each of which may carry a list of UserFloorBean
 * floor name and id pairs. The house entry implements MultiItemEntity so a multi-type list adapter
 * can pick its row layout from getItemType, which returns isUser unchanged. The house entry has no
 * setters, while GuardListBean has setters for most of its identity and share fields.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class MyLocksNewBean implements MultiItemEntity {

    private String houseId;
    private String houseName;
    /**
     * Also serves as the row type returned by getItemType, so changing what this value means
     * changes which layout a row gets; it is 0 when unset.
     */
    private int isUser;
    private String userId;
    private String userName;
    private String userPhone;
    private String startTime;
    private String shareRecordId;
    private String visiterPhone;
    /**
     * GuardListBean is Serializable but this outer bean is not, so a single guard can go through
     * Java serialization while the whole house entry cannot.
     */
    private List<GuardListBean> guardList;
    private int isHaveOld;
    private String password;
    private String endTime;

    public String getHouseId() {
        return houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public int getIsUser() {
        return isUser;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getShareRecordId() {
        return shareRecordId;
    }

    public String getVisiterPhone() {
        return visiterPhone;
    }

    public List<GuardListBean> getGuardList() {
        return guardList;
    }

    public int getIsHaveOld() {
        return isHaveOld;
    }

    public String getPassword() {
        return password;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * The adapter shows type 1 as an own key and type 2 as a shared one, as isUser tells.
     */
    @Override
    public int getItemType() {
        return isUser;
    }

    public static class GuardListBean implements Serializable {

        /**
         * Repeats isUser, houseId, houseName and the share fields of the outer bean; the two
         * copies are separate fields, and setting one does not update the other.
         */
        private int isUser;
        private String houseId;
        private String houseName;
        /**
         * Written through setPropertyId; this class offers no getter for it.
         */
        private String propertyId;
        private String name;
        private String mobile;
        private String startTime;
        private String shareRecordId;
        private String visiterPhone;
        private String type;
        /**
         * An int code with no setter, unlike most identity fields in this class.
         */
        private int deviceClass;
        private String selectPropertyName;
        private String activityType;
        private String mac;
        /**
         * A primitive boolean, so it reads false when it was never assigned.
         */
        private boolean online;
        private String propertyName;
        /**
         * mac and frtkMac are two separate strings; frtkMac has a setter and mac does not.
         */
        private String frtkMac;
        private String deviceAddress;
        private String startControl;
        private String guardName;
        private String guardId;
        /**
         * Each element is a UserFloorBean, which is Serializable, so a guard and its floor list
         * can be serialized together as long as the list implementation is serializable.
         */
        private List<UserFloorBean> userFloor;

        public int getIsUser() {
            return isUser;
        }

        public void setIsUser(int isUser) {
            this.isUser = isUser;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public void setPropertyId(String propertyId) {
            this.propertyId = propertyId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getShareRecordId() {
            return shareRecordId;
        }

        public void setShareRecordId(String shareRecordId) {
            this.shareRecordId = shareRecordId;
        }

        public String getVisiterPhone() {
            return visiterPhone;
        }

        public void setVisiterPhone(String visiterPhone) {
            this.visiterPhone = visiterPhone;
        }

        public String getType() {
            return type;
        }

        public int getDeviceClass() {
            return deviceClass;
        }

        public String getSelectPropertyName() {
            return selectPropertyName;
        }

        public void setSelectPropertyName(String selectPropertyName) {
            this.selectPropertyName = selectPropertyName;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public String getMac() {
            return mac;
        }

        public boolean isOnline() {
            return online;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public String getFrtkMac() {
            return frtkMac;
        }

        public void setFrtkMac(String frtkMac) {
            this.frtkMac = frtkMac;
        }

        public String getDeviceAddress() {
            return deviceAddress;
        }

        public String getStartControl() {
            return startControl;
        }

        public String getGuardName() {
            return guardName;
        }

        public String getGuardId() {
            return guardId;
        }

        public List<UserFloorBean> getUserFloor() {
            return userFloor;
        }
    }

    /**
     * A floor name and id pair; static and Serializable, so it can travel inside a serialized
     * GuardListBean.
     */
    public static class UserFloorBean implements Serializable {

        private String floorName;
        private String floorId;

        public String getFloorName() {
            return floorName;
        }

        public String getFloorId() {
            return floorId;
        }
    }
}
