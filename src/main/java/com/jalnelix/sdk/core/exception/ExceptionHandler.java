/*
 * Turns any Throwable raised around a Retrofit call into a CustomerThrowable with an int code and
 * a Chinese message for display. Non-HTTP failures go through an instanceof chain to the codes of
 * the nested ERROR class. ApiException and FormatException keep their own code, and
 * UnknownHostException takes 404. A retrofit2 HttpException keeps its HTTP status as the code and
 * gets a fixed message when the status is known. For a 400, the error body is parsed with Gson so
 * that the server's own code and message replace the status. The class holds no mutable state, and
 * every call builds a new result.
 */
package com.jalnelix.sdk.core.exception;

import android.net.ParseException;
import android.text.TextUtils;

import retrofit2.HttpException;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.jalnelix.log.Logger;
import com.jalnelix.sdk.model.DDHttpResponse;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.cert.CertPathValidatorException;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

/**
 * All members are static except the nested ERROR class, whose constants are read through the class
 * name, as in ERROR.PARSE_ERROR.
 */
public class ExceptionHandler {

    /**
     * Log tag for every Logger call in handleException; it resolves to the simple class name.
     */
    private static final String TAG = ExceptionHandler.class.getSimpleName();

    // http errors
    private static final int UNAUTHORIZED = 401; // 未授权的请求
    private static final int FORBIDDEN = 403;    // 禁止访问
    private static final int NOT_FOUND = 404;    // 服务器地址未找到
    private static final int REQUEST_TIMEOUT = 408;  // 请求超时
    private static final int INTERNAL_SERVER_ERROR = 500; // 服务器出错
    private static final int SERVICE_UNAVAILABLE = 503; // 服务器不可用
    private static final int GATEWAY_TIMEOUT = 504; // 网关响应超时
    /**
     * The status constants are matched only in the HttpException switch, except NOT_FOUND, which
     * is also the code given to UnknownHostException.
     */
    private static final int PARAM_ERROR = 400;
    private static final int ACCESS_DENIED = 302;
    private static final int HANDEL_ERRROR = 417;
    private static final int RE_LOGIN = 426;
    private static final int BAD_GATEWAY = 502;

    /**
     * Never returns null, because every branch builds a fresh CustomerThrowable from e. The
     * argument must be non-null, since e.getMessage() is called before any check. Where exception
     * types overlap, the first matching test wins.
     */
    public static CustomerThrowable handleException(Throwable e) {
        Logger.e(TAG, e.getMessage());
        // The cause's message is only logged. strMsg stays empty when e has no cause and never
        // reaches the result.
        String strMsg = "";
        if (e.getCause() != null) {
            strMsg = e.getCause().getMessage();
        }
        Logger.e(TAG, strMsg);
        CustomerThrowable ex;
        // ApiException is tested first, so an ApiException never reaches the HttpException branch below.
        if (e instanceof ApiException || !(e instanceof HttpException)) {
            if (e instanceof ApiException) {
                // ApiException already carries a code, so its code and message pass through
                // unchanged.
                ApiException resultException = (ApiException) e;
                ex = new CustomerThrowable(resultException, resultException.getCode());
                ex.setMessage(resultException.getMessage());
                return ex;
            } else if (e instanceof JsonParseException
                    || e instanceof JsonSyntaxException
                    || e instanceof JSONException
                    || e instanceof ParseException) {
                // Gson, org.json and android.net parse failures all share PARSE_ERROR (1001).
                // JsonSyntaxException is a subclass of JsonParseException, so it would match
                // either test.
                ex = new CustomerThrowable(e, ERROR.PARSE_ERROR);
                ex.setMessage("解析错误");
                return ex;
            } else if (e instanceof ConnectException) {
                // A ConnectException gives NETWORD_ERROR (1002).
                ex = new CustomerThrowable(e, ERROR.NETWORD_ERROR);
                ex.setMessage("网络连接异常，请检查后重试");
                return ex;
            } else if (e instanceof SSLHandshakeException) {
                // A failed TLS handshake gives SSL_ERROR (1005). This is separate from the two
                // certificate cases below, which both use SSL_NOT_FOUND (1007) with different
                // messages.
                ex = new CustomerThrowable(e, ERROR.SSL_ERROR);
                ex.setMessage("证书验证失败");
                return ex;
            } else if (e instanceof CertPathValidatorException) {
                Logger.e(TAG, e.getMessage());
                ex = new CustomerThrowable(e, ERROR.SSL_NOT_FOUND);
                ex.setMessage("证书路径没找到");
                return ex;
            } else if (e instanceof SSLPeerUnverifiedException) {
                Logger.e(TAG, e.getMessage());
                ex = new CustomerThrowable(e, ERROR.SSL_NOT_FOUND);
                ex.setMessage("无有效的SSL证书");
                return ex;
            } else if (e instanceof ConnectTimeoutException) {
                // ConnectTimeoutException here is the Apache HTTP client type. It and
                // SocketTimeoutException below both give TIMEOUT_ERROR (1006) with the same
                // message.
                ex = new CustomerThrowable(e, ERROR.TIMEOUT_ERROR);
                ex.setMessage("连接超时");
                return ex;
            } else if (e instanceof SocketTimeoutException) {
                ex = new CustomerThrowable(e, ERROR.TIMEOUT_ERROR);
                ex.setMessage("连接超时");
                return ex;
            } else if (e instanceof ClassCastException) {
                // A ClassCastException becomes FORMAT_ERROR (1008), and a NullPointerException
                // becomes NULL (1009).
                ex = new CustomerThrowable(e, ERROR.FORMAT_ERROR);
                ex.setMessage("类型转换出错");
                return ex;
            } else if (e instanceof NullPointerException) {
                ex = new CustomerThrowable(e, ERROR.NULL);
                ex.setMessage("数据有空");
                return ex;
            } else if (e instanceof FormatException) {
                // FormatException carries its code and message as fields, which are read directly
                // here rather than through getMessage().
                FormatException formatException = (FormatException) e;
                ex = new CustomerThrowable(e, formatException.code);
                ex.setMessage(formatException.message);
                return ex;
            } else if (e instanceof UnknownHostException) {
                Logger.e(TAG, e.getMessage());
                // The message is the same as for ConnectException.
                ex = new CustomerThrowable(e, NOT_FOUND);
                ex.setMessage("网络连接异常，请检查后重试");
                return ex;
            } else {
                Logger.e(TAG, e.getMessage());
                // Anything else gets UNKNOWN (1000) with the raw message, which is null when e was
                // built without one.
                ex = new CustomerThrowable(e, ERROR.UNKNOWN);
                ex.setMessage(e.getMessage());
                return ex;
            }
        } else {
            // Only an HttpException that is not an ApiException reaches this branch, so the cast
            // cannot fail.
            HttpException httpException = (HttpException) e;
            // The code from code() is matched against the status constants above; codes not listed
            // fall to default.
            ex = new CustomerThrowable(e, httpException.code());
            // The switch reads back the status just stored. For example, a 503 keeps code 503 and
            // gets the SERVICE_UNAVAILABLE message.
            switch (ex.getCode()) {
                // 请求参数异常
                case PARAM_ERROR:
                    // 参数错误
                    try {
                        // For a 400, the error body is read as a string and parsed as
                        // DDHttpResponse. Reading it consumes the OkHttp body, so it cannot be
                        // read again later. The parsed string code then replaces 400: for example,
                        // "40426" becomes 40426, which equals ERROR.TOKEN_EXPIRED.
                        String errorBody = httpException.response().errorBody().string();
                        Logger.d("request param error. detail:" + errorBody);
                        DDHttpResponse errorResponse = new Gson().fromJson(errorBody, DDHttpResponse.class);
                        ex.setCode(Integer.parseInt(errorResponse.getCode()));
                        ex.setMessage(errorResponse.getMessage());
                    } catch (Exception err) {
                        // Any failure in the try block leaves the code at 400 and sets a generic
                        // server-error message. Failures include a missing response or body, empty
                        // or malformed JSON, and a non-numeric code, since parseInt runs before
                        // setCode.
                        err.printStackTrace();
                        ex.setMessage("服务器错误");
                    }
                    break;
                // The listed statuses keep the HTTP status as the code and only set a fixed
                // message.
                case UNAUTHORIZED:
                    ex.setMessage("未授权的请求");
                    break;
                case FORBIDDEN:
                    ex.setMessage("禁止访问");
                    break;
                case NOT_FOUND:
                    ex.setMessage("服务器地址未找到");
                    break;
                case REQUEST_TIMEOUT:
                    ex.setMessage("请求超时");
                    break;
                case GATEWAY_TIMEOUT:
                    ex.setMessage("网关响应超时");
                    break;
                case INTERNAL_SERVER_ERROR:
                    ex.setMessage("服务器出错");
                    break;
                case BAD_GATEWAY:
                    ex.setMessage("无效的请求");
                    break;
                case SERVICE_UNAVAILABLE:
                    ex.setMessage("服务器不可用");
                    break;
                // 接口处理错误
                case HANDEL_ERRROR:
                    ex.setMessage("接口处理失败");
                    break;
                // 接口重定向异常
                case ACCESS_DENIED:
                    ex.setMessage("网络错误");
                    break;
                // 重新登录
                case RE_LOGIN:
                    ex.setMessage("重新登录");
                    break;
                default:
                    // Unlisted statuses, such as 429, keep the status as the code. If no message
                    // is set yet, the HttpException's own message is used and the switch ends
                    // here.
                    if (TextUtils.isEmpty(ex.getMessage())) {
                        ex.setMessage(e.getMessage());
                        break;
                    }
                    if (TextUtils.isEmpty(ex.getMessage()) && e.getLocalizedMessage() != null) {
                        ex.setMessage(e.getLocalizedMessage());
                        break;
                    }

                    if (TextUtils.isEmpty(ex.getMessage())) {
                        ex.setMessage("未知错误");
                    }
                    break;
            }
            return ex;
        }
    }

    /**
     * 约定异常
     */
    public class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORD_ERROR = 1002;
        /**
         * 协议出错
         */
        public static final int HTTP_ERROR = 1003;

        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1005;

        /**
         * 连接超时
         */
        public static final int TIMEOUT_ERROR = 1006;

        /**
         * 证书路径没找到
         */
        public static final int SSL_NOT_FOUND = 1007;

        /**
         * 类型转换出错
         */
        public static final int FORMAT_ERROR = 1008;

        /**
         * 数据有空
         */
        public static final int NULL = 1009;
        /**
         * 下载图像出错
         */
        public static final int IMAGE_DOWNLOAD_ERROR = 1010;
        /**
         * 上传图像出错
         */
        public static final int IMAGE_UPLOAD_ERROR = 1011;

        /**
         * app端错误
         */
        public static final int CLIENT_API_ERROR = 1012;

        /**
         * 上传图像总量超过限制
         */
        public static final int IMAGE_UPLOAD_LIMIT_ERROR = 1013;

        /**
         * 图片授权token不一致错误
         */
        public static final int IMAGE_AUTHENTICATE_ERROR = 1014;

        /**
         * wifi网络连接错误
         */
        public static final int WIFI_CONNECT_ERROR = 1015;
        /**
         * 访问权限过期
         */
        public static final int TOKEN_EXPIRED = 40426;
    }
}
