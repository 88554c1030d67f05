/*
 * Connects ConsumerCodeActivity's two annotated view fields to views in its layout and later
 * clears them. The one-argument constructor searches the window's decor view, while the
 * two-argument one accepts any root. The base binding runs first, then each id is looked up, and
 * the lookup fails if a view is missing or has the wrong type.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.consumerCode;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class ConsumerCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ConsumerCodeActivity target;

  @UiThread
  public ConsumerCodeActivity_ViewBinding(ConsumerCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumerCodeActivity_ViewBinding(ConsumerCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvConsumerCode = Utils.findRequiredViewAsType(source, R.id.tv_consumer_code, "field 'tvConsumerCode'", TextView.class);
    target.ivConsumerCode = Utils.findRequiredViewAsType(source, R.id.iv_consumer_code, "field 'ivConsumerCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConsumerCodeActivity target = this.target;
    // Unbinding works once; because target is nulled below, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConsumerCode = null;
    target.ivConsumerCode = null;

    super.unbind();
  }
}
