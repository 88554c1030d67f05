/*
 * Holds one value of a specification: the value text and the item id it maps to, with plain
 * accessors and no checks.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import com.dd2007.app.aijiawuye.base.BaseBean;

public class SpecificationsValueBean extends BaseBean {

    private String itemId;
    private String specValue;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getSpecValue() {
        return specValue;
    }

    public void setSpecValue(String specValue) {
        this.specValue = specValue;
    }
}
