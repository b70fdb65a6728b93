/*
 * Binds the category editor's name field and wires its back text and save button to the activity's
 * onViewClicked through debouncing listeners. Each view is found under the given root and must
 * exist. unbind clears the field and the listeners, and may be called only once.
 */
package com.valrinix.jizhang.home.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrinix.jizhang.R;

public class TypeEditActivity_ViewBinding implements Unbinder {
  private TypeEditActivity target;

  private View viewTvBack;

  private View viewBtnSave;

  public TypeEditActivity_ViewBinding(TypeEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TypeEditActivity_ViewBinding(final TypeEditActivity target, View source) {
    this.target = target;

    View view;
    // Throws if edit_name is missing or is not an EditText; the description string appears in that
    // error.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewTvBack = view;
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
    // Reads target into a local before nulling the field, so editName can still be cleared after
    // the once-only guard has marked the binding as cleared.
    TypeEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;

    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
