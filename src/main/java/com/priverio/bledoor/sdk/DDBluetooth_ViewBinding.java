package com.priverio.bledoor.sdk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;

/**
 * Binds a DDBluetooth screen's views to its fields and wires their clicks. The one-argument
 * constructor binds against the window's decor view. The two-argument constructor looks up each
 * id, stores the view in the target, and gives the close button, the redo row and the bottom frame
 * a debounced listener that calls target.onViewClicked. unbind() undoes all of this and may run
 * only once.
 */
public class DDBluetooth_ViewBinding implements Unbinder {
  private DDBluetooth target;

  /**
   * Kept only so unbind() can remove the click listeners from these three views.
   */
  private View imgCloseView;
  private View llBluetoothRedoView;
  private View rlBottomView;

  @UiThread
  public DDBluetooth_ViewBinding(DDBluetooth target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DDBluetooth_ViewBinding(final DDBluetooth target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name when the id is missing from the layout or the view has
    // another type, so a layout change fails at bind time.
    target.mBluetoothContainer = Utils.findRequiredViewAsType(source, R.id.bluetooth_container, "field 'mBluetoothContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'mImgClose' and method 'onViewClicked'");
    target.mImgClose = Utils.castView(view, R.id.img_close, "field 'mImgClose'", ImageView.class);
    imgCloseView = view;
    // The debouncing listener ignores clicks on any debounced view until a reset it posted has
    // run, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvBluetoothHouse = Utils.findRequiredViewAsType(source, R.id.tv_bluetooth_house, "field 'mTvBluetoothHouse'", TextView.class);
    target.mTvBluetoothState = Utils.findRequiredViewAsType(source, R.id.tv_bluetooth_state, "field 'mTvBluetoothState'", TextView.class);
    target.mTvBluetoothRedo = Utils.findRequiredViewAsType(source, R.id.tv_bluetooth_redo, "field 'mTvBluetoothRedo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bluetooth_redo, "field 'mLlBluetoothRedo' and method 'onViewClicked'");
    target.mLlBluetoothRedo = Utils.castView(view, R.id.ll_bluetooth_redo, "field 'mLlBluetoothRedo'", LinearLayout.class);
    llBluetoothRedoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'mRlBottom' and method 'onViewClicked'");
    target.mRlBottom = Utils.castView(view, R.id.rl_bottom, "field 'mRlBottom'", FrameLayout.class);
    rlBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'mTvFloor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DDBluetooth target = this.target;
    // target is cleared before anything else, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBluetoothContainer = null;
    target.mImgClose = null;
    target.mTvBluetoothHouse = null;
    target.mTvBluetoothState = null;
    target.mTvBluetoothRedo = null;
    target.mLlBluetoothRedo = null;
    target.mRlBottom = null;
    target.mTvFloor = null;

    // Removing the listeners drops the views' references to the target screen.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    llBluetoothRedoView.setOnClickListener(null);
    llBluetoothRedoView = null;
    rlBottomView.setOnClickListener(null);
    rlBottomView = null;
  }
}
