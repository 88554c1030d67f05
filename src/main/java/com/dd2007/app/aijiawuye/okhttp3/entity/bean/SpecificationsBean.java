/*
 * Holds one specification name together with its list of selectable values, each a
 * SpecificationsValueBean carrying an item id and display value.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import com.dd2007.app.aijiawuye.base.BaseBean;

import java.util.List;

public class SpecificationsBean extends BaseBean {

    private String specName;
    /**
     * Each entry pairs an item id with the value text.
     */
    private List<SpecificationsValueBean> specValueList;

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public List<SpecificationsValueBean> getSpecValueList() {
        return specValueList;
    }

    public void setSpecValueList(List<SpecificationsValueBean> specValueList) {
        this.specValueList = specValueList;
    }
}
