/*
 * Selectable item pairing a money string with a choose flag that callers toggle through setChoose.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

public class RechargeMoneyItemBean {

    private boolean choose;
    private String itemMoney;

    public RechargeMoneyItemBean(String itemMoney, boolean choose) {
        this.itemMoney = itemMoney;
        this.choose = choose;
    }

    /**
     * Delegates with choose set to false, so new RechargeMoneyItemBean("50") starts unselected.
     */
    public RechargeMoneyItemBean(String itemMoney) {
        this(itemMoney, false);
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getItemMoney() {
        return itemMoney;
    }
}
