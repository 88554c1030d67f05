/*
 * Binds OrderDetailsActivity's view fields to views found under a root view, and sends clicks on
 * eleven of those views to the activity's one onViewClicked method; unbind undoes all of it. The
 * constructor looks up each view by id, casts it to the field's type and stores it on the target.
 * Each clickable view is also kept in this object's own view fields, so unbind can detach its
 * listener later. Every lookup is required, so the layout must already hold all these ids when
 * binding runs. unbind may run only once, and afterwards both the activity fields and the stored
 * views are null.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.details_orders;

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

public class OrderDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity whose fields are filled in. unbind sets it to null, and that null is how a
     * second unbind call is detected.
     */
    private OrderDetailsActivity target;

    /**
     * These fields hold the views that were given a click listener, so unbind can clear those
     * listeners. Each value is assigned once in the constructor and nulled in unbind.
     */
    private View view2131298614;
    private View view2131298405;
    private View view2131298211;
    private View view2131298568;
    private View view2131298253;
    private View view2131298382;
    private View view2131298475;
    private View view2131298156;
    private View view2131298616;
    private View view2131297753;
    private View view2131298455;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set; otherwise the required lookups below fail.
     */
    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The base class binds its own views first through super, and then this class fills the
     * activity fields. Each Utils.findRequired... call throws if the id is absent from the source
     * view. If a layout change drops one of these ids, binding fails outright instead of leaving a
     * null field. The quoted description is only used in that failure message.
     */
    @UiThread
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        super(target, source);

        // Kept so unbind can null the same activity's fields later.
        this.target = target;

        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_orderStatus, "field 'tvOrderStatus'", TextView.class);
        target.ivOrderStatusLogo = Utils.findRequiredViewAsType(source, R.id.iv_orderStatusLogo, "field 'ivOrderStatusLogo'", ImageView.class);
        target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receiveName, "field 'tvReceiveName'", TextView.class);
        target.tvReceiveNumber = Utils.findRequiredViewAsType(source, R.id.tv_receiveNumber, "field 'tvReceiveNumber'", TextView.class);
        target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiveAddress, "field 'tvReceiveAddress'", TextView.class);
        target.ordersView = Utils.findRequiredViewAsType(source, R.id.ordersView, "field 'ordersView'", RecyclerView.class);
        target.tvRecordItemTotal = Utils.findRequiredViewAsType(source, R.id.tv_recordItemTotal, "field 'tvRecordItemTotal'", TextView.class);
        target.tvRecordFreight = Utils.findRequiredViewAsType(source, R.id.tv_recordFreight, "field 'tvRecordFreight'", TextView.class);
        target.tvRecordDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_recordDiscountPrice, "field 'tvRecordDiscountPrice'", TextView.class);
        target.tvRecordPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_recordPayPrice, "field 'tvRecordPayPrice'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
        target.tvDealTime = Utils.findRequiredViewAsType(source, R.id.tv_dealTime, "field 'tvDealTime'", TextView.class);
        target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_payMethod, "field 'tvPayMethod'", TextView.class);
        target.llBtnHome = Utils.findRequiredViewAsType(source, R.id.ll_btn_home, "field 'llBtnHome'", LinearLayout.class);
        target.llPayMethod = Utils.findRequiredViewAsType(source, R.id.ll_payMethod, "field 'llPayMethod'", LinearLayout.class);
        // One local variable is reused for each clickable view while it is cast to its field,
        // stored and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_wuliu, "field 'tvWuliu' and method 'onViewClicked'");
        target.tvWuliu = Utils.castView(view, R.id.tv_wuliu, "field 'tvWuliu'", TextView.class);
        view2131298614 = view;
        // Every listener forwards to the same onViewClicked, so the activity has to tell the views
        // apart by v. DebouncingOnClickListener ignores a further click on a debounced view until
        // the main thread has handled the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_quxiao, "field 'tvQuxiao' and method 'onViewClicked'");
        target.tvQuxiao = Utils.castView(view, R.id.tv_quxiao, "field 'tvQuxiao'", TextView.class);
        view2131298405 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fukuan, "field 'tvFukuan' and method 'onViewClicked'");
        target.tvFukuan = Utils.castView(view, R.id.tv_fukuan, "field 'tvFukuan'", TextView.class);
        view2131298211 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tuikuan, "field 'tvTuikuan' and method 'onViewClicked'");
        target.tvTuikuan = Utils.castView(view, R.id.tv_tuikuan, "field 'tvTuikuan'", TextView.class);
        view2131298568 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onViewClicked'");
        target.tvKefu = Utils.castView(view, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
        view2131298253 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pingjia, "field 'tvPingjia' and method 'onViewClicked'");
        target.tvPingjia = Utils.castView(view, R.id.tv_pingjia, "field 'tvPingjia'", TextView.class);
        view2131298382 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shouhuo, "field 'tvShouhuo' and method 'onViewClicked'");
        target.tvShouhuo = Utils.castView(view, R.id.tv_shouhuo, "field 'tvShouhuo'", TextView.class);
        view2131298475 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dingdan, "field 'tvDingdan' and method 'onViewClicked'");
        target.tvDingdan = Utils.castView(view, R.id.tv_dingdan, "field 'tvDingdan'", TextView.class);
        view2131298156 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xiaofeima, "field 'tvXiaofeima' and method 'onViewClicked'");
        target.tvXiaofeima = Utils.castView(view, R.id.tv_xiaofeima, "field 'tvXiaofeima'", TextView.class);
        view2131298616 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The view is cast to LinearLayout to match the activity field; castView throws if the
        // view in the layout is of another class.
        view = Utils.findRequiredView(source, R.id.rl_xiaofeima, "field 'rlXiaofeima' and method 'onViewClicked'");
        target.rlXiaofeima = Utils.castView(view, R.id.rl_xiaofeima, "field 'rlXiaofeima'", LinearLayout.class);
        view2131297753 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The views from here on are display-only and get no listener, so unbind only nulls their
        // fields.
        target.tvConsumerCode = Utils.findRequiredViewAsType(source, R.id.tv_consumer_code, "field 'tvConsumerCode'", TextView.class);
        target.rlGroupbookTrue = Utils.findRequiredViewAsType(source, R.id.rl_groupbook_true, "field 'rlGroupbookTrue'", RelativeLayout.class);
        target.llGroupbooking = Utils.findRequiredViewAsType(source, R.id.ll_groupbooking, "field 'llGroupbooking'", LinearLayout.class);
        target.rvGroupbookTrue = Utils.findRequiredViewAsType(source, R.id.rv_groupbook_true, "field 'rvGroupbookTrue'", RecyclerView.class);
        target.rvGroupbooking = Utils.findRequiredViewAsType(source, R.id.rv_groupbooking, "field 'rvGroupbooking'", RecyclerView.class);
        target.tvGroupNumber = Utils.findRequiredViewAsType(source, R.id.tv_groupNumber, "field 'tvGroupNumber'", TextView.class);
        target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
        target.rlOrderType = Utils.findRequiredViewAsType(source, R.id.rl_order_type, "field 'rlOrderType'", RelativeLayout.class);
        target.tvGroupbookingFalse = Utils.findRequiredViewAsType(source, R.id.tv_groupbooking_false, "field 'tvGroupbookingFalse'", TextView.class);
        // tv_share_app is bound only for its click; no activity field receives it, so it is
        // reachable only through view2131298455.
        view = Utils.findRequiredView(source, R.id.tv_share_app, "method 'onViewClicked'");
        view2131298455 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Reverses the constructor: it nulls the activity fields, detaches the listeners, and then
     * lets the base class unbind last. A second call throws IllegalStateException, because target
     * is already null.
     */
    @Override
    public void unbind() {
        OrderDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before any other step, so this binding counts as spent even if a later
        // line throws.
        this.target = null;

        target.tvOrderStatus = null;
        target.ivOrderStatusLogo = null;
        target.tvReceiveName = null;
        target.tvReceiveNumber = null;
        target.tvReceiveAddress = null;
        target.ordersView = null;
        target.tvRecordItemTotal = null;
        target.tvRecordFreight = null;
        target.tvRecordDiscountPrice = null;
        target.tvRecordPayPrice = null;
        target.tvOrderNo = null;
        target.tvDealTime = null;
        target.tvPayMethod = null;
        target.llBtnHome = null;
        target.llPayMethod = null;
        target.tvWuliu = null;
        target.tvQuxiao = null;
        target.tvFukuan = null;
        target.tvTuikuan = null;
        target.tvKefu = null;
        target.tvPingjia = null;
        target.tvShouhuo = null;
        target.tvDingdan = null;
        target.tvXiaofeima = null;
        target.rlXiaofeima = null;
        target.tvConsumerCode = null;
        target.rlGroupbookTrue = null;
        target.llGroupbooking = null;
        target.rvGroupbookTrue = null;
        target.rvGroupbooking = null;
        target.tvGroupNumber = null;
        target.tvCountDown = null;
        target.rlOrderType = null;
        target.tvGroupbookingFalse = null;

        // Each anonymous listener holds the final target, so removing it stops a view that
        // outlives this binding from keeping the activity reachable.
        view2131298614.setOnClickListener(null);
        view2131298614 = null;
        view2131298405.setOnClickListener(null);
        view2131298405 = null;
        view2131298211.setOnClickListener(null);
        view2131298211 = null;
        view2131298568.setOnClickListener(null);
        view2131298568 = null;
        view2131298253.setOnClickListener(null);
        view2131298253 = null;
        view2131298382.setOnClickListener(null);
        view2131298382 = null;
        view2131298475.setOnClickListener(null);
        view2131298475 = null;
        view2131298156.setOnClickListener(null);
        view2131298156 = null;
        view2131298616.setOnClickListener(null);
        view2131298616 = null;
        view2131297753.setOnClickListener(null);
        view2131297753 = null;
        view2131298455.setOnClickListener(null);
        view2131298455 = null;

        // The base binding is cleared last, the reverse of the constructor, where it was set up
        // first.
        super.unbind();
    }
}
