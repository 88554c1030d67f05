/*
 * Fills the shared full-screen popup with one item's title, price, optional coupon and image, and
 * reports the user's share choice to a listener as a string key. Tapping the close icon or the
 * background dismisses the popup, while taps on the panel are absorbed. The context is stored in
 * its own field before init so Glide can load the image during construction.
 */
package com.dd2007.app.aijiawuye.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.market.TbItemResponse;
import com.dd2007.app.aijiawuye.tools.AppTools;

/**
 * 获取折扣分享弹窗
 */
public class CosDiscountSharePopup extends BasePopupWindow {

    private final Context context;
    private OnShareSelectListener listener;

    public CosDiscountSharePopup(Context context, TbItemResponse.DataBean tbItemBean, String tcode) {
        super(context);
        this.context = context;

        init(tbItemBean, tcode);
    }

    public void init(TbItemResponse.DataBean tbItemBean, String tcode) {
        super.init(R.layout.layout_popup_discount_share);

        int screenWidth = AppTools.getDisplayWidth(mContext)[0];

        this.setContentView(mMenuView);
        ImageView iv_popup_dissmiss = (ImageView) mMenuView.findViewById(R.id.iv_popup_dissmiss);
        ImageView iv_pict_url = (ImageView) mMenuView.findViewById(R.id.iv_pict_url);
        TextView tv_title = (TextView) mMenuView.findViewById(R.id.tv_title);
        TextView tv_couponInfo = (TextView) mMenuView.findViewById(R.id.tv_couponInfo);
        TextView tv_reserve_price = (TextView) mMenuView.findViewById(R.id.tv_reserve_price);

        tv_title.setText(tbItemBean.getItemTitle());
        // A coupon state of 1 shows the final price and the coupon amount; any other value hides
        // the coupon text and shows the plain price. For example, state 1 with a final price of 89
        // and coupon money of 10 shows ¥89 and a coupon label beginning with 10.
        if (tbItemBean.getCouponState() == 1){
            tv_couponInfo.setVisibility(View.VISIBLE);
            tv_reserve_price.setText("¥" + tbItemBean.getItemFinalPrice());
            tv_couponInfo.setText(tbItemBean.getCouponMoney() + "元券");
        }else{
            tv_couponInfo.setVisibility(View.GONE);
            tv_reserve_price.setText("¥" + tbItemBean.getItemPrice());
        }
        Glide.with(context).load(tbItemBean.getItemLargeImgUrl()).into(iv_pict_url);


        iv_popup_dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mMenuView.findViewById(R.id.rl_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The empty listener makes the panel clickable, so it consumes its own taps instead of
        // letting them fall through to the views behind it.
        mMenuView.findViewById(R.id.ll_popup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        //复制链接
        mMenuView.findViewById(R.id.ll_copy_url).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setOnDistributionSelectListener
                // must be called before any share row is tapped. The popup stays open after it
                // reports the choice.
                listener.onShareSelect("copy_url");
            }
        });
        //微信分享
        mMenuView.findViewById(R.id.ll_wx_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShareSelect("wx_share");
            }
        });
        //QQ分享
        mMenuView.findViewById(R.id.ll_qq_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShareSelect("qq_share");
            }
        });
    }

    public void setOnDistributionSelectListener(OnShareSelectListener listener) {
        this.listener = listener;
    }

    public interface OnShareSelectListener {
        void onShareSelect(String shareType);
    }
}
