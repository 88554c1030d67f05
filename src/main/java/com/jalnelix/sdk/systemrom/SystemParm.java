/*
 * Gathers device, app and manifest configuration values behind a lazily created singleton. init
 * must be called with a Context before any getter that reads the package manager, the package
 * name, manifest meta-data or ANDROID_ID, since those all use the stored context. Most getters
 * compute their value once and cache it in a field. A null field, or 0 for the version code, means
 * "not yet known", so a failed lookup is retried on the next call. getRomFactory classifies the
 * ROM by chaining RomUtils checks with local property-based checks, and caches the result.
 */
package com.jalnelix.sdk.systemrom;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

/**
 * @Package: com.jalnelix.sdk.systemrom
 * @ClassName: SystemParm
 * @Description: 获取系统信息
 */
public class SystemParm {
    private static final String TAG = SystemParm.class.getSimpleName();
    private static SystemParm mSystemParm;

    private String system_language;
    private String system_version;
    private String system_models;
    private String guid;
    private String packageName;
    private String jalnelix_appid;// appID
    private String jalnelix_secretkey;// secretkey
    private String jalnelix_grant_type;// jalnelix_grant_type

    /**
     * Application context set by init; it stays null until then, so a context-dependent getter
     * called first throws NullPointerException.
     */
    private Context mContext = null;

    /**
     * 0 marks the version code as not yet read.
     */
    private int versionCode = 0; // app版本号
    private String versionName; // app版本名
    private String sdkVersionName = "1.5.0";
    private RomFactory romFactory;

    private static final String KEY_HUAWEI_API_LEVEL = "ro.build.hw_emui_api_level";
    private static final String KEY_EMUI_VERSION_CODE = "ro.build.version.emui";
    private static final String KEY_HUAWEI_MANUFACTURER_FLAG = "huawei";

    private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";
    private static final String KEY_REDMI_FLAG = "redmi";
    private static final String KEY_XIAOMI_BRAND_FLAG = "Xiaomi";
    private static final String KEY_MEIZU_BRAND_FLAG = "Meizu";

    private static final String KEY_NOTE_FLAG = "note";
    private static final String KEY_3_FLAG = "3";
    private static final String KEY_SMARTISAN_MANUFACTURER_FLAG = "smartisan";

    private static final String JALNELIX_APPID_KEY = "JALNELIX_APPID";
    private static final String JALNELIX_SECRETKEY_KEY = "JALNELIX_SECRETKEY";
    private static final String JALNELIX_GRANT_TYPE = "JALNELIX_GRANT_TYPE";
    private static final int DEVICE_TYPE = 2;

    private SystemParm() {
    }

    public void init(Context context) {
        // The application context is stored instead of the caller's own Context, so the long-lived
        // singleton does not hold the caller's object.
        this.mContext = context.getApplicationContext();
    }

    /**
     * Created on the first call; every later call returns the same object, and its caches last as
     * long as the process.
     */
    public static SystemParm instance() {
        if (mSystemParm == null) {
            mSystemParm = new SystemParm();
        }
        return mSystemParm;
    }

    /**
     * 设备类型
     */
    public String getDeviceType() {
        return String.valueOf(DEVICE_TYPE);
    }

    public String getSDKVersionName() {
        return this.sdkVersionName;
    }

    /**
     * App 版本号
     */
    public int getVersionCode() {
        // If the package lookup fails, or the real version code is 0, the field stays 0 and the
        // lookup repeats on the next call.
        if (versionCode == 0) {
            PackageManager pm = mContext.getPackageManager();
            try {
                // This goes through getPackage, so it also needs init to have run.
                PackageInfo pinfo = pm.getPackageInfo(getPackage(), 0);
                this.versionCode = pinfo.versionCode;
            } catch (NameNotFoundException e1) {
                e1.printStackTrace();
            }

        }
        return this.versionCode;
    }

    /**
     * App 版本名称
     */
    public String getVersionName() {
        // A missing package or a null versionName leaves the field null, so the lookup repeats on
        // the next call.
        if (versionName == null) {
            PackageManager pm = mContext.getPackageManager();
            try {
                PackageInfo pinfo = pm.getPackageInfo(getPackage(), 0);
                this.versionName = pinfo.versionName;
            } catch (NameNotFoundException e1) {
                e1.printStackTrace();
            }
        }
        return this.versionName;
    }

    /**
     * 系统版本
     */
    public String getSystemVersion() {
        if (system_version == null) {
            system_version = Build.VERSION.RELEASE;//android.os.Build 类封装了大量的关于设备当前的信息
        }
        return system_version;
    }

    /**
     * 型号,手机型号,手机平台
     */
    public String getSystemModelNum() {
        if (system_models == null) {
            system_models = Build.MODEL;
        }
        return system_models;
    }

    /**
     * 应用包名
     */
    public String getPackage() {
        if (packageName == null) {
            packageName = mContext.getPackageName();
        }
        return packageName;
    }

    /**
     * 当前语言
     */
    public String getSystemLanguage() {
        if (system_language == null) {
            // Joins the language and country codes with an underscore, for example "en_US"; a
            // locale with no country gives "en_". The value is cached, so a later locale change is
            // not picked up.
            system_language = String.format("%s_%s", Locale.getDefault().getLanguage(), Locale.getDefault().getCountry());
        }
        return system_language;
    }


    /**
     * 获取DOORDU_APPID
     */
    public String getJalneLixAppID() {
        if (jalnelix_appid == null) {
            // A missing meta-data key returns null and leaves the cache empty, so each call
            // repeats the lookup and logs again until the key is set. The secret-key and
            // grant-type getters below behave the same way.
            jalnelix_appid = getManifestConfig(mContext, JALNELIX_APPID_KEY);
        }
        return jalnelix_appid;
    }

    /**
     * 获取DOORDU_SECRETKEY
     */
    public String getJalneLixSecretkey() {
        if (jalnelix_secretkey == null) {
            jalnelix_secretkey = getManifestConfig(mContext, JALNELIX_SECRETKEY_KEY);
        }
        return jalnelix_secretkey;
    }

    /**
     * JALNELIX_GRANT_TYPE
     */
    public String getGrantType() {
        if (jalnelix_grant_type == null) {
            jalnelix_grant_type = getManifestConfig(mContext, JALNELIX_GRANT_TYPE);
        }
        return jalnelix_grant_type;
    }

    /**
     * 从AndroidManifest的meta-data中获取字符串
     *
     * @param tag     :manifest中 meta-data 的名称
     */
    private String getManifestConfig(Context context, String tag) {
        String ret = null;
        try {
            // 参数中的 PackageManager.GET_META_DATA 为 metaData tag
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            // Meta-data values need not be strings; String.valueOf turns them into text, so an
            // integer 1001 becomes "1001".
            ret = appInfo.metaData.get(tag) == null ? null : String.valueOf(appInfo.metaData.get(tag)); // metaData tag
            if (ret == null) {
                Log.e("UICOMMON", "please set config value for " + tag + " in manifest.xml first");
            }
        } catch (Exception e) {
            // Any exception, including a failed package lookup, is printed and leaves the result
            // null.
            e.printStackTrace();
        }

        return ret;
    }


    /**
     * 设备 ANDROID_ID
     */
    public String getGuId() {
        if (guid == null) {
            // The ANDROID_ID string is read once and cached for the singleton's lifetime.
            guid = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        return guid;
    }

    public RomFactory getRomFactory() {
        // The classification runs only once; later calls return the cached constant but still log
        // it.
        if (romFactory == null) {
            BuildProperties prop = null;
            try {
                // If loading the build properties fails, prop stays null, and the local helper
                // checks fall back to Build fields only.
                prop = BuildProperties.newInstance();
            } catch (IOException e) {
                e.printStackTrace();
                romFactory = RomFactory.OTHER;
            }

            // The checks run in a fixed order and the first match wins, so a device that passes
            // two checks gets the earlier constant. A device that matches none gets OTHER.
            if (RomUtils.isFlyme() || isMeizuFlymeOS()) {
                romFactory = RomFactory.MEIZU;
            } else if (RomUtils.isMiui() || isMiUiRomSystem(prop)) {
                romFactory = RomFactory.MIUI;
            } else if (RomUtils.isHuawei() || isHuaWeiRomSystem(prop)) {
                romFactory = RomFactory.HUAWEI;
            } else if (RomUtils.isOppo()) {
                romFactory = RomFactory.OPPO;
            } else {
                romFactory = RomFactory.OTHER;
            }
        }
        Log.e(TAG, "getRomFactory rom:" + romFactory.getValue());
        return romFactory;
    }

    private boolean isMiUiRomSystem(BuildMap prop) {
        String manufacturer = android.os.Build.MANUFACTURER;
        // Without loaded properties, the check reduces to a lowercase partial match on the
        // manufacturer.
        if (prop == null) {
            return manufacturer.toLowerCase().contains("xiaomi") || manufacturer.toLowerCase().contains("miui");
        }
        // With properties loaded, a match is any of three keys being present, or an exact,
        // case-sensitive brand or board string.
        return (prop.getValue(KEY_MIUI_VERSION_CODE) != null
                || prop.getValue(KEY_MIUI_VERSION_NAME) != null
                || prop.getValue(KEY_MIUI_INTERNAL_STORAGE) != null
                || KEY_XIAOMI_BRAND_FLAG.equals(android.os.Build.BRAND)
                || "XiaoMi/MIUI".equals(android.os.Build.BOARD)
                || "XiaoMi".equals(android.os.Build.BRAND)
                || "MIUI".equals(android.os.Build.BRAND));
    }

    public static boolean isHuaWeiRomSystem(BuildMap prop) {
        String manufacturer = android.os.Build.MANUFACTURER;
        // A manufacturer match returns at once. The property map is consulted only when it fails,
        // and then only for the API-level key.
        boolean isHuawei = manufacturer != null && manufacturer.toLowerCase().contains(KEY_HUAWEI_MANUFACTURER_FLAG);
        Log.e(TAG, "RomSystem:" + manufacturer);
        if (isHuawei)
            return true;

        if (prop == null)
            return false;

        return ((prop.containsKey(KEY_HUAWEI_API_LEVEL)));
    }

    public static boolean isMeizuFlymeOS() {
        // Reads the property through reflection with "" as the default, so an absent property or a
        // null from a reflection failure returns false at the isEmpty check.
        String displayId = getSystemProperty("ro.build.display.id", "");
        if (TextUtils.isEmpty(displayId)) return false;
        if (displayId.toLowerCase().contains("flyme")
                || displayId.toLowerCase().contains("flyme")) {
            return true;
        }
        return false;
    }

    public static boolean isSmartisanOS() {
        String manufacturer = android.os.Build.MANUFACTURER;
        if (manufacturer != null) {
            return manufacturer.toLowerCase().contains(KEY_SMARTISAN_MANUFACTURER_FLAG);
        }
        return false;
    }

    public static boolean isRedMiNote3() {
        String model = android.os.Build.MODEL;
        if (model != null) {
            // Only the first flag is matched case-insensitively; the other two are matched against
            // the model string as it is, so "redmi note 3" passes all three.
            return model.toLowerCase().contains(KEY_REDMI_FLAG)
                    && model.contains(KEY_NOTE_FLAG)
                    && model.contains(KEY_3_FLAG);
        }
        return false;
    }

    private static String getSystemProperty(final String prop, final String defaultValue) {
        try {
            final Class systemProperties = Class.forName("android.os.SystemProperties");
            final Method get = systemProperties.getMethod("get", String.class, String.class);
            // SystemProperties.get is static, so invoke ignores the Class object passed as the
            // receiver.
            return (String) get.invoke(systemProperties, prop, defaultValue);
        } catch (final ClassNotFoundException e) {
            // Each reflection failure is logged and turned into null, which isMeizuFlymeOS treats
            // like an empty value.
            Log.e("systemparam", "SystemUtil=================>" + e.getMessage());
            return null;
        } catch (final NoSuchMethodException e) {
            Log.e("systemparam", "SystemUtil=================>" + e.getMessage());
            return null;
        } catch (final IllegalAccessException e) {
            Log.e("systemparam", "SystemUtil=================>" + e.getMessage());
            return null;
        } catch (final IllegalArgumentException e) {
            Log.e("systemparam", "SystemUtil=================>" + e.getMessage());
            return null;
        } catch (final InvocationTargetException e) {
            Log.e("systemparam", "SystemUtil=================>" + e.getMessage());
            return null;
        }
    }

}
