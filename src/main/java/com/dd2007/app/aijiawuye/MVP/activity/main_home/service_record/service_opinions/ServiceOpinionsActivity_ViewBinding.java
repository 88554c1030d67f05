/*
 * Fills the activity's view fields by looking each one up by id under a root view, and sets them
 * back to null on unbind. The one-argument constructor uses the window's decor view as that root.
 * Each lookup requires the view to exist with the stated type; otherwise it fails with an
 * exception that names the field. unbind may run only once per binding.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.service_record.service_opinions;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class ServiceOpinionsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private ServiceOpinionsActivity target;

  @UiThread
  public ServiceOpinionsActivity_ViewBinding(ServiceOpinionsActivity target) {
    // The decor view is the window's top view, so every id in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceOpinionsActivity_ViewBinding(ServiceOpinionsActivity target, View source) {
    // The superclass binds its own fields first, from the same source view.
    super(target, source);

    this.target = target;

    // The quoted field name appears in the exception message when the id is missing or the view
    // has the wrong type.
    target.tvEvaluateNo = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_no, "field 'tvEvaluateNo'", TextView.class);
    target.tvEvaluateContant = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_contant, "field 'tvEvaluateContant'", TextView.class);
    target.tvEvaluateTime = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_time, "field 'tvEvaluateTime'", TextView.class);
    target.ratSatisfied = Utils.findRequiredViewAsType(source, R.id.rat_satisfied, "field 'ratSatisfied'", RatingBar.class);
    target.edtEvaluate = Utils.findRequiredViewAsType(source, R.id.edt_evaluate, "field 'edtEvaluate'", EditText.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.ratServiceAttitude = Utils.findRequiredViewAsType(source, R.id.rat_serviceAttitude, "field 'ratServiceAttitude'", RatingBar.class);
    target.ratMaintenanceQuality = Utils.findRequiredViewAsType(source, R.id.rat_maintenanceQuality, "field 'ratMaintenanceQuality'", RatingBar.class);
    target.ratCleaning = Utils.findRequiredViewAsType(source, R.id.rat_cleaning, "field 'ratCleaning'", RatingBar.class);
    target.ratTimelyManner = Utils.findRequiredViewAsType(source, R.id.rat_timelyManner, "field 'ratTimelyManner'", RatingBar.class);
  }

  @Override
  public void unbind() {
    ServiceOpinionsActivity target = this.target;
    // A second unbind fails here instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing fields means any later unbind call sees the cleared
    // state.
    this.target = null;

    target.tvEvaluateNo = null;
    target.tvEvaluateContant = null;
    target.tvEvaluateTime = null;
    target.ratSatisfied = null;
    target.edtEvaluate = null;
    target.tvEvaluate = null;
    target.ratServiceAttitude = null;
    target.ratMaintenanceQuality = null;
    target.ratCleaning = null;
    target.ratTimelyManner = null;

    // The superclass fields are cleared after this class's own fields.
    super.unbind();
  }
}
