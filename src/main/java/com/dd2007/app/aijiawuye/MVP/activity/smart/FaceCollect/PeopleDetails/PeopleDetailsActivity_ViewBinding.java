/*
 * Connects PeopleDetailsActivity's annotated fields and click handler to the inflated layout. Each
 * view is looked up by ID and cast, and the four clickable views get debouncing listeners that all
 * forward to onViewClicked. unbind reverses this by nulling the activity's fields and detaching
 * the listeners, and it may run only once.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.PeopleDetails;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class PeopleDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PeopleDetailsActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners. btn_anew and
   * btn_delete have no field on the activity, so these are the only references to them.
   */
  private View ivOwnerFaceView;
  private View llRevampView;
  private View btnAnewView;
  private View btnDeleteView;

  @UiThread
  public PeopleDetailsActivity_ViewBinding(PeopleDetailsActivity target) {
    // With no explicit root given, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeopleDetailsActivity_ViewBinding(final PeopleDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout lacks the ID, so the layout
    // must contain every view bound here.
    view = Utils.findRequiredView(source, R.id.iv_owner_face, "field 'ivOwnerFace' and method 'onViewClicked'");
    target.ivOwnerFace = Utils.castView(view, R.id.iv_owner_face, "field 'ivOwnerFace'", ImageView.class);
    ivOwnerFaceView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap does not open two screens or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'tvOwnerName'", TextView.class);
    target.tvOwnerPhone = Utils.findRequiredViewAsType(source, R.id.tv_owner_phone, "field 'tvOwnerPhone'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_revamp, "field 'llRevamp' and method 'onViewClicked'");
    target.llRevamp = Utils.castView(view, R.id.ll_revamp, "field 'llRevamp'", LinearLayout.class);
    llRevampView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_anew, "method 'onViewClicked'");
    btnAnewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PeopleDetailsActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOwnerFace = null;
    target.tvOwnerName = null;
    target.tvOwnerPhone = null;
    target.mRecyclerView = null;
    target.llRevamp = null;

    ivOwnerFaceView.setOnClickListener(null);
    ivOwnerFaceView = null;
    llRevampView.setOnClickListener(null);
    llRevampView = null;
    btnAnewView.setOnClickListener(null);
    btnAnewView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;

    super.unbind();
  }
}
