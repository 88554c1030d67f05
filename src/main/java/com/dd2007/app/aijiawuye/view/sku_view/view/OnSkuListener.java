package com.dd2007.app.aijiawuye.view.sku_view.view;

import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.aijiawuye.view.sku_view.bean.SkuAttribute;

/**
 * What SkuSelectScrollView reports while the user picks spec values.
 */
public interface OnSkuListener {

    /** A value was taken back; no full SKU is chosen any more. */
    void onUnselected(SkuAttribute unselectedAttribute);

    /** A value was chosen while other specs still lack one. */
    void onSelect(SkuAttribute selectAttribute);

    /** Every spec has a value: the SKU with those values. */
    void onSkuSelected(ShopDetailsBean.DataBean.SpecSkuBean sku);
}
