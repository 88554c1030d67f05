/*
 * Thin wrappers over android.util.Log that log at the matching level only while
 * AppRtcSDKControl.DEVELOPE_MODE is true; otherwise every call does nothing.
 */
package garleno.utils;

import android.util.Log;

import garleno.apprtc.AppRtcSDKControl;

/**
 * log输出工具，封装android.util.Log,并可控制是否输出
 */
public class LogUtil {

	/**
	 * The flag is read on every call, so changing it at runtime takes effect from the next log
	 * call.
	 */
	public static void i(String tag, String msg) {
		if (AppRtcSDKControl.DEVELOPE_MODE) {
			Log.i(tag, msg);
		}
	}

	public static void i(String tag, String msg, Throwable tr) {
		if (AppRtcSDKControl.DEVELOPE_MODE) {
			Log.i(tag, msg, tr);
		}
	}

	public static void e(String tag, String msg) {
		if (AppRtcSDKControl.DEVELOPE_MODE) {
			Log.e(tag, msg);
		}
	}

	public static void e(String tag, String msg, Throwable tr) {
		if (AppRtcSDKControl.DEVELOPE_MODE) {
			Log.e(tag, msg, tr);
		}
	}

	public static void d(String tag, String msg) {
		if (AppRtcSDKControl.DEVELOPE_MODE) {
			Log.d(tag, msg);
		}
	}

	public static void d(String tag, String msg, Throwable tr) {
		if (AppRtcSDKControl.DEVELOPE_MODE) {
			Log.d(tag, msg, tr);
		}
	}

	public static void v(String tag, String msg) {
		if (AppRtcSDKControl.DEVELOPE_MODE) {
			Log.v(tag, msg);
		}
	}

	public static void v(String tag, String msg, Throwable tr) {
		if (AppRtcSDKControl.DEVELOPE_MODE) {
			Log.v(tag, msg, tr);
		}
	}

	public static void w(String tag, String msg) {
		if (AppRtcSDKControl.DEVELOPE_MODE) {
			Log.w(tag, msg);
		}
	}

	/**
	 * This is the only overload that logs a throwable without a message.
	 */
	public static void w(String tag, Throwable tr) {
		if (AppRtcSDKControl.DEVELOPE_MODE) {
			Log.w(tag, tr);
		}
	}

	public static void w(String tag, String msg, Throwable tr) {
		if (AppRtcSDKControl.DEVELOPE_MODE) {
			Log.w(tag, msg, tr);
		}
	}
}
