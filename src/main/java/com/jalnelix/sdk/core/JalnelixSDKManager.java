/*
 * Static entry point that stores the application context, app id, secret key, optional server
 * environment and network timeouts for the rest of the SDK. initSDK must run before getContext or
 * getJalnelixAPIManager are used. Its first successful call creates the API manager and
 * initializes SystemParm, and later calls are ignored. setDebug must be called before initSDK for
 * ErrorLogger to be initialized.
 */
package com.jalnelix.sdk.core;

import android.content.Context;

import com.jalnelix.log.ErrorLogger;
import com.jalnelix.log.Logger;
import com.jalnelix.sdk.systemrom.SystemParm;

/**
 * 控制DoorduSDK用户操作的类
 */
public class JalnelixSDKManager {

    private static JalnelixSDKManager instance;
    private static IJalnelixAPIManager apiManager;

    private static String appId;
    private static String secretKey;
    private static Context appContext;
    private static String serverEnv;

    private static int connectTimeout;
    private static int writeTimeout;
    private static int readTimeout;

    /**
     * Keeps the application context rather than the caller's context, so an Activity passed in is
     * not held.
     */
    private JalnelixSDKManager(Context context) {
        appContext = context.getApplicationContext();
        SystemParm.instance().init(context);
        apiManager = new JalnelixAPIManagerImpl();
        if (Logger.isDebug) {
            ErrorLogger.init();
        }
    }

    public static void initSDK(Context context) {
        if (instance == null) {
            synchronized (JalnelixSDKManager.class) {
                instance = new JalnelixSDKManager(context);
                // This overload reads the credentials from SystemParm, which the constructor has
                // just initialized.
                appId = SystemParm.instance().getJalneLixAppID();
                secretKey = SystemParm.instance().getJalneLixSecretkey();
            }
        }
    }

    public static void initSDK(Context context, String appId, String secretKey) {
        if (instance == null) {
            synchronized (JalnelixSDKManager.class) {
                instance = new JalnelixSDKManager(context);
                JalnelixSDKManager.appId = appId;
                JalnelixSDKManager.secretKey = secretKey;
            }
        }
    }

    public static void initSDK(Context context, String appId, String secretKey, String serverEnv) {
        if (instance == null) {
            synchronized (JalnelixSDKManager.class) {
                // serverEnv is assigned before construction, so getServerEnv already returns it
                // while SystemParm and the API manager are being set up. The other overloads leave
                // it as it was.
                JalnelixSDKManager.serverEnv = serverEnv;
                instance = new JalnelixSDKManager(context);
                JalnelixSDKManager.appId = appId;
                JalnelixSDKManager.secretKey = secretKey;
            }
        }
    }

    /**
     * setTimeout
     *
     * @param connectTimeout 链接超时
     * @param readTimeout    读取超时
     * @param writeTimeout   写入超时
     */
    public static void setTimeout(int connectTimeout, int readTimeout, int writeTimeout) {
        // Argument order is connect, read, then write. Until this is called, all three getters
        // return 0.
        JalnelixSDKManager.connectTimeout = connectTimeout;
        JalnelixSDKManager.readTimeout = readTimeout;
        JalnelixSDKManager.writeTimeout = writeTimeout;
    }

    public static int getConnectTimeout() {
        return connectTimeout;
    }

    public static int getReadTimeout() {
        return readTimeout;
    }

    public static int getWriteTimeout() {
        return writeTimeout;
    }

    /**
     * 打开关闭日志
     *
     * @param debug 是否开启
     */
    public static void setDebug(boolean debug) {
        Logger.isDebug = debug;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getSecretKey() {
        return secretKey;
    }

    public static Context getContext() {
        if (appContext == null) {
            throw new RuntimeException("SDK Application not initial yet");
        }
        return appContext;
    }

    /**
     * Returns null until initSDK has run.
     */
    public static IJalnelixAPIManager getJalnelixAPIManager() {
        return apiManager;
    }

    public static String getServerEnv() {
        return serverEnv;
    }
}
