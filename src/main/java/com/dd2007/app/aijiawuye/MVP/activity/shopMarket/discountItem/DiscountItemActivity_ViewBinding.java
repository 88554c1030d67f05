/*
 * Binds the coupon detail activity's layout views into its fields and routes clicks on eight views
 * to its single onViewClicked method, then undoes all of that in unbind. The constructor resolves
 * every id under one root view and casts it to the field's declared type, and a missing id or
 * wrong type fails at bind time. Views that get a click listener are also kept in the *Ref fields
 * so unbind can detach their listeners. The base class is bound first and unbound last. unbind may
 * run only once; a second call throws.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.discountItem;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

/**
 * Holds the bound activity and the clickable views for the lifetime of one binding.
 */
public class DiscountItemActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the binding as already
   * cleared.
   */
  private DiscountItemActivity target;

  /**
   * Kept only so unbind can remove each listener, since tv_share and tv_gotostore have no activity
   * field to reach them through.
   */
  private View transparentBackRef;
  private View transparentShareRef;
  private View backRef;
  private View shareRef;
  private View rlCouponRef;
  private View tvPayRef;
  private View tvShareRef;
  private View tvGotostoreRef;

  /**
   * Uses the window's decor view as the lookup root, so ids anywhere in the activity's content can
   * be found.
   */
  @UiThread
  public DiscountItemActivity_ViewBinding(DiscountItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountItemActivity_ViewBinding(final DiscountItemActivity target, View source) {
    // Lets the base binding fill the fields it owns before this class binds its own.
    super(target, source);

    this.target = target;

    // Reused for each view that needs both a field and a click listener, so the listener goes on
    // the same instance that was stored.
    View view;
    // Throws if the id is absent or the view is not a LinearLayout; the quoted text only names the
    // field in that error.
    target.llShopOut = Utils.findRequiredViewAsType(source, R.id.ll_shop_out, "field 'llShopOut'",
        LinearLayout.class);
    target.shopImages = Utils.findRequiredViewAsType(source, R.id.shopImages, "field 'shopImages'",
        ViewPager.class);
    target.imageIndex = Utils.findRequiredViewAsType(source, R.id.imageIndex, "field 'imageIndex'",
        TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.originalPrice, "field 'originalPrice'",
        TextView.class);
    target.sealCount = Utils.findRequiredViewAsType(source, R.id.sealCount, "field 'sealCount'",
        TextView.class);
    target.flShopPrice = Utils.findRequiredViewAsType(source, R.id.fl_shop_price, "field 'flShopPrice'",
        FrameLayout.class);
    target.shopIntro = Utils.findRequiredViewAsType(source, R.id.shopIntro, "field 'shopIntro'",
        TextView.class);
    target.storePic = Utils.findRequiredViewAsType(source, R.id.storePic, "field 'storePic'",
        ImageView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'",
        TextView.class);
    target.storeIntro = Utils.findRequiredViewAsType(source, R.id.storeIntro, "field 'storeIntro'",
        TextView.class);
    target.storeLayout = Utils.findRequiredViewAsType(source, R.id.storeLayout, "field 'storeLayout'",
        LinearLayout.class);
    target.tvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tvInfoTitle'",
        TextView.class);
    target.shopWeb = Utils.findRequiredViewAsType(source, R.id.shopWeb, "field 'shopWeb'", WebView.class);
    target.tvShopInfono = Utils.findRequiredViewAsType(source, R.id.tv_shop_infono, "field 'tvShopInfono'",
        TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'",
        NestedScrollView.class);
    // Found untyped first so the same View can be cast into the field, kept as a ref and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.transparent_back, "field 'transparentBack' and method 'onViewClicked'");
    target.transparentBack = Utils.castView(view, R.id.transparent_back, "field 'transparentBack'",
        ImageView.class);
    transparentBackRef = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before it re-enables
    // itself on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same method, so the activity must branch on v's id to know
        // which view was tapped.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.transparent_share, "field 'transparentShare' and method 'onViewClicked'");
    target.transparentShare = Utils.castView(view, R.id.transparent_share, "field 'transparentShare'",
        ImageView.class);
    transparentShareRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.transparentCollection = Utils.findRequiredViewAsType(source, R.id.transparent_collection, "field 'transparentCollection'",
        ImageView.class);
    target.transparentTitleLayout = Utils.findRequiredViewAsType(source, R.id.transparentTitleLayout, "field 'transparentTitleLayout'",
        FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.unTransparentTitleLayout = Utils.findRequiredViewAsType(source, R.id.unTransparentTitleLayout, "field 'unTransparentTitleLayout'",
        FrameLayout.class);
    target.tvShopHint = Utils.findRequiredViewAsType(source, R.id.tv_shop_hint, "field 'tvShopHint'",
        TextView.class);
    target.llShopDetail = Utils.findRequiredViewAsType(source, R.id.ll_shop_detail, "field 'llShopDetail'",
        LinearLayout.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'",
        TextView.class);
    target.tvCouponTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time, "field 'tvCouponTime'",
        TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon' and method 'onViewClicked'");
    target.rlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    rlCouponRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a listener is attached here; the view goes into no activity field, so the ref is the
    // only handle unbind has on it.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    tvShareRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gotostore, "method 'onViewClicked'");
    tvGotostoreRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first makes a second unbind hit the null check and
    // throw instead of clearing twice.
    DiscountItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references leaves the activity holding no views from this layout after
    // unbind.
    target.llShopOut = null;
    target.shopImages = null;
    target.imageIndex = null;
    target.price = null;
    target.originalPrice = null;
    target.sealCount = null;
    target.flShopPrice = null;
    target.shopIntro = null;
    target.storePic = null;
    target.storeName = null;
    target.storeIntro = null;
    target.storeLayout = null;
    target.tvInfoTitle = null;
    target.shopWeb = null;
    target.tvShopInfono = null;
    target.scrollView = null;
    target.transparentBack = null;
    target.transparentShare = null;
    target.transparentCollection = null;
    target.transparentTitleLayout = null;
    target.back = null;
    target.share = null;
    target.unTransparentTitleLayout = null;
    target.tvShopHint = null;
    target.llShopDetail = null;
    target.tvCouponMoney = null;
    target.tvCouponTime = null;
    target.rlCoupon = null;
    target.tvPay = null;

    // Each anonymous listener captures the activity, so removing it breaks the link from the view
    // back to the activity before the ref itself is dropped.
    transparentBackRef.setOnClickListener(null);
    transparentBackRef = null;
    transparentShareRef.setOnClickListener(null);
    transparentShareRef = null;
    backRef.setOnClickListener(null);
    backRef = null;
    shareRef.setOnClickListener(null);
    shareRef = null;
    rlCouponRef.setOnClickListener(null);
    rlCouponRef = null;
    tvPayRef.setOnClickListener(null);
    tvPayRef = null;
    tvShareRef.setOnClickListener(null);
    tvShareRef = null;
    tvGotostoreRef.setOnClickListener(null);
    tvGotostoreRef = null;

    // Runs last so the base class clears its own fields only after this class has finished with
    // the shared target.
    super.unbind();
  }
}
