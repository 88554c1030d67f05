/*
 * Guesses the device's vendor ROM from Build fields and system properties. Each is* check combines
 * a manufacturer, brand or display-string match with a property lookup through getSystemProperty,
 * which runs the getprop command in a separate process. The checks are independent and keep no
 * state, so every call repeats its lookups. SystemParm.getRomFactory chains several of them
 * together.
 */
package com.jalnelix.sdk.systemrom;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * @Package: com.jalnelix.sdk.systemrom
 * @ClassName: RomUtils
 */
public class RomUtils {

    private static final String MIUI = "miui";
    private static final String HUAWEI = "huawei";
    private static final String OPPO = "oppo";
    private static final String QIHOO360 = "360";
    private static final String ONEPLUS = "oneplus";
    private static final String SMARTISAN = "smartisan";

    private static final String XIAOMI = "xiaomi";

    private static final String XIAOMI_MIUI = "xiaomi/miui";
    private static final String HUAWEI_EMUI_LEVEL = "ro.build.hw_emui_api_level";
    private static final String HUAWEI_EMUI_VERSION = "ro.build.version.emui";

    private static final String VIVO_OS_FLAG = "ro.vivo.os.version";
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String OPPO_ROOM_FLAG = "ro.build.version.opporom";

    private static final String QIKU = "QIKU";

    private static final String SMARTISAN_VERSION = "ro.smartisan.version";

    static final String FLYME = "flyme";
    static final String MEIZU_FLAG = "ro.build.display.id";

    public static boolean isFlyme(){
        // The display string is checked first, and the property is read only when the display
        // string lacks the flag. Both sides are lowercased, so letter case in either source does
        // not matter.
        boolean hasFlyme = Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains(FLYME);
        if (!hasFlyme) {
            String flyme = getSystemProperty(MEIZU_FLAG);
            if (!TextUtils.isEmpty(flyme) && flyme.toLowerCase().contains(FLYME)) hasFlyme = true;
        }
        return hasFlyme;
    }

    public static boolean isMiui() {
        // A non-empty version-name property is enough on its own. Otherwise the lowercased
        // manufacturer must contain one of the two flags.
        boolean hasMiui = !TextUtils.isEmpty(getSystemProperty(KEY_MIUI_VERSION_NAME))
                || (Build.MANUFACTURER != null && (Build.MANUFACTURER.toLowerCase().contains(XIAOMI)
                || Build.MANUFACTURER.toLowerCase().contains(MIUI)));

        if (!hasMiui) {
            // This fallback needs exact matches, not partial ones, of the lowercased brand or
            // board.
            if (Build.BRAND != null && (XIAOMI.equals(Build.BRAND.toLowerCase()) || XIAOMI_MIUI.equals(Build.BOARD.toLowerCase()) || MIUI.equals(Build.BRAND.toLowerCase()))) {
                hasMiui = true;
            }
        }

        return hasMiui;
    }

    public static boolean isHuawei() {
        boolean hasHuawei = Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains(HUAWEI);
        if (!hasHuawei) {
            // When the manufacturer does not match, either of the two properties being non-empty
            // still counts as a match.
            hasHuawei = !TextUtils.isEmpty(getSystemProperty(HUAWEI_EMUI_LEVEL)) || !TextUtils.isEmpty(getSystemProperty(HUAWEI_EMUI_VERSION));
        }
        return hasHuawei;
    }

    public static boolean isOppo() {
        boolean hasOppo = Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains(OPPO);
        if (!hasOppo) {
            hasOppo = !TextUtils.isEmpty(getSystemProperty(OPPO_ROOM_FLAG));
        }
        return hasOppo;
    }

    public static boolean isQihoo() {
        String manufacturer = Build.MANUFACTURER;
        // Unlike the other checks, this one is case-sensitive on the raw manufacturer string; it
        // matches either the uppercase flag or the digits.
        return manufacturer != null && (manufacturer.contains(QIKU) || manufacturer.contains(QIHOO360));
    }

    public static boolean isVivo(){
        // Detection rests only on this property being non-empty; no Build field is consulted.
        String vivo = getSystemProperty(VIVO_OS_FLAG);
        return !TextUtils.isEmpty(vivo);
    }

    public static boolean isSmartisan() {
        // Here the property is read first and the manufacturer is the fallback, the reverse of the
        // order in isOppo and isHuawei.
        boolean hasSmartisan = !TextUtils.isEmpty(getSystemProperty(SMARTISAN_VERSION));
        if (!hasSmartisan) {
            hasSmartisan = Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains(SMARTISAN);
        }
        return hasSmartisan;
    }

    public static boolean isOnePlus() {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains(ONEPLUS);
    }


    public static String getSystemProperty(String propName) {
        BufferedReader input = null;
        java.lang.Process process = null;
        try {
            // Runs the shell getprop tool with the name appended and returns the first line of its
            // output. Callers test that with TextUtils.isEmpty, so a null and an empty line both
            // mean the property is absent.
            process = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            return input.readLine();
        } catch (final IOException ex) {
            Log.e(TAG, "Unable to read sysprop " + propName, ex);
            return null;
        } finally {
            // Cleanup runs on both the success and the error path. It closes the reader, then the
            // process's other two streams, and then destroys the process, so each call releases
            // its child process.
            if (input != null) {
                try {
                    input.close();
                } catch (final IOException e) {
                    Log.e(TAG, "Exception while closing InputStream", e);
                }
            }
            if (process != null) {
                try {
                    process.getErrorStream().close();
                    process.getOutputStream().close();
                } catch (final IOException e) {
                    Log.e(TAG, "Exception while closing process streams", e);
                }
                process.destroy();
            }
        }
    }

    static final String TAG = "RoomCheck";
}
