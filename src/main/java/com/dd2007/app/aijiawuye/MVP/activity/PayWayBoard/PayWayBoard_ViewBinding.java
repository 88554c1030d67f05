/*
 * Wires PayWayBoard's annotated fields and click handler to the inflated views.
 * ButterKnife.bind(activity) finds this class by the name "<Target>_ViewBinding" and calls its
 * (target, View) constructor, so both the name and that signature must stay. The constructor looks
 * up every required view by id, casts it to the field's type and attaches a debouncing listener
 * that forwards seven views' clicks to onViewClicked. unbind reverses this once: it nulls the
 * fields and detaches the listeners.
 */
package com.dd2007.app.aijiawuye.MVP.activity.PayWayBoard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;

public class PayWayBoard_ViewBinding implements Unbinder{
    /**
     * Set by the constructor and nulled by unbind; a null value marks the binding as already
     * cleared.
     */
    private PayWayBoard target;
    /**
     * The clickable views are kept here only so that unbind can remove their listeners after the
     * target's fields are nulled.
     */
    private View tvTransparentViewView;
    private View llCloseBoardPayView;
    private View llBoardWayBalanceView;
    private View tvBoardWayWxpayView;
    private View tvBoardWayAlipayView;
    private View btnBoardPayView;
    private View tvBalanceView;

    @UiThread
    public PayWayBoard_ViewBinding(PayWayBoard target){
        // The activity form binds against the window's decor view, so the content view must
        // already be set when this runs.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public PayWayBoard_ViewBinding(final PayWayBoard target, View source){
        this.target = target;

        View view;
        // mTvTransparentView is declared as View, so this assignment needs no cast, unlike the
        // typed fields below.
        view = Utils.findRequiredView(source,R.id.tv_transparentView,"field 'mTvTransparentView' and method 'onViewClicked'");
        target.mTvTransparentView = view;
        tvTransparentViewView = view;
        // ButterKnife's DebouncingOnClickListener instances share one enabled flag that is
        // re-enabled on the next main-thread pass, so a second tap on any bound view in the same
        // frame is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {    // 一种可以防止由于快速点击产生的多次时间集的方式
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source,R.id.ll_close_boardPay,"field 'mLlCloseBoardPay' and method 'onViewClicked'");
        // castView throws with the given description if the view in the layout is not a
        // LinearLayout.
        target.mLlCloseBoardPay = Utils.castView(view,R.id.ll_close_boardPay,"field 'mLlCloseBoardPay'",LinearLayout.class);
        llCloseBoardPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The title and amount labels are fields only; they get no click listener.
        target.mTvTitleBoardPay = Utils.findRequiredViewAsType(source,R.id.tv_title_boardPay,"field 'mTvTitleBoardPay'",TextView.class);
        target.mTvBoardPayMoney = Utils.findRequiredViewAsType(source,R.id.tv_board_pay_money,"field 'mTvBoardPayMoney'",TextView.class);

        // The balance row is a LinearLayout, although the field name starts with mTv.
        view = Utils.findRequiredView(source,R.id.ll_board_way_balance,"field 'mTvBoardWayBalance' and method 'onViewClicked'");
        target.mTvBoardWayBalance = Utils.castView(view, R.id.ll_board_way_balance, "field 'mTvBoardWayBalance'",LinearLayout.class);
        llBoardWayBalanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        view = Utils.findRequiredView(source,R.id.tv_board_way_wxpay,"field 'mTvBoardWayWxpay' and method 'onViewClicked'");
        target.mTvBoardWayWxpay = Utils.castView(view,R.id.tv_board_way_wxpay,"field 'mTvBoardWayWxpay'",LinearLayout.class);
        tvBoardWayWxpayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source,R.id.tv_board_way_alipay,"field 'mTvBoardWayAlipay' and method 'onViewClicked'");
        target.mTvBoardWayAlipay = Utils.castView(view,R.id.tv_board_way_alipay,"field 'mTvBoardWayAlipay'",LinearLayout.class);
        tvBoardWayAlipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Taps on the pay button also pass through the shared debounce, which protects against a
        // double submit within one frame.
        view = Utils.findRequiredView(source,R.id.btn_board_pay,"field 'mBtnBoardPay' and method 'onViewClicked'");
        target.mBtnBoardPay = Utils.castView(view,R.id.btn_board_pay,"field 'mBtnBoardPay'",TextView.class);
        btnBoardPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The container has no listener; PayWayBoard only animates it and toggles its visibility.
        target.mBoardPayContainer = Utils.findRequiredViewAsType(source,R.id.board_pay_container,"field 'mBoardPayContainer'",LinearLayout.class);

        view = Utils.findRequiredView(source,R.id.tv_balance,"field 'mTvBalance' and method 'onViewClicked'");
        target.mTvBalance = Utils.castView(view,R.id.tv_balance,"field 'mTvBalance'",TextView.class);
        tvBalanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The three radio icons are looked up as ImageView; radioButtonState reads and writes
        // their tags.
        target.mIvRadiobtnBalance = Utils.findRequiredViewAsType(source,R.id.iv_radiobtn_balance,"field 'mIvRadiobtnBalance'",ImageView.class);
        target.mIvRadiobtnWxpay = Utils.findRequiredViewAsType(source,R.id.iv_radiobtn_wxpay,"field 'mIvRadiobtnWxpay'",ImageView.class);
        target.mIvRadiobtnAlipay = Utils.findRequiredViewAsType(source,R.id.iv_radiobtn_alipay,"field 'mIvRadiobtnAlipay'",ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local variable and the field is cleared first, so a second
        // unbind call throws instead of running twice.
        PayWayBoard target = this.target;
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the target's fields drops its references to the views; any use of them after
        // unbind throws NullPointerException.
        target.mTvTransparentView = null;
        target.mLlCloseBoardPay = null;
        target.mTvTitleBoardPay = null;
        target.mTvBoardPayMoney = null;
        target.mTvBoardWayBalance = null;
        target.mTvBoardWayWxpay = null;
        target.mTvBoardWayAlipay = null;
        target.mBtnBoardPay = null;
        target.mBoardPayContainer = null;
        target.mTvBalance = null;
        target.mIvRadiobtnBalance = null;
        target.mIvRadiobtnWxpay = null;
        target.mIvRadiobtnAlipay = null;

        // Detaching each listener releases the anonymous classes, which hold a reference to the
        // target activity.
        tvTransparentViewView.setOnClickListener(null);
        tvTransparentViewView = null;

        llCloseBoardPayView.setOnClickListener(null);
        llCloseBoardPayView = null;

        llBoardWayBalanceView.setOnClickListener(null);
        llBoardWayBalanceView = null;

        tvBoardWayWxpayView.setOnClickListener(null);
        tvBoardWayWxpayView = null;

        tvBoardWayAlipayView.setOnClickListener(null);
        tvBoardWayAlipayView = null;

        btnBoardPayView.setOnClickListener(null);
        btnBoardPayView = null;

        tvBalanceView.setOnClickListener(null);
        tvBalanceView = null;
    }
}
