/*
 * Returns a list of accounts, each exposing only an int userPayType that stays 0 when unset.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.aijiawuye.base.BaseResponse;

import java.util.List;

public class OtherPlatAccountResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int userPayType;

        public int getUserPayType() {
            return userPayType;
        }
    }
}
