package com.dd2007.app.aijiawuye.tools;

/**
 * The log call of the call and web screens; it writes through LogUtils.
 */
public class LogUtil {

    public static void log(String tag, String msg) {
        LogUtils.i(tag, msg);
    }
}
