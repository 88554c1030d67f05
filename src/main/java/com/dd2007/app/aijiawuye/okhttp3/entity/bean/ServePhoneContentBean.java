/*
 * Lists service phone contacts under data, each a telephone string with the employing unit's name.
 * getData returns the stored list, which is null until populated.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import com.dd2007.app.aijiawuye.base.BaseResult;

import java.util.List;

public class ServePhoneContentBean extends BaseResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String telephone;
        private String employingUnit;

        public String getTelephone() {
            return telephone;
        }

        public String getEmployingUnit() {
            return employingUnit;
        }
    }
}
