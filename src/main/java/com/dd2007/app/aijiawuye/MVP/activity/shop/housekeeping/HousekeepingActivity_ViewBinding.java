/*
 * Wires the activity's view fields and click handling: each field is looked up by id under the
 * given root view, and each clickable view gets a debounced listener that forwards to
 * onViewClicked. The clickable views are kept so unbind can detach their listeners and null the
 * fields; unbind may run only once.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.housekeeping;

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

public class HousekeepingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HousekeepingActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View view2131297221;

  private View view2131297299;

  private View view2131298158;

  private View view2131296935;

  @UiThread
  public HousekeepingActivity_ViewBinding(HousekeepingActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HousekeepingActivity_ViewBinding(final HousekeepingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has the wrong type, so the
    // layout must contain every bound id.
    target.typeRecyclerview = Utils.findRequiredViewAsType(source, R.id.type_recyclerview, "field 'typeRecyclerview'", RecyclerView.class);
    target.imgImgae = Utils.findRequiredViewAsType(source, R.id.img_imgae, "field 'imgImgae'", ImageView.class);
    target.imgDistance = Utils.findRequiredViewAsType(source, R.id.img_distance, "field 'imgDistance'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_distance, "field 'llDistance' and method 'onViewClicked'");
    target.llDistance = Utils.castView(view, R.id.ll_distance, "field 'llDistance'", LinearLayout.class);
    view2131297221 = view;
    // The debouncing listener ignores a click that arrives too soon after another one, so a quick
    // double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgSales = Utils.findRequiredViewAsType(source, R.id.img_sales, "field 'imgSales'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sales, "field 'llSales' and method 'onViewClicked'");
    target.llSales = Utils.castView(view, R.id.ll_sales, "field 'llSales'", LinearLayout.class);
    view2131297299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tvDistance' and method 'onViewClicked'");
    target.tvDistance = Utils.castView(view, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    view2131298158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The back button has a click handler but no field in the activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HousekeepingActivity target = this.target;
    // A second unbind throws, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeRecyclerview = null;
    target.imgImgae = null;
    target.imgDistance = null;
    target.llDistance = null;
    target.imgSales = null;
    target.llSales = null;
    target.recyclerView = null;
    target.tvDistance = null;
    target.etSearch = null;

    // Listeners are removed so the views no longer hold callbacks that reach the activity.
    view2131297221.setOnClickListener(null);
    view2131297221 = null;
    view2131297299.setOnClickListener(null);
    view2131297299 = null;
    view2131298158.setOnClickListener(null);
    view2131298158 = null;
    view2131296935.setOnClickListener(null);
    view2131296935 = null;

    // Base-class bindings are released after this class's own.
    super.unbind();
  }
}
