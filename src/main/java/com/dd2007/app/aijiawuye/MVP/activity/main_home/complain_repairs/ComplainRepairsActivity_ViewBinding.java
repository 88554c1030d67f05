/*
 * Connects ComplainRepairsActivity's annotated view fields and its onClick handler to views found
 * under a root view, and unbind undoes all of it. The time view and the submit button both route
 * clicks to target.onClick, which tells them apart by view id.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.complain_repairs;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class ComplainRepairsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ComplainRepairsActivity target;

  private View tvTimeView;

  private View btnSubmitView;

  @UiThread
  public ComplainRepairsActivity_ViewBinding(ComplainRepairsActivity target) {
    // The one-argument constructor uses the activity window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainRepairsActivity_ViewBinding(final ComplainRepairsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    View view;
    // tv_time is looked up once and serves both as the tvTime field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    // A debouncing listener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // The submit button has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ComplainRepairsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContent = null;
    target.tvTime = null;
    target.edtPhone = null;
    target.recyclerView = null;

    // Listeners are cleared so the views no longer point back to the activity.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    super.unbind();
  }
}
