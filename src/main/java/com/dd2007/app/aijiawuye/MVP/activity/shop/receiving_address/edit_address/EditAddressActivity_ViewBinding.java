/*
 * Binds the edit address layout to EditAddressActivity in the Butter Knife manner. The constructor
 * finds each view by id under the given root, casts it to the field's type and assigns it to the
 * activity. The five clickable views get a DebouncingOnClickListener that forwards to the single
 * onViewClicked, which switches on the view id. unbind nulls every field, detaches those listeners
 * and then calls the base unbind; a second call throws IllegalStateException.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.receiving_address.edit_address;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class EditAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditAddressActivity target;

  /**
   * References kept only so unbind can remove the click listeners it set.
   */
  private View telephoneBookView;
  private View areaLayoutView;
  private View labelLayoutView;
  private View deleteAddressView;
  private View btnSaveView;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Uses the window's decor view as the root, so every id must exist somewhere in the inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.telephoneBook, "field 'telephoneBook' and method 'onViewClicked'");
    target.telephoneBook = Utils.castView(view, R.id.telephoneBook, "field 'telephoneBook'", ImageView.class);
    telephoneBookView = view;
    // The debouncing listener drops rapid repeated clicks before they reach onViewClicked, which
    // also guards the save button against double submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.areaLayout, "field 'areaLayout' and method 'onViewClicked'");
    target.areaLayout = Utils.castView(view, R.id.areaLayout, "field 'areaLayout'", LinearLayout.class);
    areaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.labelLayout, "field 'labelLayout' and method 'onViewClicked'");
    target.labelLayout = Utils.castView(view, R.id.labelLayout, "field 'labelLayout'", LinearLayout.class);
    labelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteAddress, "field 'deleteAddress' and method 'onViewClicked'");
    target.deleteAddress = Utils.castView(view, R.id.deleteAddress, "field 'deleteAddress'", LinearLayout.class);
    deleteAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler, so they are looked up and cast in one call.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.tv_areaName, "field 'tvAreaName'", TextView.class);
    target.edtDetailsAddress = Utils.findRequiredViewAsType(source, R.id.edt_detailsAddress, "field 'edtDetailsAddress'", EditText.class);
    target.tvAddressTag = Utils.findRequiredViewAsType(source, R.id.tv_addressTag, "field 'tvAddressTag'", TextView.class);
    target.switchDefaultAddress = Utils.findRequiredViewAsType(source, R.id.switch_defaultAddress, "field 'switchDefaultAddress'", Switch.class);
  }

  @Override
  public void unbind() {
    EditAddressActivity target = this.target;
    // A second unbind has no target left and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call is detected by the check above.
    this.target = null;

    target.telephoneBook = null;
    target.areaLayout = null;
    target.labelLayout = null;
    target.deleteAddress = null;
    target.btnSave = null;
    target.edtName = null;
    target.edtMobile = null;
    target.tvAreaName = null;
    target.edtDetailsAddress = null;
    target.tvAddressTag = null;
    target.switchDefaultAddress = null;

    // Listeners are removed so the views no longer hold the activity through them.
    telephoneBookView.setOnClickListener(null);
    telephoneBookView = null;
    areaLayoutView.setOnClickListener(null);
    areaLayoutView = null;
    labelLayoutView.setOnClickListener(null);
    labelLayoutView = null;
    deleteAddressView.setOnClickListener(null);
    deleteAddressView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    // Base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
