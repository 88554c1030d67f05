/*
 * Binds the refund detail screen's views into fields on RefundDetailsActivity and routes seven
 * clickable views to its onViewClicked method, then releases all of that again in unbind. The
 * constructor looks up each view by id under the source view and assigns it to the activity. It
 * also keeps its own reference to every clicked view, because unbind needs those references to
 * detach the listeners. unbind must run once, after binding, and it calls the base class's unbind
 * last so the parent's bindings are cleared after this class's.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.aftermarket.refundDetails;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class RefundDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled. It is set to null in unbind, and that null is how a second
   * unbind call is detected.
   */
  private RefundDetailsActivity target;

  /**
   * Kept only so unbind can remove their listeners. tvTuikuanView has no matching field on the
   * activity.
   */
  private View quxiaoView;
  private View tuikuanView;
  private View kefuView;
  private View fahuoView;
  private View wuliuView;
  private View pingtaiView;
  private View tvTuikuanView;

  @UiThread
  public RefundDetailsActivity_ViewBinding(RefundDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDetailsActivity_ViewBinding(final RefundDetailsActivity target, View source) {
    // Runs first so the base activity's own views are bound before this screen's.
    super(target, source);

    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing under source or the view is not of
    // the given class. The quoted description names the field in that exception's message.
    target.tvRefundPlan = Utils.findRequiredViewAsType(source, R.id.tv_refund_plan, "field 'tvRefundPlan'", TextView.class);
    target.rlRefundSchedule = Utils.findRequiredViewAsType(source, R.id.rl_refund_schedule, "field 'rlRefundSchedule'", RecyclerView.class);
    target.rlRefundInfo = Utils.findRequiredViewAsType(source, R.id.rl_refund_info, "field 'rlRefundInfo'", RecyclerView.class);
    target.tvRefundNumber = Utils.findRequiredViewAsType(source, R.id.tv_refund_number, "field 'tvRefundNumber'", TextView.class);
    target.tvApplicationTime = Utils.findRequiredViewAsType(source, R.id.tv_application_time, "field 'tvApplicationTime'", TextView.class);
    target.tvRefundTypes = Utils.findRequiredViewAsType(source, R.id.tv_refund_types, "field 'tvRefundTypes'", TextView.class);
    target.tvRefundCause = Utils.findRequiredViewAsType(source, R.id.tv_refund_cause, "field 'tvRefundCause'", TextView.class);
    target.tvRefundExplain = Utils.findRequiredViewAsType(source, R.id.tv_refund_explain, "field 'tvRefundExplain'", TextView.class);
    target.rvRefundExplain = Utils.findRequiredViewAsType(source, R.id.rv_refund_explain, "field 'rvRefundExplain'", RecyclerView.class);
    target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
    target.llRefundMoney = Utils.findRequiredViewAsType(source, R.id.ll_refund_money, "field 'llRefundMoney'", LinearLayout.class);
    target.tvRefundAccount = Utils.findRequiredViewAsType(source, R.id.tv_refund_account, "field 'tvRefundAccount'", TextView.class);
    target.llRefundAccount = Utils.findRequiredViewAsType(source, R.id.ll_refund_account, "field 'llRefundAccount'", LinearLayout.class);
    target.tvAccountTime = Utils.findRequiredViewAsType(source, R.id.tv_Account_time, "field 'tvAccountTime'", TextView.class);
    target.llAccountTime = Utils.findRequiredViewAsType(source, R.id.ll_Account_time, "field 'llAccountTime'", LinearLayout.class);
    target.ivOrderStatusLogo = Utils.findRequiredViewAsType(source, R.id.iv_orderStatusLogo, "field 'ivOrderStatusLogo'", ImageView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_orderStatus, "field 'tvOrderStatus'", TextView.class);
    target.rlOrderType = Utils.findRequiredViewAsType(source, R.id.rl_order_type, "field 'rlOrderType'", RelativeLayout.class);
    target.rlSignForType = Utils.findRequiredViewAsType(source, R.id.rl_sign_for_type, "field 'rlSignForType'", RelativeLayout.class);
    target.tvRefuseCause = Utils.findRequiredViewAsType(source, R.id.tv_refuse_cause, "field 'tvRefuseCause'", TextView.class);
    target.llRefuseCause = Utils.findRequiredViewAsType(source, R.id.ll_refuse_cause, "field 'llRefuseCause'", LinearLayout.class);
    // Reused for each clickable view, and copied into its own field before being reassigned.
    View view;
    // Clickable views follow one pattern: find the view, cast it into the activity field, keep it
    // for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_quxiao, "field 'tvQuxiao' and method 'onViewClicked'");
    target.tvQuxiao = Utils.castView(view, R.id.tv_quxiao, "field 'tvQuxiao'", TextView.class);
    quxiaoView = view;
    // ButterKnife's debouncing listener drops a rapid repeat click before doClick runs, so a quick
    // double tap does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All seven listeners call the same handler with the clicked view, so onViewClicked must
        // tell them apart by the view's id.
        target.onViewClicked(clickedView);
      }
    });
    // The tvTuikuan field is bound to R.id.tv_tuikuan2. R.id.tv_tuikuan is a separate view,
    // handled further down.
    view = Utils.findRequiredView(source, R.id.tv_tuikuan2, "field 'tvTuikuan' and method 'onViewClicked'");
    target.tvTuikuan = Utils.castView(view, R.id.tv_tuikuan2, "field 'tvTuikuan'", TextView.class);
    tuikuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onViewClicked'");
    target.tvKefu = Utils.castView(view, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fahuo, "field 'tvFahuo' and method 'onViewClicked'");
    target.tvFahuo = Utils.castView(view, R.id.tv_fahuo, "field 'tvFahuo'", TextView.class);
    fahuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wuliu, "field 'tvWuliu' and method 'onViewClicked'");
    target.tvWuliu = Utils.castView(view, R.id.tv_wuliu, "field 'tvWuliu'", TextView.class);
    wuliuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pingtai, "field 'tvPingTai' and method 'onViewClicked'");
    target.tvPingTai = Utils.castView(view, R.id.tv_pingtai, "field 'tvPingTai'", TextView.class);
    pingtaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Non-clickable bindings resume here. Their order relative to the click bindings has no
    // effect, because each lookup is independent.
    target.llBtnHome = Utils.findRequiredViewAsType(source, R.id.ll_btn_home, "field 'llBtnHome'", LinearLayout.class);
    target.tvSignType = Utils.findRequiredViewAsType(source, R.id.tv_sign_type, "field 'tvSignType'", TextView.class);
    target.tvSignTypeTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_type_time, "field 'tvSignTypeTime'", TextView.class);
    target.ImgSignType = Utils.findRequiredViewAsType(source, R.id.img_sign_type, "field 'ImgSignType'", ImageView.class);
    // This view only gets the click listener and is not stored on the activity, so the activity
    // can reach it only through the clickedView argument.
    view = Utils.findRequiredView(source, R.id.tv_tuikuan, "method 'onViewClicked'");
    tvTuikuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RefundDetailsActivity target = this.target;
    // A second unbind fails here instead of calling methods on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so the binding is marked unbound even if a later
    // step throws.
    this.target = null;

    // Releases the activity's references to its views. After this, any access to these fields from
    // the activity gets null.
    target.tvRefundPlan = null;
    target.rlRefundSchedule = null;
    target.rlRefundInfo = null;
    target.tvRefundNumber = null;
    target.tvApplicationTime = null;
    target.tvRefundTypes = null;
    target.tvRefundCause = null;
    target.tvRefundExplain = null;
    target.rvRefundExplain = null;
    target.tvRefundMoney = null;
    target.llRefundMoney = null;
    target.tvRefundAccount = null;
    target.llRefundAccount = null;
    target.tvAccountTime = null;
    target.llAccountTime = null;
    target.ivOrderStatusLogo = null;
    target.tvOrderStatus = null;
    target.rlOrderType = null;
    target.rlSignForType = null;
    target.tvRefuseCause = null;
    target.llRefuseCause = null;
    target.tvQuxiao = null;
    target.tvTuikuan = null;
    target.tvKefu = null;
    target.tvFahuo = null;
    target.tvWuliu = null;
    target.tvPingTai = null;
    target.llBtnHome = null;
    target.tvSignType = null;
    target.tvSignTypeTime = null;
    target.ImgSignType = null;

    // Each listener captures the activity, so a view that outlives the binding would otherwise
    // keep the activity reachable.
    quxiaoView.setOnClickListener(null);
    quxiaoView = null;
    tuikuanView.setOnClickListener(null);
    tuikuanView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
    fahuoView.setOnClickListener(null);
    fahuoView = null;
    wuliuView.setOnClickListener(null);
    wuliuView = null;
    pingtaiView.setOnClickListener(null);
    pingtaiView = null;
    tvTuikuanView.setOnClickListener(null);
    tvTuikuanView = null;

    // Called after this class's cleanup, so the base bindings are released last.
    super.unbind();
  }
}
