/*
 * Builds web page URLs by adding the signed-in user's details as query parameters to a given URL.
 * The house variant also adds the current home's details. Both methods read the stored user
 * record, and where needed the home held by BaseApplication, and return DEFAULT_ERROR when that
 * data is absent.
 */
package com.dd2007.app.aijiawuye.tools;

import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;

/**
 * 用来填充URL的参数
 *
 */

public class UrlParmsUtils {

    /**
     * Returned in place of the requested URL when the user or home data needed to fill it is
     * missing, so callers always get a non-null string.
     */
    private final static String DEFAULT_ERROR = "http://www.baidu.com";

    /**
     * 用户基本信息
     */
    public static String getBaseUserURL(String url){
        UserBean userInfo = ORMUtils.getUserInfo();
        /**1.校验数据**/
        if (userInfo!=null){
            /**2.解析url**/
            Uri uri = Uri.parse(url);
            /**3.创建Build.Builder**/
            Uri.Builder builder = uri.buildUpon();
            /**4.填充参数数据**/

            builder.appendQueryParameter("userId", userInfo.getUserId());
            builder.appendQueryParameter("userId", userInfo.getUserId());
            builder.appendQueryParameter("phone", userInfo.getPhone());
            return builder.build().toString();
        }

        return DEFAULT_ERROR;
    }

    /**
     * 用户当前房屋信息
     */
    public static String getBaseUserHouseURL(String url){

        UserBean userInfo = ORMUtils.getUserInfo();
        // Both the user and this home must be present; if either is null, no parameters are added
        // and DEFAULT_ERROR is returned.
        UserHomeBean.DataBean homeDetailBean = BaseApplication.getHomeDetailBean();

        /**1.校验数据**/
        if (userInfo!=null && homeDetailBean!=null){
            /**2.解析url**/
            Uri uri = Uri.parse(url);
            /**3.创建Build.Builder**/
            Uri.Builder builder = uri.buildUpon();
            /**4.填充参数数据**/

            builder.appendQueryParameter("userId", userInfo.getUserId());
            builder.appendQueryParameter("userName", userInfo.getUserName());
            builder.appendQueryParameter("phone", userInfo.getPhone());
            builder.appendQueryParameter("wyUrl", BaseApplication.getWYUrl());
            builder.appendQueryParameter("propertyId", homeDetailBean.getPropertyId());
            builder.appendQueryParameter("houseId", homeDetailBean.getWyHouseId());
            builder.appendQueryParameter("buildId", homeDetailBean.getBuildingId());
            builder.appendQueryParameter("appId", AppUtils.getAppPackageName());
            builder.appendQueryParameter("mobileType", "Android");
            builder.appendQueryParameter("type", "Android");
            // String concatenation turns client id "abc" into "abc-Android", and a null id into
            // "null-Android".
            builder.appendQueryParameter("clientId", BaseApplication.getClientid()+"-Android");
            return builder.build().toString();
        }

        return DEFAULT_ERROR;
    }

}
