package com.dd2007.app.aijiawuye.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;

import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.aijiawuye.view.popupwindow.CosSelectShopSpecificationsPopup;

/**
 * The product spec picker of the shop and group-buy detail screens: the spec popup, set up with
 * its Builder and shown over the whole screen. The chosen SKU, count and action come back through
 * the popup's OnSkuSelectorListener, the SKU with its delivery set.
 */
public class CosSelectItemSpuDialog extends CosSelectShopSpecificationsPopup {

    private CosSelectItemSpuDialog(Context context, String address, ShopDetailsBean.DataBean detailBean, int count,
                                   int type, String userAreaId, String newPeople) {
        super(context, address, detailBean, count, type, userAreaId, newPeople);
    }

    public void show() {
        showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public static class Builder {
        private final Context context;
        private final int type;
        private String address;
        private int count;
        private ShopDetailsBean.DataBean detailBean;
        private String userAreaId;
        private String newPeople;
        private OnSkuSelectorListener listener;

        /** type picks the buttons: 0 cart and buy, 4 activity confirm, 5 alone and group buy, else confirm. */
        public Builder(Context context, int type) {
            this.context = context;
            this.type = type;
        }

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setDetailBean(ShopDetailsBean.DataBean detailBean) {
            this.detailBean = detailBean;
            return this;
        }

        public Builder setUserAreaId(String userAreaId) {
            this.userAreaId = userAreaId;
            return this;
        }

        public Builder setNewPeople(String newPeople) {
            this.newPeople = newPeople;
            return this;
        }

        public Builder setListener(OnSkuSelectorListener listener) {
            this.listener = listener;
            return this;
        }

        public CosSelectItemSpuDialog create() {
            CosSelectItemSpuDialog dialog = new CosSelectItemSpuDialog(context, address, detailBean, count, type, userAreaId, newPeople);
            dialog.setOnSkuSelectorLinstener(listener == null ? null : new OnSkuSelectorListener() {
                @Override
                public void onSkuSelector(ShopDetailsBean.DataBean.SpecSkuBean specSkuBean, int count, int buttonType) {
                    // The order line's delivery: the goods' first distribution type, as the checkouts take it.
                    specSkuBean.setSelectDistribution(detailBean.getDistributionType().split(",")[0]);
                    listener.onSkuSelector(specSkuBean, count, buttonType);
                }
            });
            return dialog;
        }
    }
}
