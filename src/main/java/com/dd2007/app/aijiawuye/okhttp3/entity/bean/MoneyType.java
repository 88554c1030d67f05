/*
 * Holds an immutable pair of Strings, cate and type, fixed by the constructor.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class MoneyType {

    private String cate;
    private String type;

    /**
     * Arguments arrive as (type, cate), the reverse of the field order; both are Strings, so a
     * swapped call compiles and mixes them.
     */
    public MoneyType(String type, String cate) {
        this.cate = cate;
        this.type = type;
    }

    public String getCate() {
        return cate;
    }

    public String getType() {
        return type;
    }
}
