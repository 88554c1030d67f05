package com.dd2007.app.aijiawuye.MVP.activity.one_card.balance_turn_out;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

/**
 * Connects the activity's view fields to the inflated layout and routes clicks on the card row and
 * the submit button to onViewClicked; unbind later releases all of them. Each required lookup
 * fails at bind time if the id is missing or the view has the wrong type, rather than leaving a
 * null field.
 */
public class BalanceTurnOutActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BalanceTurnOutActivity target;

  private View layoutTurnOutCardView;

  private View btnTurnOutView;

  @UiThread
  public BalanceTurnOutActivity_ViewBinding(BalanceTurnOutActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceTurnOutActivity_ViewBinding(final BalanceTurnOutActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'cardNumber'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_turn_out_card, "field 'layoutTurnOutCard' and method 'onViewClicked'");
    target.layoutTurnOutCard = Utils.castView(view, R.id.layout_turn_out_card, "field 'layoutTurnOutCard'", FrameLayout.class);
    // Kept so that unbind can detach this listener; both view references are held only for that.
    layoutTurnOutCardView = view;
    // The debouncing listener drops clicks that follow too quickly after one already handled, so a
    // double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.turnOutMoney = Utils.findRequiredViewAsType(source, R.id.turn_out_money, "field 'turnOutMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_turn_out, "field 'btnTurnOut' and method 'onViewClicked'");
    target.btnTurnOut = Utils.castView(view, R.id.btn_turn_out, "field 'btnTurnOut'", TextView.class);
    btnTurnOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivArrayRight = Utils.findRequiredViewAsType(source, R.id.iv_array_right, "field 'ivArrayRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    BalanceTurnOutActivity target = this.target;
    // A second unbind call fails here because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardNumber = null;
    target.balance = null;
    target.layoutTurnOutCard = null;
    target.turnOutMoney = null;
    target.btnTurnOut = null;
    target.ivArrayRight = null;

    // Listeners are removed so that the views no longer hold references back to the activity.
    layoutTurnOutCardView.setOnClickListener(null);
    layoutTurnOutCardView = null;
    btnTurnOutView.setOnClickListener(null);
    btnTurnOutView = null;

    super.unbind();
  }
}
