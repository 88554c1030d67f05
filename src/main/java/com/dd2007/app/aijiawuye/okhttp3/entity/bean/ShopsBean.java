/*
 * Pages ShopItem entries under data. pageNum and pageCount are ints that read 0 when absent.
 * setData is the only setter and replaces the whole list reference.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import com.dd2007.app.aijiawuye.base.BaseResult;

import java.util.List;

public class ShopsBean extends BaseResult {

    private List<ShopItem> data;
    private int pageNum;
    private int pageCount;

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
}
