/*
 * Binds VipCardList's views from its layout, wires the apply text view's click to the activity,
 * and releases them again on unbind. The constructor finds the RecyclerView and the TextView by id
 * and fails if either is absent. It also attaches a debouncing click listener that calls
 * onViewClicked, and keeps the view so unbind can detach that listener.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.vipCard.vipCardList;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class VipCardList_ViewBinding extends BaseActivity_ViewBinding {
  private VipCardList target;

  private View tvSmartCardListApplyView;

  @UiThread
  public VipCardList_ViewBinding(VipCardList target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipCardList_ViewBinding(final VipCardList target, View source) {
    super(target, source);

    this.target = target;

    target.mRvSmartCardListApply = Utils.findRequiredViewAsType(source, R.id.rv_smart_cardList_apply, "field 'mRvSmartCardListApply'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_smart_cardList_apply, "field 'mTvSmartCardListApply' and method 'onViewClicked'");
    target.mTvSmartCardListApply = Utils.castView(view, R.id.tv_smart_cardList_apply, "field 'mTvSmartCardListApply'", TextView.class);
    tvSmartCardListApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VipCardList target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSmartCardListApply = null;
    target.mTvSmartCardListApply = null;

    // Detaching the listener drops its captured reference to the activity.
    tvSmartCardListApplyView.setOnClickListener(null);
    tvSmartCardListApplyView = null;

    super.unbind();
  }
}
