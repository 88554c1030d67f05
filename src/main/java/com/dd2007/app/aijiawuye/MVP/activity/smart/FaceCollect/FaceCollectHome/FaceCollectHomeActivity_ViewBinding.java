/*
 * Connects the face-collection activity to its layout. The constructor looks up six views by id,
 * casts them into the activity's fields, and attaches debounced click listeners to three views
 * that all forward to onViewClicked. unbind nulls those fields, detaches the listeners and then
 * releases the base bindings, and it may run only once per binding.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.FaceCollectHome;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class FaceCollectHomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FaceCollectHomeActivity target;

  private View viewLlOneselfDetails;

  private View viewTvCollectMember;

  private View viewIvFacecollectlogo;

  @UiThread
  public FaceCollectHomeActivity_ViewBinding(FaceCollectHomeActivity target) {
    // Binding against the decor view lets lookups reach any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceCollectHomeActivity_ViewBinding(final FaceCollectHomeActivity target, View source) {
    // The base binding attaches the base activity's own views first.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // only names the field in that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ivOwnerFace = Utils.findRequiredViewAsType(source, R.id.iv_owner_face, "field 'ivOwnerFace'", ImageView.class);
    target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'tvOwnerName'", TextView.class);
    target.tvOwnerPhone = Utils.findRequiredViewAsType(source, R.id.tv_owner_phone, "field 'tvOwnerPhone'", TextView.class);
    target.rlNohaveHome = Utils.findRequiredViewAsType(source, R.id.rl_nohaveHome, "field 'rlNohaveHome'", RelativeLayout.class);
    target.scrollHaveHome = Utils.findRequiredViewAsType(source, R.id.scroll_haveHome, "field 'scrollHaveHome'", NestedScrollView.class);
    View view;
    // Each clickable view is kept in a field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.ll_oneself_details, "method 'onViewClicked'");
    viewLlOneselfDetails = view;
    // The debouncing listener ignores a further click that arrives before the previous click has
    // been handled, which stops double launches of the next screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect_member, "method 'onViewClicked'");
    viewTvCollectMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_facecollectlogo, "method 'onViewClicked'");
    viewIvFacecollectlogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FaceCollectHomeActivity target = this.target;
    // Once target has been cleared, a second unbind call fails with this exception instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ivOwnerFace = null;
    target.tvOwnerName = null;
    target.tvOwnerPhone = null;
    target.rlNohaveHome = null;
    target.scrollHaveHome = null;

    // Removing the listeners drops their references to the activity.
    viewLlOneselfDetails.setOnClickListener(null);
    viewLlOneselfDetails = null;
    viewTvCollectMember.setOnClickListener(null);
    viewTvCollectMember = null;
    viewIvFacecollectlogo.setOnClickListener(null);
    viewIvFacecollectlogo = null;

    // Base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
