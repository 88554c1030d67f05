/*
 * Connects CheckTypeActivity's annotated view fields to the views in its layout, and sends clicks
 * on the three buttons to onViewClicked. The constructor looks up every view by id, and unbind
 * reverses that by clearing the fields and listeners, so the views no longer hold the activity.
 * Each button view is also kept in a field of its own so that its listener can be removed later.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.vipCard.checkType;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class CheckTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CheckTypeActivity target;

  private View btnPayView;
  private View btnCancleView;
  private View btnCancelCheckView;

  @UiThread
  public CheckTypeActivity_ViewBinding(CheckTypeActivity target) {
    // Uses the window's decor view as the root to search, so any view in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckTypeActivity_ViewBinding(final CheckTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails with an exception naming the field if the layout lacks that id.
    target.mTvCheckTypeExplain = Utils.findRequiredViewAsType(source, R.id.tv_check_type_explain, "field 'mTvCheckTypeExplain'", TextView.class);
    target.mSmartCarCheckTypeCarNumber = Utils.findRequiredViewAsType(source, R.id.smart_car_checkType_CarNumber, "field 'mSmartCarCheckTypeCarNumber'", TextView.class);
    target.mSmartCarCheckTypeCarPlace = Utils.findRequiredViewAsType(source, R.id.smart_car_checkType_CarPlace, "field 'mSmartCarCheckTypeCarPlace'", TextView.class);
    target.mSmartCarCheckTypeCardType = Utils.findRequiredViewAsType(source, R.id.smart_car_checkType_CardType, "field 'mSmartCarCheckTypeCardType'", TextView.class);
    target.mSmartCarCheckTypeStartEndTime = Utils.findRequiredViewAsType(source, R.id.smart_car_checkType_startEndTime, "field 'mSmartCarCheckTypeStartEndTime'", TextView.class);
    target.mSmartCarCheckTypePriceTotal = Utils.findRequiredViewAsType(source, R.id.smart_car_checkType_priceTotal, "field 'mSmartCarCheckTypePriceTotal'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onViewClicked'");
    target.mBtnPay = Utils.castView(view, R.id.btn_pay, "field 'mBtnPay'", TextView.class);
    btnPayView = view;
    // The debouncing listener ignores a second click until a re-enable posted to the main thread
    // has run, so a fast double tap cannot start pay twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'mBtnCancle' and method 'onViewClicked'");
    target.mBtnCancle = Utils.castView(view, R.id.btn_cancle, "field 'mBtnCancle'", TextView.class);
    btnCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_check, "field 'mBtnCancelCheck' and method 'onViewClicked'");
    target.mBtnCancelCheck = Utils.castView(view, R.id.btn_cancel_check, "field 'mBtnCancelCheck'", TextView.class);
    btnCancelCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgDaojishi = Utils.findRequiredViewAsType(source, R.id.img_daojishi, "field 'mImgDaojishi'", ImageView.class);
    target.mTvSmartCarCheckTypePermission = Utils.findRequiredViewAsType(source, R.id.tv_smart_car_checkType_permission, "field 'mTvSmartCarCheckTypePermission'", TextView.class);
  }

  @Override
  public void unbind() {
    // Unbinding can happen only once: the target is cleared first, and a second call throws.
    CheckTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCheckTypeExplain = null;
    target.mSmartCarCheckTypeCarNumber = null;
    target.mSmartCarCheckTypeCarPlace = null;
    target.mSmartCarCheckTypeCardType = null;
    target.mSmartCarCheckTypeStartEndTime = null;
    target.mSmartCarCheckTypePriceTotal = null;
    target.mBtnPay = null;
    target.mBtnCancle = null;
    target.mBtnCancelCheck = null;
    target.mImgDaojishi = null;
    target.mTvSmartCarCheckTypePermission = null;

    // Removing the listeners drops the anonymous listener classes that hold the target.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    btnCancleView.setOnClickListener(null);
    btnCancleView = null;
    btnCancelCheckView.setOnClickListener(null);
    btnCancelCheckView = null;

    super.unbind();
  }
}
