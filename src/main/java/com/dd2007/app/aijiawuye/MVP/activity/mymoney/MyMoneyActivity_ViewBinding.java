/*
 * Connects MyMoneyActivity's view fields to views found by id, after the base binding has done its
 * own part. The one-argument constructor searches the window's decor view. unbind nulls the same
 * three fields and then lets the base class clear its own; a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.dd2007.app.aijiawuye.MVP.activity.mymoney;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMoneyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyMoneyActivity target;

  @UiThread
  public MyMoneyActivity_ViewBinding(MyMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMoneyActivity_ViewBinding(MyMoneyActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, naming the
    // quoted field in its message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.btn_cate = Utils.findRequiredViewAsType(source, R.id.btnRight, "field 'btn_cate'", Button.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.btn_cate = null;
    target.mSmartRefreshLayout = null;

    super.unbind();
  }
}
