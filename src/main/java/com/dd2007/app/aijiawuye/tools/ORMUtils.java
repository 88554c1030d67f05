package com.dd2007.app.aijiawuye.tools;

import android.text.TextUtils;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PlateNumberBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.MyLocksResponse;
import com.litesuits.orm.LiteOrm;

import java.util.List;

/**
 * The local database: the logged-in user, the user's homes and door locks, and the plate numbers
 * entered for parking payments. The user is read at start, so a login survives a restart, and is
 * removed at logout together with the homes and locks.
 */
public class ORMUtils {

    private static final String DB_NAME = "aijiawuye.db";
    private static LiteOrm liteOrm;

    public static synchronized LiteOrm getInstance() {
        if (liteOrm == null) {
            liteOrm = LiteOrm.newSingleInstance(BaseApplication.getContext(), DB_NAME);
        }
        return liteOrm;
    }

    /** Only one user is stored: the new one replaces any earlier one. */
    public static void saveUserInfo(UserBean user) {
        getInstance().deleteAll(UserBean.class);
        getInstance().save(user);
    }

    /** The stored user, or null when nobody is logged in. */
    public static UserBean getUserInfo() {
        List<UserBean> users = getInstance().query(UserBean.class);
        return users.isEmpty() ? null : users.get(0);
    }

    /**
     * Logout: the user, the homes with the selection and the locks go, here and in memory, and the
     * stored login, so the next start opens the login screen (the account stays to fill it in).
     */
    public static void clearUserInfo() {
        DDSP.getConfig().edit().remove(DDSP.PHONE_PASSWORD).commit();
        getInstance().deleteAll(UserBean.class);
        getInstance().deleteAll(UserHomeBean.DataBean.class);
        getInstance().deleteAll(MyLocksResponse.DataBean.class);
        DDSP.removeSelectHomeId();
        DDSP.removeSelectHouseId();
        BaseApplication.setUser(null);
        BaseApplication.setHomeDetailBean(null);
    }

    /** The list replaces the homes stored before. */
    public static void saveHomeList(List<UserHomeBean.DataBean> homes) {
        getInstance().deleteAll(UserHomeBean.DataBean.class);
        getInstance().save(homes);
    }

    public static List<UserHomeBean.DataBean> getHomeList() {
        return getInstance().query(UserHomeBean.DataBean.class);
    }

    /** The stored home whose id is the selected one, or null. */
    public static UserHomeBean.DataBean getSelectedHomeInfo() {
        String homeId = DDSP.getSelectHomeId();
        if (TextUtils.isEmpty(homeId)) {
            return null;
        }
        for (UserHomeBean.DataBean home : getHomeList()) {
            if (homeId.equals(home.getId())) {
                return home;
            }
        }
        return null;
    }

    public static List<MyLocksResponse.DataBean> getUserLock() {
        return getInstance().query(MyLocksResponse.DataBean.class);
    }

    /** A plate entered again is stored once, as the latest entry. */
    public static void savePlateNumber(PlateNumberBean plateNumber) {
        getInstance().delete(plateNumber);
        getInstance().save(plateNumber);
    }

    public static List<PlateNumberBean> getPlateNumber() {
        return getInstance().query(PlateNumberBean.class);
    }

    public static void deletePlateNumber() {
        getInstance().deleteAll(PlateNumberBean.class);
    }
}
