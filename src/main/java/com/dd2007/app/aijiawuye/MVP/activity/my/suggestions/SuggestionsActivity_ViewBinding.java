/*
 * Wires the feedback screen's views into the activity's fields and routes taps on the commit
 * button to the activity's onClick through a debouncing listener. The button is looked up once and
 * stored both as tv_commit and in its own field. That lets unbind detach the listener before
 * clearing every reference and deferring to the parent binding. When no source view is given,
 * views are resolved against the window's decor view.
 */
package com.dd2007.app.aijiawuye.MVP.activity.my.suggestions;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class SuggestionsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SuggestionsActivity target;

  /**
   * Kept so unbind can remove the click listener installed below.
   */
  private View view7f090726;

  @UiThread
  public SuggestionsActivity_ViewBinding(SuggestionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestionsActivity_ViewBinding(final SuggestionsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edtv_inputSuggestions, "field 'mEditText'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.photoRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEditTextPhone = Utils.findRequiredViewAsType(source, R.id.edtv_phoneNum, "field 'mEditTextPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_commit, "field 'tv_commit' and method 'onClick'");
    target.tv_commit = Utils.castView(view, R.id.tv_btn_commit, "field 'tv_commit'", TextView.class);
    view7f090726 = view;
    // Butter Knife's debouncing listener ignores a click that follows too closely on the previous
    // one, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuggestionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mRecyclerView = null;
    target.mEditTextPhone = null;
    target.tv_commit = null;

    view7f090726.setOnClickListener(null);
    view7f090726 = null;

    super.unbind();
  }
}
