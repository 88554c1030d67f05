/*
 * Static wrapper around two SharedPreferences files, a main file and a settings file, each opened
 * through the BaseApplication context. Most entries are a getter/setter pair on one key of the
 * main file; getters return a fixed default such as "", false, 0 or "visitor" when the key is
 * absent. Some setters use apply and return at once, while others use commit, which writes before
 * returning and, for the remove methods, reports success. BaseApplication must already have an
 * instance before any method here runs.
 */
package com.dd2007.app.aijiawuye.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.OpenDoor.OpenDoor;
import com.dd2007.app.aijiawuye.base.BaseApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 俺的SP
 */
public class DDSP {

    //程序设置
    public static final String SP_SETTING = "setting_sp";

    //普通的sp
    public static final String SP_FILE_NAME = "zanziaoqu_sp";

    //sp存储字段
    public static final String USER_TOKEN = "user_token";
    /**
     * Key names for the main file. Changing one orphans data already saved under the old name.
     */
    public static final String USER_UID = "user_uid";
    public static final String USER_IDENTITY = "user_identity";
    public static final String SELECT_HOME_ID = "select_home_id";
    public static final String HOUSE_INFO = "house_info";
    public static final String SET_JPUSH_ALIAS = "set_jpush_alias";
    public static final String USER_ID = "userid";
    public static final String SMART_OPERATOR_ID = "SmartOperatorId";
    public static final String SMART_HOUSE_ID = "SmartHouseId";
    public static final String PHONE_PASSWORD = "phone_password";
    /**
     * Key for the Bluetooth door-open record, read and written by getBleDoorOpenRecord and
     * saveBleDoorOpenRecord.
     */
    public static final String BLEDOOR_OPEN_RECORD = "bleDoorOpenRecord"; //蓝牙开门记录

    /**
     * Clears only the main file. Values in the settings file from getSettingConfig survive
     * logout-style resets.
     */
    public static void removeAll() {
        getConfig().edit().clear().apply();
    }

    /**
     * @return 获取SharedPreferences
     */
    public static SharedPreferences getConfig() {
        // Looks up the preferences on every call instead of caching them, so each accessor goes
        // through BaseApplication.getInstance().
        return BaseApplication.getInstance().getApplicationContext().getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * @return 获取程序设置的SharedPreferences
     */
    public static SharedPreferences getSettingConfig() {
        return BaseApplication.getInstance().getApplicationContext().getSharedPreferences(SP_SETTING, Context.MODE_PRIVATE);
    }

    public static String getToken() {
        // Returns "" when no token has been saved.
        return getConfig().getString(USER_TOKEN, "");
    }

    public static void setToken(String token) {
        SharedPreferences.Editor editor = getConfig().edit();
        editor.putString(USER_TOKEN, token);
        editor.apply();
    }

    public static String getUid() {
        return getConfig().getString(USER_UID, "");
    }

    public static void setUid(String uid) {
        SharedPreferences.Editor editor = getConfig().edit();
        editor.putString(USER_UID, uid);
        editor.apply();
    }

    public static String getIdentity() {
        // Falls back to "visitor" when no identity has been stored.
        return getConfig().getString(USER_IDENTITY, "visitor");
    }

    public static void setIdentity(String identity) {
        SharedPreferences.Editor editor = getConfig().edit();
        editor.putString(USER_IDENTITY, identity);
        editor.apply();
    }

    public static String getSelectHomeId() {
        return getConfig().getString(SELECT_HOME_ID, "");
    }

    public static void setSelectHomeId(String homeId) {
        SharedPreferences.Editor editor = getConfig().edit();
        editor.putString(SELECT_HOME_ID, homeId);
        editor.apply();
    }

    /**
     * Uses commit, so the caller gets whether the removal was written, unlike the apply-based
     * setters.
     */
    public static boolean removeSelectHomeId() {
        SharedPreferences.Editor editor = getConfig().edit();
        editor.remove(SELECT_HOME_ID);
        return editor.commit();
    }

    /**
     * The house id lives under the HOUSE_INFO key, so getSelectHouseId and setSelectHouseId share
     * that entry.
     */
    public static String getSelectHouseId() {
        return getConfig().getString(HOUSE_INFO, "");
    }

    public static void setSelectHouseId(String houseId) {
        SharedPreferences.Editor editor = getConfig().edit();
        editor.putString(HOUSE_INFO, houseId);
        editor.apply();
    }

    public static boolean removeSelectHouseId() {
        SharedPreferences.Editor editor = getConfig().edit();
        editor.remove(HOUSE_INFO);
        return editor.commit();
    }

    /**
     * 一网通塔的Id
     */
    public static final String OPERATOR_ID = "OperatorId";

    public static void saveOperatorId(@NonNull String operatorId) {
        SharedPreferences.Editor editor = getConfig().edit();
        editor.putString(OPERATOR_ID, operatorId);
        editor.apply();
    }

    public static String getOperatorId() {
        return getConfig().getString(OPERATOR_ID, "");
    }

    /**
     * 极光推送是否设置别名了。
     *
     * @return
     */
    public static boolean getSetJpushAlias() {
        return getConfig().getBoolean(SET_JPUSH_ALIAS, false);
    }

    public static void setSetJpushAlias(boolean set) {
        SharedPreferences.Editor editor = getConfig().edit();
        editor.putBoolean(SET_JPUSH_ALIAS, set);
        editor.apply();
    }

    /**
     * 存储用户id。
     */
    public static void saveUserId(String userId) {
        // A null or empty id is ignored, so the previous stored id stays; this method cannot clear
        // it.
        if (!TextUtils.isEmpty(userId)) {
            getConfig().edit().putString(USER_ID, userId).apply();
        }
    }

    public static String getUserId() {
        return getConfig().getString(USER_ID, "");
    }

    /**
     * 物业电话密码
     */
    public static void savePhonePassword(String password) {
        // Same rule as saveUserId: empty input leaves the old password in place.
        if (!TextUtils.isEmpty(password)) {
            getConfig().edit().putString(PHONE_PASSWORD, password).apply();
        }
    }

    public static String getPhonePassword() {
        return getConfig().getString(PHONE_PASSWORD, "");
    }

    /**
     * 智能家
     *
     * @param operatorId
     */
    public static void saveSmartOperatorId(@NonNull String operatorId) {
        SharedPreferences.Editor editor = getConfig().edit();
        editor.putString(SMART_OPERATOR_ID, operatorId);
        editor.apply();
    }

    public static String getSmartOperatorId() {
        return getConfig().getString(SMART_OPERATOR_ID, "");
    }

    public static void saveSmartHouseId(@NonNull String houseId) {
        SharedPreferences.Editor editor = getConfig().edit();
        editor.putString(SMART_HOUSE_ID, houseId);
        editor.apply();
    }

    public static String getSmartHouseId() {
        return getConfig().getString(SMART_HOUSE_ID, "");
    }

    /**
     * 通用方法，获取String
     */
    public static String getSPStringValue(@NonNull String key) {
        // Generic read from the main file with "" as default; it cannot reach the settings file.
        return getConfig().getString(key, "");
    }

    ///////////-------->Boolean存储开始

    /**
     * 任意位置，获取boolean类型的sp数据
     */
    public static boolean getSPBooleanValue(@NonNull String key) {
        return getConfig().getBoolean(key, false);
    }

    /**
     * 获取程序设置的sp (Boolean)
     *
     * @param key
     * @return
     */
    public static boolean getSettingSPBooleanValue(@NonNull String key) {
        // Reads the settings file, so a key saved with saveSPBooleanValue (main file) is not
        // visible here.
        return getSettingConfig().getBoolean(key, false);
    }


    /**
     * 任意位置，保存String类型的sp数据
     */

    public static void saveSPStringValue(@NonNull String key, String value) {
        // An empty or null value is not stored. The user sees a toast and any earlier value under
        // the key is kept.
        if (!TextUtils.isEmpty(value)) {
            SharedPreferences.Editor editor = getConfig().edit();
            editor.putString(key, value);
            editor.apply();
        } else {
            ToastUtils.showShort("SP存储数据为空");
        }
    }

    /**
     * @param key   注意用这个，最好别用已有的key
     * @param value
     */
    public static void saveSPBooleanValue(@NonNull String key, boolean value) {
        // Writes to the main file; use saveSettingSPBooleanValue for the settings file.
        SharedPreferences.Editor editor = getConfig().edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    //////////----------->Boolean存储结束

    /**
     * 程序设置的SP
     */
    public static void saveSettingSPBooleanValue(@NonNull String key, boolean value) {
        SharedPreferences.Editor editor = getSettingConfig().edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * 一次性保存多个参数。key和value就近排列即可
     *
     * @param params
     */
    public static void saveSPStringValue(@NonNull String... params) {
        // Takes keys and values in alternating order; an empty call only shows a toast.
        if (0 == params.length) {
            ToastUtils.showShort("SP存储数据为空");
            return;
        }

        // An odd count rejects the whole call before anything is written. For example, 3 arguments
        // give remainder 1, so no pair is saved.
        int remainder = params.length % 2;//判断存储个数的类型
        int pairCount = params.length / 2;

        if (remainder != 0) {
            ToastUtils.showShort("SP存储个数非法");
            return;
        }

        SharedPreferences.Editor editor = getConfig().edit();

        // Pair i is params[2i] as key and params[2i+1] as value; 4 arguments give 2 pairs. An
        // empty key becomes "params_key", so two empty keys overwrite each other, and a null value
        // is stored as "".
        for (int i = 0; i < pairCount; i++) {
            String key = params[i * 2];
            String value = params[i * 2 + 1];
            key = TextUtils.isEmpty(key) ? "params_key" : key;
            value = TextUtils.isEmpty(value) ? "" : value;
            editor.putString(key, value);
        }
        // One apply writes every pair together, so the batch is saved as a unit.
        editor.apply();

    }

    /**
     * 多度smartDoor推送信息
     */
    private static final String DUODU_PUSH = "duodu_push";

    public static void saveDuoduPush(String data) {
        if (!TextUtils.isEmpty(data)) {
            // Empty data is skipped; otherwise commit writes it before returning.
            getConfig().edit().putString(DUODU_PUSH, data).commit();
        }
    }

    public static String getDuoduPush() {
        return getConfig().getString(DUODU_PUSH, "");
    }

    /**
     * 登录账号。
     */
    public static final String USER_ACCOUNT = "user_account2";

    public static void saveUserAccount(String data) {
        getConfig().edit().putString(USER_ACCOUNT, data).commit();
    }

    public static String getUserAccount() {
        return getConfig().getString(USER_ACCOUNT, "");
    }


    public static final String TALK_BACK_OPEN_DOOR = "talkBackOpenDoor";

    /**
     * 存云对讲开门设备信息。规则  communityId+"-"+buildingId+"-"+roomId
     *
     * @param communityId //小区id
     * @param buildingId  //楼栋号id
     * @param roomId      //房间id
     */
    public static void saveTalkBackOpenDoor(String communityId, String buildingId, String roomId) {
        // Pieces are joined with "-"; a null argument becomes the text "null" through string
        // concatenation.
        String join = communityId + "-" + buildingId + "-" + roomId;
        getConfig().edit().putString(TALK_BACK_OPEN_DOOR, join).commit();
    }

    public static String getTalkBackOpenDoor() {
        return getConfig().getString(TALK_BACK_OPEN_DOOR, "");
    }


    /**
     * 选择的家庭id。
     */
    public static final String SELECT_DUODU_HOME_ID = "select_duodu_home_id_new2";

    public static String getSelectDuoduHomeId() {
        return getConfig().getString(SELECT_DUODU_HOME_ID, "");
    }

    public static void setSelectDuoduHomeId(String id) {
        getConfig().edit().putString(SELECT_DUODU_HOME_ID, id).commit();
    }


    public static final String DUODU_OPEN_DOOR_BEAN = "duoduOpenDoorBean";

    public static String getDuoduOpenDoorBean() {
        return getConfig().getString(DUODU_OPEN_DOOR_BEAN, "");
    }

    public static void setDuoduOpenDoorBean(String data) {
        getConfig().edit().putString(DUODU_OPEN_DOOR_BEAN, data).commit();
    }


    public static final String DUODU_DOOR_BEAN = "duoduDoorBean";

    public static String getDuoduDoorBean() {
        return getConfig().getString(DUODU_DOOR_BEAN, "");
    }

    public static void setDuoduDoorBean(String data) {
        getConfig().edit().putString(DUODU_DOOR_BEAN, data).commit();
    }


    public static final String OPEN_DOOR_STATR = "openDoorState";

    public static int getOpenDoorState() {
        // When no state was ever saved, OpenDoor.wifiTargetId is returned.
        return getConfig().getInt(OPEN_DOOR_STATR, OpenDoor.wifiTargetId);
    }

    public static void setOpenDoorState(int state) {
        getConfig().edit().putInt(OPEN_DOOR_STATR, state).commit();
    }

    /**
     * 声音开关。 doorVoice
     */
    public static final String DOOR_VOICE = "doorVoice";       //门禁

    public static final String UMENG_TOKEN = "uMeng_token";

    public static String getUmengToken() {
        return getConfig().getString(UMENG_TOKEN, "");
    }

    public static void saveUmengToken(String token) {
        getConfig().edit().putString(UMENG_TOKEN, token).commit();
    }

    /**
     * 存储定位
     */
    public static final String SELECT_MAP = "select_map";

    public static String getSelectMap() {
        return getConfig().getString(SELECT_MAP, "");
    }

    public static void saveSelectMap(String data) {
        getConfig().edit().putString(SELECT_MAP, data).commit();
    }


    /**
     * 存储Token失效时间
     */
    public static final String TOKEN_TIMESTAMP = "token_timestamp";

    public static long getTokenTimestamp() {
        // Returns 0 when no timestamp has been stored.
        return getConfig().getLong(TOKEN_TIMESTAMP, 0);
    }

    public static void saveTokenTimestamp(long data) {
        getConfig().edit().putLong(TOKEN_TIMESTAMP, data).commit();
    }


    /**
     * 存储智能门禁设备
     */
    public static final String SMART_DOOR_DATA = "smartDoorData";

    public static String getSmartDoorData() {
        return getConfig().getString(SMART_DOOR_DATA, "");
    }

    public static void saveSmartDoorData(String data) {
        getConfig().edit().putString(SMART_DOOR_DATA, data).commit();
    }

    /**
     * 蓝牙开门记录
     */
    public static String getBleDoorOpenRecord() {
        return getConfig().getString(BLEDOOR_OPEN_RECORD, "");
    }

    public static void saveBleDoorOpenRecord(String data) {
        getConfig().edit().putString(BLEDOOR_OPEN_RECORD, data).commit();
    }

    /**
     * 首页搜索记录
     */
    public static final String SEARCH_RECORD = "search_record";

    /**
     * Reads the current records, adds data, and stores them as a HashSet, so duplicates collapse
     * and insertion order is lost. Passing null or empty data removes every record instead.
     */
    public static void putSearchRecord(String data) {
        SharedPreferences.Editor editor = getConfig().edit();
        List<String> searchRecord = getSearchRecord();

        if (!TextUtils.isEmpty(data)) {
            searchRecord.add(data);
            HashSet<String> hashSet = new HashSet<>(searchRecord);
            editor.putStringSet(SEARCH_RECORD, hashSet);
        } else {
            editor.remove(SEARCH_RECORD);
        }
        editor.apply();
    }

    public static List<String> getSearchRecord() {
        // Returns a new ArrayList copy, so the add in putSearchRecord never alters the set
        // returned by getStringSet; with no key it returns an empty list.
        Set<String> stringSet = getConfig().getStringSet(SEARCH_RECORD, null);
        if (stringSet == null) {
            return new ArrayList<>();
        }

        return new ArrayList<>(stringSet);
    }

    /**
     * 首页广告轮播位置
     */
    public static String getAdsensePositionPopup() {
        // This key is written inline, not as a constant, so both methods must keep the same text.
        return getConfig().getString("adsensePositionPopup", "");
    }

    public static void saveAdsensePositionPopup(String data) {
        getConfig().edit().putString("adsensePositionPopup", data).commit();
    }

    /**
     * 存储首页广告位
     */
    public static final String HOME_ADSENSE = "home_adsense";

    public static String getHomeAdsenseData() {
        return getConfig().getString(HOME_ADSENSE, "");
    }

    public static void saveHomeAdsenseData(String data) {
        getConfig().edit().putString(HOME_ADSENSE, data).commit();
    }


    /**
     * 第一次进入程序
     */
    public static boolean getIsFirstGo() {
        // Defaults to true, so the first launch reads true until setIsFirstGo(false) is saved.
        return getConfig().getBoolean("is_first_go", true);
    }

    public static void setIsFirstGo(boolean data) {
        SharedPreferences.Editor editor = getConfig().edit();
        editor.putBoolean("is_first_go", data);
        editor.apply();
    }

    /**
     * 资讯中心的红包时间
     */
    public static final String NEWS_RED_PACKET_TIME = "news_red_packet_time";

    public static long getNewsRedPacketTime() {
        return getConfig().getLong(NEWS_RED_PACKET_TIME, 0);
    }

    public static void setNewsRedPacketTime(long data) {
        SharedPreferences.Editor editor = getConfig().edit();
        editor.putLong(NEWS_RED_PACKET_TIME, data);
        editor.apply();
    }

    /**
     * 是否弹窗到家定位弹窗
     */
    public static boolean getIsLocation() {
        // Defaults to true, so the location popup counts as enabled until turned off.
        return getConfig().getBoolean("daojia_bendi_location_popup", true);
    }

    public static void setIsLocation(boolean data) {
        SharedPreferences.Editor editor = getConfig().edit();
        editor.putBoolean("daojia_bendi_location_popup", data);
        editor.apply();
    }

}
