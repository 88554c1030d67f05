/*
 * Binds SelectTenantActivity's tenant list and confirm button to their views and routes confirm
 * clicks to onViewClicked through a debouncing listener that drops rapid repeat taps. unbind
 * undoes each step and may run only once; a second call throws IllegalStateException.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.select_tenant;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class SelectTenantActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectTenantActivity target;

  private View confirmView;

  @UiThread
  public SelectTenantActivity_ViewBinding(SelectTenantActivity target) {
    // With no explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTenantActivity_ViewBinding(final SelectTenantActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tenantList = Utils.findRequiredViewAsType(source, R.id.tenantList, "field 'tenantList'", RecyclerView.class);
    View view;
    // findRequiredView throws if the layout lacks R.id.confirm; the same view serves as both the
    // field and the click source.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    // Kept so unbind can detach the click listener after the activity's fields are cleared.
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectTenantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the guard above.
    this.target = null;

    target.tenantList = null;
    target.confirm = null;

    confirmView.setOnClickListener(null);
    confirmView = null;

    super.unbind();
  }
}
