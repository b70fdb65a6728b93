/*
 * Connects AddBillActivity to its layout. The constructor finds the type radio group, the amount
 * and remark inputs and the date text, and stores them in the activity's fields. It also makes
 * taps on the date text and the save button call the activity's onViewClicked. Views are looked up
 * under the given root, which the one-argument form takes from the window's decor view. unbind
 * runs once, when the activity no longer needs its views, and clears those fields and listeners.
 */
package com.valrinix.jizhang.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrinix.jizhang.R;

public class AddBillActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private AddBillActivity target;

  private View viewTxtDate;

  private View viewBtnSave;

  public AddBillActivity_ViewBinding(AddBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddBillActivity_ViewBinding(final AddBillActivity target, View source) {
    this.target = target;

    View view;
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.editAmount = Utils.findRequiredViewAsType(source, R.id.edit_amount, "field 'editAmount'", EditText.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
    // txt_date is looked up a second time here because it is both a bound field and a click
    // target.
    view = Utils.findRequiredView(source, R.id.txt_date, "method 'onViewClicked'");
    viewTxtDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgType = null;
    target.editAmount = null;
    target.txtDate = null;
    target.editRemark = null;

    viewTxtDate.setOnClickListener(null);
    viewTxtDate = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
