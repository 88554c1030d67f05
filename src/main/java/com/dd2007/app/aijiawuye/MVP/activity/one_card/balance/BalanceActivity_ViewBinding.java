/*
 * Connects BalanceActivity's four view fields to views found under a given root. Clicks on the
 * balance text and the transfer button are routed to onViewClicked through debouncing listeners.
 * The one-argument constructor uses the window's decor view as that root. unbind clears the fields
 * and detaches both listeners, and it may be called only once.
 */
package com.dd2007.app.aijiawuye.MVP.activity.one_card.balance;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class BalanceActivity_ViewBinding extends BaseActivity_ViewBinding{
    private BalanceActivity target;
    private View balanceView;
    private View btnTurnOutView;

    @UiThread
    public BalanceActivity_ViewBinding(BalanceActivity target) {
        // Uses the whole window as the search root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
        super(target, source);

        this.target = target;

        target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", TextView.class);
        // A missing view throws with the given description instead of leaving the field null.
        View view = Utils.findRequiredView(source, R.id.balance, "field 'balance' and method 'onViewClicked'");
        target.balance = Utils.castView(view, R.id.balance, "field 'balance'", TextView.class);
        // The view is kept so that unbind can remove its listener later.
        this.balanceView = view;
        // The debouncing listener drops repeated taps that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recharge = Utils.findRequiredViewAsType(source, R.id.recharge, "field 'recharge'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_turn_out, "field 'btn_turn_out' and method 'onViewClicked'");
        target.btn_turn_out = Utils.castView(view, R.id.btn_turn_out, "field 'btn_turn_out'", TextView.class);
        this.btnTurnOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    public void unbind() {
        BalanceActivity target = this.target;
        if (target != null) {
            // The target is cleared first, so a second unbind call takes the else branch and
            // throws.
            this.target = null;

            target.cardNumber = null;
            target.balance = null;
            target.recharge = null;
            target.btn_turn_out = null;

            this.balanceView.setOnClickListener(null);
            this.balanceView = null;
            this.btnTurnOutView.setOnClickListener(null);
            this.btnTurnOutView = null;

            super.unbind();
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
