/*
 * Binds the local-life screen's views into fields of a LocalLiveActivity, routes taps on four of
 * them to its onViewClicked(View), and reverses that binding in unbind. The constructor looks up
 * each view in the given root by resource id, casts it to the field's type and stores it on the
 * target. The back image, search text, all-shop row and nearby row also get click listeners and
 * are kept in this object's own fields so unbind can detach them. Both steps run on the UI thread,
 * and unbind may be called only once per instance.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.local_Live;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;
import com.youth.banner.Banner;

public class LocalLiveActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private LocalLiveActivity target;

  private View viewImgBack;

  private View viewTvSearch;

  private View viewLlAllShop;

  private View viewLlNearby;

  @UiThread
  public LocalLiveActivity_ViewBinding(LocalLiveActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalLiveActivity_ViewBinding(final LocalLiveActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with an error carrying this field-and-method text if the id is
    // absent, so a layout missing any of these ids stops construction.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // The debouncing listener filters rapid repeated taps before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call this same handler with the tapped view, so the activity must
        // tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    target.imgAllShop = Utils.findRequiredViewAsType(source, R.id.img_all_shop, "field 'imgAllShop'", ImageView.class);
    target.imgNearby = Utils.findRequiredViewAsType(source, R.id.img_nearby, "field 'imgNearby'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_shop, "field 'llAllShop' and method 'onViewClicked'");
    target.llAllShop = Utils.castView(view, R.id.ll_all_shop, "field 'llAllShop'", LinearLayout.class);
    viewLlAllShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nearby, "field 'llNearby' and method 'onViewClicked'");
    target.llNearby = Utils.castView(view, R.id.ll_nearby, "field 'llNearby'", LinearLayout.class);
    viewLlNearby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.typeRecyclerview = Utils.findRequiredViewAsType(source, R.id.type_recyclerview, "field 'typeRecyclerview'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llBannerLayout = Utils.findRequiredViewAsType(source, R.id.ll_banner_layout, "field 'llBannerLayout'", LinearLayout.class);
    target.tvAllShopName = Utils.findRequiredViewAsType(source, R.id.tv_all_shop_name, "field 'tvAllShopName'", TextView.class);
    target.tvNearbyName = Utils.findRequiredViewAsType(source, R.id.tv_nearby_name, "field 'tvNearbyName'", TextView.class);
  }

  @Override
  public void unbind() {
    LocalLiveActivity target = this.target;
    // A second unbind reaches this check with target already null and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgAllShop = null;
    target.imgNearby = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.llAllShop = null;
    target.llNearby = null;
    target.recyclerView = null;
    target.typeRecyclerview = null;
    target.banner = null;
    target.llBannerLayout = null;
    target.tvAllShopName = null;
    target.tvNearbyName = null;

    // Listeners are removed through the saved view references rather than the target's fields,
    // which were nulled just above.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewLlAllShop.setOnClickListener(null);
    viewLlAllShop = null;
    viewLlNearby.setOnClickListener(null);
    viewLlNearby = null;

    // The parent's bindings are released last, after this class's own fields and listeners.
    super.unbind();
  }
}
