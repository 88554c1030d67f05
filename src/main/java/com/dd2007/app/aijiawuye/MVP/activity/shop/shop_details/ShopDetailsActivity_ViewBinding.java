/*
 * Wires the shop details activity's layout into the activity's fields and click handling, using
 * ButterKnife's runtime helpers. The constructor looks up each required view by resource id under
 * a root view, casts it to the field's widget type and stores it on the activity. Sixteen of those
 * views also get a debouncing click listener that forwards every click to the activity's single
 * onViewClicked method. Those sixteen views are kept here so unbind can later detach their
 * listeners. unbind reverses the work: it clears the activity's view fields, removes the
 * listeners, then lets the base binding release its own fields, and it can succeed only once per
 * binding.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.shop_details;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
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
 * Extends the base activity binding, so the inherited views are bound before this class's views
 * and released after them.
 */
public class ShopDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared at the start of unbind. A null value is how unbind knows
   * the bindings were already released.
   */
  private ShopDetailsActivity target;

  /**
   * Each ...ClickView field holds the exact view that received a listener. This lets unbind call
   * setOnClickListener(null) on it even after the matching activity field has been nulled.
   */
  private View discountLayoutClickView;
  private View specificationsLayoutClickView;
  private View destinationLayoutClickView;
  private View freightLayoutClickView;
  private View parameterLayoutClickView;
  private View transparentBackClickView;
  private View transparentShareClickView;
  private View transparentCollectionClickView;
  private View backClickView;
  private View shareClickView;
  private View shopLayoutClickView;
  private View serviceLayoutClickView;
  private View cartLayoutClickView;
  private View addCartClickView;
  private View nowBuyClickView;
  private View buttonBottomExclusiveClickView;

  @UiThread
  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set. Otherwise the first required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
    // The base binding runs first, so its inherited fields are in place before this class binds
    // its own.
    super(target, source);

    this.target = target;

    // Reused scratch variable. For each clickable view it holds the found instance, so the same
    // object is both cast into the activity field and given the listener.
    View view;
    // findRequiredViewAsType throws with a message naming the quoted field if the id is absent
    // from the hierarchy or the view is not of the given class. A layout change that drops or
    // retypes any of these ids therefore breaks opening the screen.
    target.shopImages = Utils.findRequiredViewAsType(source, R.id.shopImages, "field 'shopImages'", ViewPager.class);
    target.imageIndex = Utils.findRequiredViewAsType(source, R.id.imageIndex, "field 'imageIndex'", TextView.class);
    target.sameShops = Utils.findRequiredViewAsType(source, R.id.sameShops, "field 'sameShops'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.transparentTitleLayout = Utils.findRequiredViewAsType(source, R.id.transparentTitleLayout, "field 'transparentTitleLayout'", FrameLayout.class);
    target.unTransparentTitleLayout = Utils.findRequiredViewAsType(source, R.id.unTransparentTitleLayout, "field 'unTransparentTitleLayout'", FrameLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.originalPrice, "field 'originalPrice'", TextView.class);
    target.sealCount = Utils.findRequiredViewAsType(source, R.id.sealCount, "field 'sealCount'", TextView.class);
    target.shopIntro = Utils.findRequiredViewAsType(source, R.id.shopIntro, "field 'shopIntro'", TextView.class);
    // Clickable views are found and cast in two steps. The description string also names
    // onViewClicked, so a missing id reports both the field and the handler it would have fed.
    view = Utils.findRequiredView(source, R.id.discountLayout, "field 'discountLayout' and method 'onViewClicked'");
    target.discountLayout = Utils.castView(view, R.id.discountLayout, "field 'discountLayout'", LinearLayout.class);
    discountLayoutClickView = view;
    // DebouncingOnClickListener passes one click through to doClick and drops further clicks until
    // it re-enables itself on the main thread. This keeps a quick double tap from starting the
    // same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same handler with only the clicked view, so
        // onViewClicked has nothing but that view to tell the sixteen sources apart. Adding a
        // clickable view here means handling it there too.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.specificationsLayout, "field 'specificationsLayout' and method 'onViewClicked'");
    target.specificationsLayout = Utils.castView(view, R.id.specificationsLayout, "field 'specificationsLayout'", LinearLayout.class);
    specificationsLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.destinationLayout, "field 'destinationLayout' and method 'onViewClicked'");
    target.destinationLayout = Utils.castView(view, R.id.destinationLayout, "field 'destinationLayout'", LinearLayout.class);
    destinationLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.freightLayout, "field 'freightLayout' and method 'onViewClicked'");
    target.freightLayout = Utils.castView(view, R.id.freightLayout, "field 'freightLayout'", LinearLayout.class);
    freightLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parameterLayout, "field 'parameterLayout' and method 'onViewClicked'");
    target.parameterLayout = Utils.castView(view, R.id.parameterLayout, "field 'parameterLayout'", LinearLayout.class);
    parameterLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The store widgets are bound as plain fields without listeners; clicks on the store area
    // reach onViewClicked only through the views that register one.
    target.storePic = Utils.findRequiredViewAsType(source, R.id.storePic, "field 'storePic'", ImageView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
    target.storeIntro = Utils.findRequiredViewAsType(source, R.id.storeIntro, "field 'storeIntro'", TextView.class);
    target.storeLayout = Utils.findRequiredViewAsType(source, R.id.storeLayout, "field 'storeLayout'", LinearLayout.class);
    // The title bar exists in two sets, the transparent_* ids and the plain back/share ids. Both
    // sets are bound independently as required views, so every one of these ids must stay in the
    // layout even when its bar is hidden.
    view = Utils.findRequiredView(source, R.id.transparent_back, "field 'transparentBack' and method 'onViewClicked'");
    target.transparentBack = Utils.castView(view, R.id.transparent_back, "field 'transparentBack'", ImageView.class);
    transparentBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transparent_share, "field 'transparentShare' and method 'onViewClicked'");
    target.transparentShare = Utils.castView(view, R.id.transparent_share, "field 'transparentShare'", ImageView.class);
    transparentShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transparent_collection, "field 'transparentCollection' and method 'onViewClicked'");
    target.transparentCollection = Utils.castView(view, R.id.transparent_collection, "field 'transparentCollection'", ImageView.class);
    transparentCollectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopLayout, "field 'shopLayout' and method 'onViewClicked'");
    target.shopLayout = Utils.castView(view, R.id.shopLayout, "field 'shopLayout'", LinearLayout.class);
    shopLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.serviceLayout, "field 'serviceLayout' and method 'onViewClicked'");
    target.serviceLayout = Utils.castView(view, R.id.serviceLayout, "field 'serviceLayout'", LinearLayout.class);
    serviceLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cartLayout, "field 'cartLayout' and method 'onViewClicked'");
    target.cartLayout = Utils.castView(view, R.id.cartLayout, "field 'cartLayout'", LinearLayout.class);
    cartLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addCart, "field 'addCart' and method 'onViewClicked'");
    target.addCart = Utils.castView(view, R.id.addCart, "field 'addCart'", TextView.class);
    addCartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nowBuy, "field 'nowBuy' and method 'onViewClicked'");
    target.nowBuy = Utils.castView(view, R.id.nowBuy, "field 'nowBuy'", TextView.class);
    nowBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here the lookups return to plain fields without listeners, except
    // button_bottom_exclusive further down.
    target.selectSku = Utils.findRequiredViewAsType(source, R.id.selectSku, "field 'selectSku'", TextView.class);
    // The field and id names differ here: addressView is bound from R.id.address. Renaming either
    // side must keep this pairing, or the lookup fails at startup.
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressView'", TextView.class);
    target.shopWeb = Utils.findRequiredViewAsType(source, R.id.shopWeb, "field 'shopWeb'", WebView.class);
    target.tvShopHint = Utils.findRequiredViewAsType(source, R.id.tv_shop_hint, "field 'tvShopHint'", TextView.class);
    target.llCanshuHome = Utils.findRequiredViewAsType(source, R.id.ll_canshu_home, "field 'llCanshuHome'", LinearLayout.class);
    target.tvShopInfono = Utils.findRequiredViewAsType(source, R.id.tv_shop_infono, "field 'tvShopInfono'", TextView.class);
    target.vieBuyingLayoutStert = Utils.findRequiredViewAsType(source, R.id.vieBuying_layout_stert, "field 'vieBuyingLayoutStert'", RelativeLayout.class);
    target.tvActivityType = Utils.findRequiredViewAsType(source, R.id.tv_activityType, "field 'tvActivityType'", TextView.class);
    target.tvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tvInfoTitle'", TextView.class);
    target.buttonBottom = Utils.findRequiredViewAsType(source, R.id.button_bottom, "field 'buttonBottom'", LinearLayout.class);
    // button_bottom_exclusive gets its own listener even though the buttonBottom container above
    // it has none, so clicks on it reach onViewClicked directly.
    view = Utils.findRequiredView(source, R.id.button_bottom_exclusive, "field 'buttonBottomExclusive' and method 'onViewClicked'");
    target.buttonBottomExclusive = Utils.castView(view, R.id.button_bottom_exclusive, "field 'buttonBottomExclusive'", TextView.class);
    buttonBottomExclusiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These field names do not match their ids. Discount and Discount2 come from discountText and
    // discountText2, and the Conduct, Stert and End fields come from vieBuying_layout_* ids.
    target.Discount = Utils.findRequiredViewAsType(source, R.id.discountText, "field 'Discount'", TextView.class);
    target.Discount2 = Utils.findRequiredViewAsType(source, R.id.discountText2, "field 'Discount2'", TextView.class);
    target.ConductPrice = Utils.findRequiredViewAsType(source, R.id.vieBuying_layout_conduct_price, "field 'ConductPrice'", TextView.class);
    target.ConductOriginalPrice = Utils.findRequiredViewAsType(source, R.id.vieBuying_layout_conduct_originalPrice, "field 'ConductOriginalPrice'", TextView.class);
    target.Conduct = Utils.findRequiredViewAsType(source, R.id.vieBuying_layout_conduct, "field 'Conduct'", RelativeLayout.class);
    target.StertPrice = Utils.findRequiredViewAsType(source, R.id.vieBuying_layout_stert_price, "field 'StertPrice'", TextView.class);
    target.StertTime = Utils.findRequiredViewAsType(source, R.id.vieBuying_layout_stert_time, "field 'StertTime'", TextView.class);
    target.StertRemind = Utils.findRequiredViewAsType(source, R.id.vieBuying_layout_stert_remind, "field 'StertRemind'", TextView.class);
    target.flShopPrice = Utils.findRequiredViewAsType(source, R.id.fl_shop_price, "field 'flShopPrice'", FrameLayout.class);
    target.EndTime = Utils.findRequiredViewAsType(source, R.id.vieBuying_layout_conduct_end_time, "field 'EndTime'", TextView.class);
    target.EndMinute = Utils.findRequiredViewAsType(source, R.id.vieBuying_layout_conduct_end_minute, "field 'EndMinute'", TextView.class);
    target.EndSecond = Utils.findRequiredViewAsType(source, R.id.vieBuying_layout_conduct_end_second, "field 'EndSecond'", TextView.class);
    target.llShopOut = Utils.findRequiredViewAsType(source, R.id.ll_shop_out, "field 'llShopOut'", LinearLayout.class);
    target.llShopDetail = Utils.findRequiredViewAsType(source, R.id.ll_shop_detail, "field 'llShopDetail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the nulling below still has a
    // reference to work on.
    ShopDetailsActivity target = this.target;
    // A second call throws IllegalStateException. Because target is cleared before any other step,
    // a call after a failed unbind also throws instead of half-releasing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its view tree. Any activity code that runs after unbind
    // sees null for every view listed here.
    target.shopImages = null;
    target.imageIndex = null;
    target.sameShops = null;
    target.scrollView = null;
    target.transparentTitleLayout = null;
    target.unTransparentTitleLayout = null;
    target.price = null;
    target.originalPrice = null;
    target.sealCount = null;
    target.shopIntro = null;
    target.discountLayout = null;
    target.specificationsLayout = null;
    target.destinationLayout = null;
    target.freightLayout = null;
    target.parameterLayout = null;
    target.storePic = null;
    target.storeName = null;
    target.storeIntro = null;
    target.storeLayout = null;
    target.transparentBack = null;
    target.transparentShare = null;
    target.transparentCollection = null;
    target.back = null;
    target.share = null;
    target.shopLayout = null;
    target.serviceLayout = null;
    target.cartLayout = null;
    target.addCart = null;
    target.nowBuy = null;
    target.selectSku = null;
    target.addressView = null;
    target.shopWeb = null;
    target.tvShopHint = null;
    target.llCanshuHome = null;
    target.tvShopInfono = null;
    target.vieBuyingLayoutStert = null;
    target.tvActivityType = null;
    target.tvInfoTitle = null;
    target.buttonBottom = null;
    target.buttonBottomExclusive = null;
    target.Discount = null;
    target.Discount2 = null;
    target.ConductPrice = null;
    target.ConductOriginalPrice = null;
    target.Conduct = null;
    target.StertPrice = null;
    target.StertTime = null;
    target.StertRemind = null;
    target.flShopPrice = null;
    target.EndTime = null;
    target.EndMinute = null;
    target.EndSecond = null;
    target.llShopOut = null;
    target.llShopDetail = null;

    // Listeners are removed through the stored views, because the activity's fields are already
    // null at this point. Each anonymous listener captures target, so detaching it stops the views
    // from keeping the activity reachable.
    discountLayoutClickView.setOnClickListener(null);
    discountLayoutClickView = null;
    specificationsLayoutClickView.setOnClickListener(null);
    specificationsLayoutClickView = null;
    destinationLayoutClickView.setOnClickListener(null);
    destinationLayoutClickView = null;
    freightLayoutClickView.setOnClickListener(null);
    freightLayoutClickView = null;
    parameterLayoutClickView.setOnClickListener(null);
    parameterLayoutClickView = null;
    transparentBackClickView.setOnClickListener(null);
    transparentBackClickView = null;
    transparentShareClickView.setOnClickListener(null);
    transparentShareClickView = null;
    transparentCollectionClickView.setOnClickListener(null);
    transparentCollectionClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    shopLayoutClickView.setOnClickListener(null);
    shopLayoutClickView = null;
    serviceLayoutClickView.setOnClickListener(null);
    serviceLayoutClickView = null;
    cartLayoutClickView.setOnClickListener(null);
    cartLayoutClickView = null;
    addCartClickView.setOnClickListener(null);
    addCartClickView = null;
    nowBuyClickView.setOnClickListener(null);
    nowBuyClickView = null;
    buttonBottomExclusiveClickView.setOnClickListener(null);
    buttonBottomExclusiveClickView = null;

    // Releases the base binding last, mirroring the constructor where it was bound first.
    super.unbind();
  }
}
