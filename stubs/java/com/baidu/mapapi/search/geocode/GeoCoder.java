// Stand-in for the Baidu map SDK's geocoder (com.baidu.mapapi.search.geocode). Baidu's search
// service can't be had: the address comes from Android's Geocoder, looked up off the main thread,
// and the answer reaches the listener on the main thread.
package com.baidu.mapapi.search.geocode;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import java.util.List;
import java.util.Locale;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        if (option == null || option.location == null || listener == null) {
            return false;
        }
        final OnGetGeoCoderResultListener target = listener;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String address = null;
                try {
                    List<Address> found = new Geocoder(Utils.getApp(), Locale.CHINA)
                            .getFromLocation(option.location.latitude, option.location.longitude, 1);
                    if (found != null && !found.isEmpty() && found.get(0).getMaxAddressLineIndex() >= 0) {
                        address = found.get(0).getAddressLine(0);
                    }
                } catch (Exception e) {
                    // no geocoder answer: the result carries no address
                }
                final ReverseGeoCodeResult result = new ReverseGeoCodeResult(option.location, address);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        target.onGetReverseGeoCodeResult(result);
                    }
                });
            }
        }).start();
        return true;
    }

    /** Unregisters the listener; a lookup already under way still answers the one it started with. */
    public void destroy() {
        listener = null;
    }
}
