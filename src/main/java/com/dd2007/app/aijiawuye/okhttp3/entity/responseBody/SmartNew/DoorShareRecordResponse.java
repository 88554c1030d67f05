/*
 * Paged response whose data is a list of MyKayShareInfoBean entries and whose parms holds
 * pageCount. getParms returns null when the input has no parms, so check it before reading the
 * count.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.aijiawuye.base.BaseResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.MyKayShareInfoBean;

import java.util.List;

public class DoorShareRecordResponse extends BaseResponse {

    private List<MyKayShareInfoBean> data;
    private ParmsBean parms;

    public List<MyKayShareInfoBean> getData() {
        return data;
    }

    public ParmsBean getParms() {
        return parms;
    }

    public static class ParmsBean {

        private int pageCount;

        public int getPageCount() {
            return pageCount;
        }
    }
}
