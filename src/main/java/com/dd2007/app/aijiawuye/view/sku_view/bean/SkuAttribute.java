package com.dd2007.app.aijiawuye.view.sku_view.bean;

import java.io.Serializable;

/**
 * One spec of a SKU: its name (key, e.g. 颜色) and the SKU's value for it (e.g. 红色).
 */
public class SkuAttribute implements Serializable {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
