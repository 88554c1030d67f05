/*
 * Keeps one lazily created instance holding the application context. It builds Baidu location
 * clients set for a single high-accuracy fix with address and description in bd09ll coordinates.
 * It also offers a static one-shot reverse geocoding helper. getInstance must run before the
 * constructor, because the constructor reads the stored context.
 */
package com.dd2007.app.aijiawuye.MVP.activity.LBS;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

public class BaiduLBS {
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile BaiduLBS mLBS = null;
    /**
     * Application context set by the first getInstance call; contexts passed in later calls are
     * ignored.
     */
    private static Context mContext;

    public BaiduLBS() {
        initLBSClient();
    }

    /**
     * Each call returns a new client that has not been started; setScanSpan(0) below makes it
     * locate once per start.
     */
    public LocationClient initLBSClient() {
        LocationClient mlocationClient = new LocationClient(mContext.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；

        option.setCoorType("bd09ll");
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标

        option.setIsNeedAddress(true);
        //可选，设置是否需要地址信息，默认不需要

        option.setIsNeedLocationDescribe(true);
        //可选，设置是否需要地址描述

        option.setScanSpan(0);
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效

        option.setOpenGps(true);
        //可选，设置是否使用gps，默认false
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true

        option.setLocationNotify(true);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false

        option.setIgnoreKillProcess(true);
        //可选，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)

        option.SetIgnoreCacheException(false);
        //可选，设置是否收集Crash信息，默认收集，即参数为false

        option.setWifiCacheTimeOut(5 * 60 * 1000);
        //可选，如果设置了该接口，首次启动定位时，会先判断当前WiFi是否超出有效期，若超出有效期，会先重新扫描WiFi，然后定位

        option.setEnableSimulateGps(false);
        //可选，设置是否需要过滤GPS仿真结果，默认需要，即参数为false

        mlocationClient.setLocOption(option);
        return mlocationClient;
    }

    public static BaiduLBS getInstance(Context context) {
        if (mLBS == null) {
            synchronized (BaiduLBS.class) {
                if (mLBS == null) {
                    // Stored before construction, since the constructor uses it.
                    mContext = context.getApplicationContext();
                    mLBS = new BaiduLBS();
                }
            }
        }
        return mLBS;
    }

    /**
     * Takes longitude first, but LatLng takes latitude first, so the order is swapped below. The
     * result arrives asynchronously in mListener, and the geocoder is destroyed right after that
     * callback, even if the callback throws.
     */
    public static void reverseGeoParse(double longitude, double latitude, final OnGetGeoCoderResultListener mListener) {
        final GeoCoder mGeoCoder = GeoCoder.newInstance();
        /**
         * 注册反地理编码查询结果监听器
         * 异步函数，返回结果在监听器OnGetGeoCoderResultListener中
         * 请在 调用 destroy() 解注册。否则，返回查询结果时，可能导致 Crash
         */
        mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                try {
                    mListener.onGetReverseGeoCodeResult(result);
                } finally {
                    mGeoCoder.destroy();
                }
            }
        });
        //获取纬度，经度，注意顺序：纬度在前，经度在后
        final LatLng latLng = new LatLng(latitude, longitude);
        //异步反地理编码查询
        if (!mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng))) {
            // When the query is not started, the wrapping listener never runs its destroy, so the
            // geocoder is released here.
            mGeoCoder.destroy();
        }
    }
}
