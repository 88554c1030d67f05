/*
 * Runs once per process when the app starts. onCreate stores the instance, installs the HTTP
 * client, starts the SDK manager and push registration, and listens for a location fix. The user
 * and the selected home sit in static fields that are filled from the local store on first read,
 * while ids and the push token are read through DDSP on each call. The request builders at the end
 * put the uid cookie and the user's token on every call made through them.
 */
package com.dd2007.app.aijiawuye.base;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.dd2007.app.aijiawuye.MVP.activity.LBS.BaiduLBS;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.tools.DDSP;
import com.dd2007.app.aijiawuye.tools.ORMUtils;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.core.IJalnelixAPIManager;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OtherRequestBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The application: keeps the logged-in user, the selected home and the location for the whole
 * app, and sets up the HTTP client and the SDKs once per process.
 */
public class BaseApplication extends Application {

    /** Shown by the screens when no location was received; they compare against this text. */
    private static final String NO_LOCATION = "无法获取定位";

    /**
     * Set in onCreate; a call to getContext() before then throws a NullPointerException.
     */
    private static BaseApplication instance;
    /**
     * These cache the user and the home; null means not read yet, so the getters try the local
     * store again.
     */
    private static UserBean user;
    private static UserHomeBean.DataBean homeDetailBean;
    /**
     * Kept only in memory, so a new process starts with false until setHasMeter is called.
     */
    private static boolean hasMeter;

    public static IJalnelixAPIManager sJalnelixApi;

    private String lat;
    private String lng;
    private String addrStr;
    private String locationDescribe;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The client must be installed before any request goes out, so this runs first.
        OkHttpUtils.initClient(buildClient());
        JalnelixSDKManager.initSDK(this);
        sJalnelixApi = JalnelixSDKManager.getJalnelixAPIManager();
        // A received token is stored for getUmToken and getClientid; a failed registration stores
        // nothing, which leaves any token saved earlier.
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                DDSP.saveUmengToken(deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
        startLocation();
    }

    /**
     * With the system property platform.url set (for example http://127.0.0.1:40123), every request
     * goes to that address with its original host as the first path segment; without it nothing
     * changes.
     */
    private static OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS);
        // Read once, when the client is built; a value that is not a valid URL makes HttpUrl.get
        // throw, which stops onCreate.
        final String platform = System.getProperty("platform.url");
        if (!TextUtils.isEmpty(platform)) {
            final HttpUrl base = HttpUrl.get(platform);
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    HttpUrl url = request.url();
                    // A request to host h with path /a/b becomes the base followed by /h/a/b; the
                    // original scheme and port are dropped and the base's are used.
                    HttpUrl.Builder target = base.newBuilder().addPathSegment(url.host());
                    for (String segment : url.pathSegments()) {
                        target.addPathSegment(segment);
                    }
                    // The original query string is kept as encoded; a request without one gets
                    // none.
                    target.encodedQuery(url.encodedQuery());
                    return chain.proceed(request.newBuilder().url(target.build()).build());
                }
            });
        }
        return builder.build();
    }

    private void startLocation() {
        final LocationClient client = BaiduLBS.getInstance(this).initLBSClient();
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location == null) {
                    // A null fix is skipped without stopping the client, so it waits for the next
                    // one.
                    return;
                }
                setLatAndLng(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
                // The address is only updated when a province came back; city and district are
                // joined as they are.
                if (!TextUtils.isEmpty(location.getProvince())) {
                    addrStr = location.getProvince() + "-" + location.getCity() + "-" + location.getDistrict();
                }
                locationDescribe = location.getLocationDescribe();
                // Stops after the first usable fix, so the location is taken once per launch.
                client.stop();
            }
        });
        client.start();
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    /**
     * The logged-in user; after a restart it is read back from the local store.
     */
    public static UserBean getUser_2() {
        if (user == null) {
            // If the store has no user this stays null, and the next call reads the store again.
            user = ORMUtils.getUserInfo();
        }
        return user;
    }

    public static void setUser(UserBean userBean) {
        user = userBean;
    }

    public static String getUserId_2() {
        UserBean bean = getUser_2();
        // Without a user object, the id stored by DDSP is used.
        return bean != null ? bean.getUserId() : DDSP.getUserId();
    }

    public static String getUid() {
        return DDSP.getUid();
    }

    public static void setUid(String uid) {
        DDSP.setUid(uid);
    }

    public static String getIdentity() {
        return DDSP.getIdentity();
    }

    public static void setIdentity(String identity) {
        DDSP.setIdentity(identity);
    }

    public static UserHomeBean.DataBean getHomeDetailBean() {
        if (homeDetailBean == null) {
            homeDetailBean = ORMUtils.getSelectedHomeInfo();
        }
        return homeDetailBean;
    }

    public static void setHomeDetailBean(UserHomeBean.DataBean bean) {
        homeDetailBean = bean;
    }

    /**
     * The property company's web address of the selected home; empty without one.
     */
    public static String getWYUrl() {
        UserHomeBean.DataBean home = getHomeDetailBean();
        // Gives an empty string both when there is no home and when the home lacks the address.
        return home != null && home.getWycompanyUrl() != null ? home.getWycompanyUrl() : "";
    }

    public static String getUmToken() {
        return DDSP.getUmengToken();
    }

    /** The push client id: the device token the push service registered. */
    public static String getClientid() {
        // Same value as getUmToken.
        return DDSP.getUmengToken();
    }

    public static boolean isHasMeter() {
        return hasMeter;
    }

    public static void setHasMeter(boolean has) {
        hasMeter = has;
    }

    public String getAddrStr() {
        // Before any fix that includes a province, screens get NO_LOCATION rather than null.
        return TextUtils.isEmpty(addrStr) ? NO_LOCATION : addrStr;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    /** Latitude and longitude of the last fix; null before the first one. */
    public String[] getLatAndLng() {
        // lat and lng are set together, so checking lat alone is enough.
        return lat == null ? null : new String[]{lat, lng};
    }

    public void setLatAndLng(String lat, String lng) {
        this.lat = lat;
        this.lng = lng;
    }

    /**
     * A POST builder carrying the uid cookie and the user's token, as BaseModel's other builders.
     */
    public PostFormBuilder getOkHttpInstance() {
        PostFormBuilder builder = new PostFormBuilder();
        // The cookie is always sent; without a user the token headers are left out.
        builder.addHeader("Cookie", "uid=" + getUid());
        if (getUser_2() != null) {
            // The same mobile token goes out under both header names.
            builder.addHeader("mobileToken", getUser_2().getMobileToken());
            builder.addHeader("token", getUser_2().getMobileToken());
        }
        return builder;
    }

    public GetBuilder getOkHttpGet() {
        GetBuilder builder = new GetBuilder();
        builder.addHeader("Cookie", "uid=" + getUid());
        if (getUser_2() != null) {
            builder.addHeader("mobileToken", getUser_2().getMobileToken());
            builder.addHeader("token", getUser_2().getMobileToken());
        }
        return builder;
    }

    public OtherRequestBuilder getOkHttpPut() {
        // Unlike the POST and GET builders, this one comes from OkHttpUtils' put().
        OtherRequestBuilder builder = OkHttpUtils.put();
        builder.addHeader("Cookie", "uid=" + getUid());
        if (getUser_2() != null) {
            builder.addHeader("mobileToken", getUser_2().getMobileToken());
            builder.addHeader("token", getUser_2().getMobileToken());
        }
        return builder;
    }
}
