/*
 * Attaches OrderInfoActivity's view fields to views in its inflated layout and sends taps on the
 * shop name, the order action buttons, the call link and the back arrow to the activity's single
 * onViewClick handler. The constructor looks up each required view by resource id and casts it to
 * the field's declared type. It also keeps a private reference to every clickable view so that
 * unbind can detach its listener later. unbind can run only once: it nulls the target's fields,
 * clears the listeners and then hands off to the base binding.
 */
package com.dd2007.app.aijiawuye.MVP.activity.order.order_info;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;
import com.dd2007.app.aijiawuye.view.ObservableScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Extends the base activity binding, so the base class binds any views that BaseActivity declares
 * before this class binds the order views.
 */
public class OrderInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Stays non-null from construction until unbind; unbind checks it to reject a second call.
   */
  private OrderInfoActivity target;

  /**
   * Holds the clicked view separately from target.tvShopName because unbind nulls the target field
   * before it clears the listeners.
   */
  private View viewTvShopName;

  private View viewTvQuxiao;

  private View viewTvJiedan;

  private View viewTvBohao;

  private View viewTvTuikuan;

  private View viewTvXiaofeima;

  private View viewTvErci;

  private View viewTvPingjia;

  private View viewTvFukuan;

  private View viewCallShoper;

  private View viewIvBack;

  /**
   * Must run on the UI thread, because it reads the view tree and sets click listeners.
   */
  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target, View source) {
    // Calls super first so the base fields are bound before any order-specific lookup.
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has the wrong type;
    // the quoted description names the field in that error.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ObservableScrollView.class);
    target.ivShopIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'ivShopIcon'", CircleImageView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderContent = Utils.findRequiredViewAsType(source, R.id.tv_order_content, "field 'tvOrderContent'", TextView.class);
    View view;
    // The description mentions both the field and the click method, so a failure message shows
    // which binding needed the view.
    view = Utils.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName' and method 'onViewClick'");
    target.tvShopName = Utils.castView(view, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    viewTvShopName = view;
    // The debouncing listener drops repeat clicks that arrive while an earlier click is still
    // being handled, which keeps fast double taps from triggering an order action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view routes to this same method, so the activity must tell the buttons
        // apart by v.getId().
        target.onViewClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvOrderService = Utils.findRequiredViewAsType(source, R.id.tv_order_service, "field 'tvOrderService'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customerName, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customerPhone, "field 'tvCustomerPhone'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    target.tvServiceAddress = Utils.findRequiredViewAsType(source, R.id.tv_service_address, "field 'tvServiceAddress'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_creat_time, "field 'tvCreatTime'", TextView.class);
    target.tvPayPattern = Utils.findRequiredViewAsType(source, R.id.tv_payPattern, "field 'tvPayPattern'", TextView.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_payMethod, "field 'tvPayMethod'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_quxiao, "field 'tvQuxiao' and method 'onViewClick'");
    target.tvQuxiao = Utils.castView(view, R.id.tv_quxiao, "field 'tvQuxiao'", TextView.class);
    viewTvQuxiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiedan, "field 'tvJiedan' and method 'onViewClick'");
    target.tvJiedan = Utils.castView(view, R.id.tv_jiedan, "field 'tvJiedan'", TextView.class);
    viewTvJiedan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bohao, "field 'tvBohao' and method 'onViewClick'");
    target.tvBohao = Utils.castView(view, R.id.tv_bohao, "field 'tvBohao'", TextView.class);
    viewTvBohao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuikuan, "field 'tvTuikuan' and method 'onViewClick'");
    target.tvTuikuan = Utils.castView(view, R.id.tv_tuikuan, "field 'tvTuikuan'", TextView.class);
    viewTvTuikuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiaofeima, "field 'tvXiaofeima' and method 'onViewClick'");
    target.tvXiaofeima = Utils.castView(view, R.id.tv_xiaofeima, "field 'tvXiaofeima'", TextView.class);
    viewTvXiaofeima = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_erci, "field 'tvErci' and method 'onViewClick'");
    target.tvErci = Utils.castView(view, R.id.tv_erci, "field 'tvErci'", TextView.class);
    viewTvErci = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pingjia, "field 'tvPingjia' and method 'onViewClick'");
    target.tvPingjia = Utils.castView(view, R.id.tv_pingjia, "field 'tvPingjia'", TextView.class);
    viewTvPingjia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fukuan, "field 'tvFukuan' and method 'onViewClick'");
    target.tvFukuan = Utils.castView(view, R.id.tv_fukuan, "field 'tvFukuan'", TextView.class);
    viewTvFukuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // llBtns is bound as a field only and gets no click listener.
    target.llBtns = Utils.findRequiredViewAsType(source, R.id.ll_btns, "field 'llBtns'", LinearLayout.class);
    // The id call_shoper is bound to the field tv_callShhoper; the description string repeats that
    // field name exactly.
    view = Utils.findRequiredView(source, R.id.call_shoper, "field 'tv_callShhoper' and method 'onViewClick'");
    target.tv_callShhoper = Utils.castView(view, R.id.call_shoper, "field 'tv_callShhoper'", TextView.class);
    viewCallShoper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // iv_back has a click method but no field, so viewIvBack is the only reference to it, and
    // unbind uses that reference to remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before nulling the member, so the checks and cleanup still reach
    // the activity while a repeated unbind fails at the guard.
    OrderInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree after unbind.
    target.scrollview = null;
    target.ivShopIcon = null;
    target.tvOrderType = null;
    target.tvOrderContent = null;
    target.tvShopName = null;
    target.recyclerView = null;
    target.tvOrderService = null;
    target.tvCustomerName = null;
    target.tvCustomerPhone = null;
    target.tvServiceTime = null;
    target.tvServiceAddress = null;
    target.tvOrderNo = null;
    target.tvCreatTime = null;
    target.tvPayPattern = null;
    target.tvPayMethod = null;
    target.tvPayMoney = null;
    target.tvQuxiao = null;
    target.tvJiedan = null;
    target.tvBohao = null;
    target.tvTuikuan = null;
    target.tvXiaofeima = null;
    target.tvErci = null;
    target.tvPingjia = null;
    target.tvFukuan = null;
    target.llBtns = null;
    target.tv_callShhoper = null;

    // Listeners are cleared through the saved view references, because the target fields are
    // already null and iv_back never had one.
    viewTvShopName.setOnClickListener(null);
    viewTvShopName = null;
    viewTvQuxiao.setOnClickListener(null);
    viewTvQuxiao = null;
    viewTvJiedan.setOnClickListener(null);
    viewTvJiedan = null;
    viewTvBohao.setOnClickListener(null);
    viewTvBohao = null;
    viewTvTuikuan.setOnClickListener(null);
    viewTvTuikuan = null;
    viewTvXiaofeima.setOnClickListener(null);
    viewTvXiaofeima = null;
    viewTvErci.setOnClickListener(null);
    viewTvErci = null;
    viewTvPingjia.setOnClickListener(null);
    viewTvPingjia = null;
    viewTvFukuan.setOnClickListener(null);
    viewTvFukuan = null;
    viewCallShoper.setOnClickListener(null);
    viewCallShoper = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    // The base binding is released last, after all order-specific fields and listeners are gone.
    super.unbind();
  }
}
