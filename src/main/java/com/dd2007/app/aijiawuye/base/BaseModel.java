/*
 * Builds preconfigured OkHttpUtils request builders for model classes. Each builder is tagged with
 * the constructor's className when it is non-empty, so cancelTag with the same name, as the base
 * fragment and activity call on destroy, cancels those requests. The GET, POST and PUT variants
 * come from BaseApplication with whatever it sets up, while the NoParam and Cos variants start
 * fresh and add a uid Cookie plus mobileToken and token headers when a user is stored; the Cos
 * variants also add a fixed appType parameter.
 */
package com.dd2007.app.aijiawuye.base;

import android.text.TextUtils;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OtherRequestBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

/**
 * @describe Model basic class
 */
public class BaseModel {

    /**
     * Request tag; a null or empty name leaves requests untagged, so they cannot be cancelled by
     * tag.
     */
    private String className;

    public BaseModel(String className) {
        this.className = className;
    }

    public PostFormBuilder initBaseOkHttpPOST() {
        PostFormBuilder okHttpPost;
        // Headers and params come from BaseApplication; this method only adds the tag.
        okHttpPost = BaseApplication.getInstance().getOkHttpInstance();
        if (!TextUtils.isEmpty(className)) {
            okHttpPost.tag(className);
        }
        return okHttpPost;
    }

    public PostFormBuilder initBaseOkHttpNoParamPOST() {
        PostFormBuilder okHttpPost = null;
        okHttpPost = new PostFormBuilder();
        // The uid Cookie is sent even with no stored user; with a user, the same mobile token is
        // sent under both mobileToken and token.
        okHttpPost.addHeader("Cookie", "uid=" + BaseApplication.getUid());
        if (BaseApplication.getUser_2() != null) {
            okHttpPost.addHeader("mobileToken", BaseApplication.getUser_2().getMobileToken());
            okHttpPost.addHeader("token", BaseApplication.getUser_2().getMobileToken());
        }
        if (!TextUtils.isEmpty(className)) {
            okHttpPost.tag(className);
        }
        return okHttpPost;
    }

    public PostFormBuilder initBaseOkHttpCosPOST() {
        PostFormBuilder okHttpPost = null;
        okHttpPost = new PostFormBuilder();
        okHttpPost.addHeader("Cookie", "uid=" + BaseApplication.getUid());
        if (BaseApplication.getUser_2() != null) {
            okHttpPost.addHeader("mobileToken", BaseApplication.getUser_2().getMobileToken());
            okHttpPost.addHeader("token", BaseApplication.getUser_2().getMobileToken());
        }
        if (!TextUtils.isEmpty(className)) {
            okHttpPost.tag(className);
        }
        // Same headers and tag as the NoParam POST, plus an appType form parameter.
        okHttpPost.addParams("appType", "AJWY");
        return okHttpPost;
    }

    public GetBuilder initBaseOkHttpGET() {
        GetBuilder okHttpGet = null;
        // GET builder from BaseApplication; only the tag is added here.
        okHttpGet = BaseApplication.getInstance().getOkHttpGet();
        if (!TextUtils.isEmpty(className)) {
            okHttpGet.tag(className);
        }
        return okHttpGet;
    }

    public GetBuilder initBaseOkHttpNoParamGET() {
        GetBuilder okHttpGet = null;
        okHttpGet = new GetBuilder();
        okHttpGet.addHeader("Cookie", "uid=" + BaseApplication.getUid());
        if (BaseApplication.getUser_2() != null) {
            okHttpGet.addHeader("mobileToken", BaseApplication.getUser_2().getMobileToken());
            okHttpGet.addHeader("token", BaseApplication.getUser_2().getMobileToken());
        }
        if (!TextUtils.isEmpty(className)) {
            okHttpGet.tag(className);
        }
        return okHttpGet;
    }

    public GetBuilder initBaseOkHttpCosGET() {
        GetBuilder okHttpGet = null;
        okHttpGet = new GetBuilder();
        okHttpGet.addHeader("Cookie", "uid=" + BaseApplication.getUid());
        if (BaseApplication.getUser_2() != null) {
            okHttpGet.addHeader("mobileToken", BaseApplication.getUser_2().getMobileToken());
            okHttpGet.addHeader("token", BaseApplication.getUser_2().getMobileToken());
            // Only this GET variant also sends the user's id as userId, and only when a user is
            // stored.
            okHttpGet.addParams("userId", BaseApplication.getUser_2().getUserId());
        }
        if (!TextUtils.isEmpty(className)) {
            okHttpGet.tag(className);
        }
        // appType is added whether or not a user is stored.
        okHttpGet.addParams("appType", "AJWY");
        return okHttpGet;
    }


    public OtherRequestBuilder initBaseOkHttpPut() {
        OtherRequestBuilder okHttpPut = null;
        // PUT builder from BaseApplication, tagged the same way as the others.
        okHttpPut = BaseApplication.getInstance().getOkHttpPut();
        if (!TextUtils.isEmpty(className)) {
            okHttpPut.tag(className);
        }
        return okHttpPut;
    }
}
