/*
 * Callback set for reporting changes to a cart's shop items, store items, counts and edit-mode
 * checks.
 */
package com.dd2007.app.aijiawuye.okhttp3.callback;

public interface ShoppingCartChangeListener {

    void onChangeShopItem();

    void onChangeStoreItem();

    void onChangeShopCount();

    void onEditCheckedChanged();
}
