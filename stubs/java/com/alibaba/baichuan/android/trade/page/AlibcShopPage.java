// Stand-in for the Alibaba Baichuan trade SDK's shop page (com.alibaba.baichuan.android.trade.page).
package com.alibaba.baichuan.android.trade.page;

public class AlibcShopPage extends AlibcBasePage {
    private final String shopId;

    public AlibcShopPage(String shopId) {
        this.shopId = shopId;
    }
}
