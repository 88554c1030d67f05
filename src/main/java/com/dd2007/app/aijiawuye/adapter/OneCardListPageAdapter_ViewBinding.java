/*
 * Assigns the six card view fields of OneCardListPageAdapter from views found by id under a source
 * view, and clears them in unbind. A second unbind throws IllegalStateException.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;

public class OneCardListPageAdapter_ViewBinding implements Unbinder {
  private OneCardListPageAdapter target;

  @UiThread
  public OneCardListPageAdapter_ViewBinding(OneCardListPageAdapter target, View source) {
    this.target = target;

    // Each lookup is required and typed; a missing view or one of another type fails with the
    // quoted field name in the message.
    target.cardPic = Utils.findRequiredViewAsType(source, R.id.cardPic, "field 'cardPic'", ImageView.class);
    target.cardId = Utils.findRequiredViewAsType(source, R.id.cardId, "field 'cardId'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.prohibit = Utils.findRequiredViewAsType(source, R.id.prohibit, "field 'prohibit'", ImageView.class);
    target.cardType = Utils.findRequiredViewAsType(source, R.id.cardType, "field 'cardType'", TextView.class);
    target.yuan = Utils.findRequiredViewAsType(source, R.id.yuan, "field 'yuan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneCardListPageAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind reaches the check above and
    // throws.
    this.target = null;

    target.cardPic = null;
    target.cardId = null;
    target.balance = null;
    target.prohibit = null;
    target.cardType = null;
    target.yuan = null;
  }
}
