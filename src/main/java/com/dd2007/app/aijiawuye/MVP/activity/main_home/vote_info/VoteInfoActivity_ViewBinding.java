/*
 * Connects VoteInfoActivity's view fields to their layout ids and sends clicks on the three answer
 * buttons to its onClick, using ButterKnife helpers. The constructor looks up every view in the
 * source and fails if one is missing or has the wrong type. unbind nulls the activity's fields,
 * removes the click listeners from the three button views it kept, and then calls the base class's
 * unbind. A binding can be unbound only once, because the second call throws.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.vote_info;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;
import com.dd2007.app.aijiawuye.view.NumberProgressView;

public class VoteInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VoteInfoActivity target;

  /**
   * The button views are kept here so that unbind can remove the listeners set on them; nulling
   * the activity fields would not remove them.
   */
  private View btnYesView;
  private View btnNoView;
  private View btnGiveupView;

  @UiThread
  public VoteInfoActivity_ViewBinding(VoteInfoActivity target) {
    // With no explicit source, lookups search the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteInfoActivity_ViewBinding(final VoteInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each typed lookup throws with the quoted description if the id is missing or the view has
    // another type. The layout must therefore contain all 18 bound views.
    target.tvVoteScope = Utils.findRequiredViewAsType(source, R.id.tv_vote_scope, "field 'tvVoteScope'", TextView.class);
    target.tvVoteEndtime = Utils.findRequiredViewAsType(source, R.id.tv_vote_endtime, "field 'tvVoteEndtime'", TextView.class);
    target.tvVoteContent = Utils.findRequiredViewAsType(source, R.id.tv_vote_content, "field 'tvVoteContent'", TextView.class);
    target.tvVoteType = Utils.findRequiredViewAsType(source, R.id.tv_vote_type, "field 'tvVoteType'", TextView.class);
    View view;
    // The view is fetched untyped first so that one reference can be cast into the field, kept for
    // unbind, and given a listener. castView throws if it is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_yes, "field 'btnYes' and method 'onClick'");
    target.btnYes = Utils.castView(view, R.id.btn_yes, "field 'btnYes'", Button.class);
    btnYesView = view;
    // DebouncingOnClickListener ignores further clicks from any such listener until the main
    // thread has posted back after this one. It passes on the clicked view so that onClick can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no, "field 'btnNo' and method 'onClick'");
    target.btnNo = Utils.castView(view, R.id.btn_no, "field 'btnNo'", Button.class);
    btnNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_giveup, "field 'btnGiveup' and method 'onClick'");
    target.btnGiveup = Utils.castView(view, R.id.btn_giveup, "field 'btnGiveup'", Button.class);
    btnGiveupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The remaining views are plain typed lookups with no listeners.
    target.llVoteJoin = Utils.findRequiredViewAsType(source, R.id.ll_vote_join, "field 'llVoteJoin'", LinearLayout.class);
    target.progressYes = Utils.findRequiredViewAsType(source, R.id.progress_yes, "field 'progressYes'", NumberProgressView.class);
    target.tvVoteYes = Utils.findRequiredViewAsType(source, R.id.tv_vote_yes, "field 'tvVoteYes'", TextView.class);
    target.rlVoteYes = Utils.findRequiredViewAsType(source, R.id.rl_vote_yes, "field 'rlVoteYes'", RelativeLayout.class);
    target.progressNo = Utils.findRequiredViewAsType(source, R.id.progress_no, "field 'progressNo'", NumberProgressView.class);
    target.tvVoteNo = Utils.findRequiredViewAsType(source, R.id.tv_vote_no, "field 'tvVoteNo'", TextView.class);
    target.rlVoteNo = Utils.findRequiredViewAsType(source, R.id.rl_vote_no, "field 'rlVoteNo'", RelativeLayout.class);
    target.progressGiveup = Utils.findRequiredViewAsType(source, R.id.progress_giveup, "field 'progressGiveup'", NumberProgressView.class);
    target.tvVoteGiveup = Utils.findRequiredViewAsType(source, R.id.tv_vote_giveup, "field 'tvVoteGiveup'", TextView.class);
    target.rlVoteGiveup = Utils.findRequiredViewAsType(source, R.id.rl_vote_giveup, "field 'rlVoteGiveup'", RelativeLayout.class);
    target.llVoteResult = Utils.findRequiredViewAsType(source, R.id.ll_vote_result, "field 'llVoteResult'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VoteInfoActivity target = this.target;
    // The first unbind nulled target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVoteScope = null;
    target.tvVoteEndtime = null;
    target.tvVoteContent = null;
    target.tvVoteType = null;
    target.btnYes = null;
    target.btnNo = null;
    target.btnGiveup = null;
    target.llVoteJoin = null;
    target.progressYes = null;
    target.tvVoteYes = null;
    target.rlVoteYes = null;
    target.progressNo = null;
    target.tvVoteNo = null;
    target.rlVoteNo = null;
    target.progressGiveup = null;
    target.tvVoteGiveup = null;
    target.rlVoteGiveup = null;
    target.llVoteResult = null;

    // The anonymous listeners hold the activity, so they are detached from the buttons before the
    // references are dropped.
    btnYesView.setOnClickListener(null);
    btnYesView = null;
    btnNoView.setOnClickListener(null);
    btnNoView = null;
    btnGiveupView.setOnClickListener(null);
    btnGiveupView = null;

    // The base class unbinds its own part last.
    super.unbind();
  }
}
