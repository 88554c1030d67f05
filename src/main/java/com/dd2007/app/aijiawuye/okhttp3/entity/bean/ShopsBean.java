package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.util.List;

public class ShopsBean {

    private List<ShopItem> data;
    private int pageNum;
    private int pageCount;
    private boolean state;
    private String msg;

    public List<ShopItem> getData() {
        return data;
    }

    public void setData(List<ShopItem> data) {
        this.data = data;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageCount() {
        return pageCount;
    }

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }
}
