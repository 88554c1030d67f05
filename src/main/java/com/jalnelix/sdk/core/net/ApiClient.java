/*
 * Builds a form POST for a path under the environment's host and adds the app id, device type, SDK
 * version and token headers. It then enqueues the request on a lazily built OkHttp client. The
 * answer is read as a DDHttpResponse whose data type is given per call. An HTTP error, an
 * unreadable body or a non-"200" code all end in fail, which turns the exception into a
 * CustomerThrowable through ExceptionHandler. Both outcomes are posted to the main looper, and
 * pending calls are tracked in a synchronized list so cancelAll can stop them.
 */
package com.jalnelix.sdk.core.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jalnelix.log.Logger;
import com.jalnelix.sdk.Contants;
import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.core.exception.ApiException;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.core.exception.ExceptionHandler;
import com.jalnelix.sdk.core.net.request.RequestCounter;
import com.jalnelix.sdk.model.DDHttpResponse;
import com.jalnelix.sdk.systemrom.SystemParm;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the SDK's form POSTs to the intercom server of the environment given to initSDK and hands
 * the DDHttpResponse data, or a CustomerThrowable, to the callback on the main thread.
 */
public class ApiClient {

    private static final String TAG = "ApiClient";

    static final String FORMAL_HOST = "http://jalnelix.platform.example/";
    static final String TEST_HOST = "http://test.jalnelix.platform.example/";
    static final String BETA_HOST = "http://beta.jalnelix.platform.example/";

    private final Gson gson = new Gson();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Call> calls = new ArrayList<>();
    private OkHttpClient client;
    private String token;

    /**
     * Read on every post, so a change of server environment applies to the next request; any value
     * other than the test or beta constant, null included, selects the formal host.
     */
    public static String baseUrl() {
        String env = JalnelixSDKManager.getServerEnv();
        if (Contants.TEST_SERVICE.equals(env)) {
            return TEST_HOST;
        } else if (Contants.BETA_SERVICE.equals(env)) {
            return BETA_HOST;
        }
        return FORMAL_HOST;
    }

    /**
     * The app's OkHttp client (its interceptors and settings), with the timeouts of setTimeout.
     */
    public synchronized OkHttpClient client() {
        // Built once and kept, so timeouts changed in JalnelixSDKManager after the first request
        // no longer take effect; a timeout of zero or less keeps the app client's own value.
        if (client == null) {
            OkHttpClient.Builder builder = OkHttpUtils.getInstance().getOkHttpClient().newBuilder();
            if (JalnelixSDKManager.getConnectTimeout() > 0) {
                builder.connectTimeout(JalnelixSDKManager.getConnectTimeout(), TimeUnit.SECONDS);
            }
            if (JalnelixSDKManager.getReadTimeout() > 0) {
                builder.readTimeout(JalnelixSDKManager.getReadTimeout(), TimeUnit.SECONDS);
            }
            if (JalnelixSDKManager.getWriteTimeout() > 0) {
                builder.writeTimeout(JalnelixSDKManager.getWriteTimeout(), TimeUnit.SECONDS);
            }
            client = builder.build();
        }
        return client;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    /**
     * @param path      path under the environment's host
     * @param dataType  type of the answer's data
     * @param keyValues form fields as key, value pairs; null values are left out
     */
    public <T> void post(String path, Type dataType, final JalnelixAPICallBack<T> callBack, String... keyValues) {
        FormBody.Builder form = new FormBody.Builder();
        // Fields come in pairs; a pair with a null value is skipped, and an odd last key without a
        // value is dropped. For ("a","1","b",null,"c") only a=1 is sent.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                form.add(keyValues[i], keyValues[i + 1]);
            }
        }
        SystemParm parm = SystemParm.instance();
        Request.Builder request = new Request.Builder().url(baseUrl() + path).post(form.build())
                .header("app-id", String.valueOf(JalnelixSDKManager.getAppId()))
                .header("device-type", parm.getDeviceType())
                .header("sdk-version", parm.getSDKVersionName());
        // Without a token set, the request goes out with no token header at all.
        if (token != null) {
            request.header("token", token);
        }
        // Gives Gson the full generic type, e.g. DDHttpResponse<List<VisitorsInfo>> when dataType
        // is that list type, so data is read as T and not as a generic map.
        final Type responseType = TypeToken.getParameterized(DDHttpResponse.class, dataType).getType();
        final Call call = client().newCall(request.build());
        // Registered before enqueue so cancelAll can reach it; both callbacks remove it again
        // through forget.
        synchronized (calls) {
            calls.add(call);
        }
        RequestCounter.count++;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                forget(c);
                // A call stopped by cancelAll fails as cancelled, and this check keeps the
                // callback silent for it.
                if (!c.isCanceled()) {
                    fail(callBack, e);
                }
            }

            @Override
            public void onResponse(Call c, Response response) {
                forget(c);
                try {
                    // A non-2xx HTTP status becomes an ApiException carrying that status before
                    // the body is read.
                    if (!response.isSuccessful()) {
                        throw new ApiException(response.code(), response.message());
                    }
                    DDHttpResponse<T> body = gson.fromJson(response.body().string(), responseType);
                    // Gson returns null for an empty body; this turns that into a parse error
                    // instead of a NullPointerException further on.
                    if (body == null) {
                        throw new JsonParseException("empty answer");
                    }
                    if (!DDHttpResponse.SUCCESS_CODE.equals(body.getCode())) {
                        // A non-numeric server code is reported as ExceptionHandler.ERROR.UNKNOWN
                        // through parseCode.
                        throw new ApiException(parseCode(body.getCode()), body.getMessage());
                    }
                    succeed(callBack, body.getData());
                } catch (Exception e) {
                    fail(callBack, e);
                } finally {
                    // Runs on success and on failure alike, releasing the response.
                    response.close();
                }
            }
        });
    }

    private static int parseCode(String code) {
        try {
            return Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return ExceptionHandler.ERROR.UNKNOWN;
        }
    }

    private void forget(Call call) {
        synchronized (calls) {
            calls.remove(call);
        }
    }

    public <T> void succeed(final JalnelixAPICallBack<T> callBack, final T data) {
        // Posted to the main looper, so callbacks may update views directly.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onResponse(data);
            }
        });
    }

    public void fail(final JalnelixAPICallBack<?> callBack, Throwable e) {
        Logger.error(TAG, String.valueOf(e));
        // Converted on the network thread before posting, so the main thread only delivers the
        // result.
        final CustomerThrowable throwable = ExceptionHandler.handleException(e);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(throwable);
            }
        });
    }

    /**
     * Cancels every request that has not answered yet; their callbacks are not called.
     */
    public void cancelAll() {
        // Held under the list's lock so that a call finishing at the same moment cannot change the
        // list while it is walked.
        synchronized (calls) {
            for (Call call : calls) {
                call.cancel();
            }
            calls.clear();
        }
    }
}
