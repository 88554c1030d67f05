/*
 * Binds MyKeysShareActivity's view fields to views in its layout by id, and sends clicks on six
 * views to the activity's single onViewClicked handler through debouncing listeners. The
 * one-argument constructor uses the window's decor view as the root for every lookup. Each
 * clickable view is kept in a private field so that unbind can detach its listener. unbind nulls
 * the activity's fields and these references, then calls the base unbind, and it can succeed only
 * once per binding.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.MyKeysShare;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class MyKeysShareActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind; a null value marks the bindings as cleared.
   */
  private MyKeysShareActivity target;

  /**
   * This field and the five below it keep each clickable view so that unbind can remove its
   * listener, even for views that have no field on the activity.
   */
  private View oldKeyShareView;

  private View llSelectDateView;

  private View provinceView;

  private View phoneBookView;

  private View carNumAddView;

  private View carNumberView;

  @UiThread
  public MyKeysShareActivity_ViewBinding(MyKeysShareActivity target) {
    // Using the decor view as the root lets the lookups find any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyKeysShareActivity_ViewBinding(final MyKeysShareActivity target, View source) {
    // The base binding binds the views of BaseActivity before this class binds its own.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if no view has this id or if the view is not a TextView; the
    // quoted text names the field in that error.
    target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'tvHomeName'", TextView.class);
    target.edtVisitorExplain = Utils.findRequiredViewAsType(source, R.id.edt_visitor_explain, "field 'edtVisitorExplain'", EditText.class);
    View view;
    // Views that are both a field and a click target are looked up once with findRequiredView and
    // then cast, so one View reference serves both purposes.
    view = Utils.findRequiredView(source, R.id.tv_old_key_share, "field 'tvOldKeyShare' and method 'onViewClicked'");
    target.tvOldKeyShare = Utils.castView(view, R.id.tv_old_key_share, "field 'tvOldKeyShare'", TextView.class);
    oldKeyShareView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onViewClicked, so the activity must tell the clicks
        // apart by the view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.tvKeyShareDate = Utils.findRequiredViewAsType(source, R.id.tv_key_share_date, "field 'tvKeyShareDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_date, "field 'llSelectDate' and method 'onViewClicked'");
    target.llSelectDate = Utils.castView(view, R.id.ll_select_date, "field 'llSelectDate'", LinearLayout.class);
    llSelectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtvBleSharePhone = Utils.findRequiredViewAsType(source, R.id.edtv_ble_share_phone, "field 'edtvBleSharePhone'", EditText.class);
    target.edtValidTime = Utils.findRequiredViewAsType(source, R.id.edt_valid_time, "field 'edtValidTime'", EditText.class);
    target.mLlSmartApplyCarNumAdd = Utils.findRequiredViewAsType(source, R.id.ll_smartApplyCarNum_Add, "field 'mLlSmartApplyCarNumAdd'", LinearLayout.class);
    target.mLlTemplateSmartCarApplyCarNum = Utils.findRequiredViewAsType(source, R.id.ll_templateSmart_carApply_carNum, "field 'mLlTemplateSmartCarApplyCarNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_templateSmart_cardApplyProvince, "field 'mTvTemplateSmartCardApplyProvince' and method 'onViewClicked'");
    target.mTvTemplateSmartCardApplyProvince = Utils.castView(view, R.id.tv_templateSmart_cardApplyProvince, "field 'mTvTemplateSmartCardApplyProvince'", TextView.class);
    provinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTemplateSmart_carType = Utils.findRequiredViewAsType(source, R.id.tv_templateSmart_carType, "field 'mTvTemplateSmart_carType'", TextView.class);
    // The phone book icon, the add-plate view and the plate-number view below have a click handler
    // but no activity field, so these private references are their only handles.
    view = Utils.findRequiredView(source, R.id.iv_phone_book, "method 'onViewClicked'");
    phoneBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_templateSmart_carNum_add, "method 'onViewClicked'");
    carNumAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_smart_carApply_carNumber, "method 'onViewClicked'");
    carNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyKeysShareActivity target = this.target;
    // A second unbind on the same binding throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the layout's views.
    target.tvHomeName = null;
    target.edtVisitorExplain = null;
    target.tvOldKeyShare = null;
    target.tvKeyShareDate = null;
    target.llSelectDate = null;
    target.edtvBleSharePhone = null;
    target.edtValidTime = null;
    target.mLlSmartApplyCarNumAdd = null;
    target.mLlTemplateSmartCarApplyCarNum = null;
    target.mTvTemplateSmartCardApplyProvince = null;
    target.mTvTemplateSmart_carType = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // keeps a reference to the activity.
    oldKeyShareView.setOnClickListener(null);
    oldKeyShareView = null;
    llSelectDateView.setOnClickListener(null);
    llSelectDateView = null;
    provinceView.setOnClickListener(null);
    provinceView = null;
    phoneBookView.setOnClickListener(null);
    phoneBookView = null;
    carNumAddView.setOnClickListener(null);
    carNumAddView = null;
    carNumberView.setOnClickListener(null);
    carNumberView = null;

    // The base unbind runs last, after this class has cleared its own state.
    super.unbind();
  }
}
