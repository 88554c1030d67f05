/*
 * Binds coupon entries into item_discount rows and passes taps on each row's button to a listener.
 * The boolean given at construction fixes the button label for the whole list: true shows "领取" and
 * false shows "去使用". Type codes 1 to 3 select shop, goods or platform labels. The validity text is
 * either a number of days counted from claiming or a date range.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PreferentialListBean;

/**
 * 优惠券列表
 */

public class DiscountsAdapter extends BaseQuickAdapter<PreferentialListBean, BaseViewHolder> {
    /**
     * Chosen once in the constructor and read on every bind to pick the button label.
     */
    boolean isGetOrUse;

    public DiscountsAdapter(boolean isGetOrUse) {
        super(R.layout.item_discount);
        this.isGetOrUse = isGetOrUse;
    }


    @Override
    protected void convert(BaseViewHolder helper, PreferentialListBean item) {
        if (item != null) {
            String type = "";
            // Any code other than 1, 2 or 3 leaves the type label empty.
            switch (item.getPreferentialType()) {
                case 1:
                    type = "店铺优惠券";
                    break;
                case 2:
                    type = "商品优惠券";
                    break;
                case 3:
                    type = "平台优惠券";
                    break;
            }
            String time = "";
            // getCouponEffective must be non-null. "2" means validity is counted from claiming, so
            // ceDateNum 7 gives "领取后7天有效"; any other value shows start-end dates.
            if (item.getCouponEffective().equals("2")) {
                time = "领取后" + item.getCeDateNum() + "天有效";
            } else {
                time = item.getStartDate() + "-" + item.getEndDate();
            }

            helper.setText(R.id.tv_preferentialAmount, "¥" + item.getPreferentialAmount())
                    .setText(R.id.tv_preferentialName, "满" + item.getMinimumAmount() + "可用")
                    .setText(R.id.tv_preferentialType, type)
                    .setText(R.id.tv_preferentialTime, time)
                    .setText(R.id.tv_shopName, item.getShopName());
            TextView tv = helper.getView(R.id.receive);
            if (isGetOrUse) {
                tv.setText("领取");
            } else {
                tv.setText("去使用");
            }
            // The listener field is read when the tap happens, so a listener set after binding
            // still receives it, and with none set the tap does nothing. Each bind installs a
            // fresh handler that captures the item, so a recycled row reports the item it
            // currently shows.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.OnItemClick(item);
                    }
                }
            });
        } else {
            // A null entry leaves the row's views as they were and only writes a debug log.
            Log.d("AAAAA", "优惠卷为空");
        }
    }

    private OnClickListener listener;

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void OnItemClick(PreferentialListBean item);
    }

}
