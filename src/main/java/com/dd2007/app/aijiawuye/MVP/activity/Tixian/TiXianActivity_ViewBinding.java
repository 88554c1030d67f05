/*
 * Binds TiXianActivity's four view fields to views found by id in a source view. Clicks on the
 * withdraw button go to onViewClicked through a debouncing listener that drops rapid repeat
 * clicks. unbind reverses this: it nulls the fields, removes the listener, and then lets the base
 * binding clear its own part.
 */
package com.dd2007.app.aijiawuye.MVP.activity.Tixian;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class TiXianActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TiXianActivity target;

  private View tixianView;

  @UiThread
  public TiXianActivity_ViewBinding(TiXianActivity target) {
    // With no source given, lookups search the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXianActivity_ViewBinding(final TiXianActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEdtvAccount = Utils.findRequiredViewAsType(source, R.id.edtv_account, "field 'mEdtvAccount'", EditText.class);
    target.mEdtvTixianMoney = Utils.findRequiredViewAsType(source, R.id.edtv_tixianMoney, "field 'mEdtvTixianMoney'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'mTvTixian' and method 'onViewClicked'");
    target.mTvTixian = Utils.castView(view, R.id.tv_tixian, "field 'mTvTixian'", TextView.class);
    // Kept so unbind can still remove the listener after the target's own field has been cleared.
    tixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvCanTixianMoney = Utils.findRequiredViewAsType(source, R.id.tv_canTixianMoney, "field 'mTvCanTixianMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    TiXianActivity target = this.target;
    // A second unbind call throws instead of passing silently, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtvAccount = null;
    target.mEdtvTixianMoney = null;
    target.mTvTixian = null;
    target.mTvCanTixianMoney = null;

    tixianView.setOnClickListener(null);
    tixianView = null;

    super.unbind();
  }
}
