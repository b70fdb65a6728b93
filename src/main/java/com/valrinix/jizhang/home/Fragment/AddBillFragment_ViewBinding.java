/*
 * Assigns the view with id recycleView to the fragment's recyclerView field and clears it on
 * unbind. A second unbind throws IllegalStateException.
 */
package com.valrinix.jizhang.home.Fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrinix.jizhang.R;

public class AddBillFragment_ViewBinding implements Unbinder {
  private AddBillFragment target;

  public AddBillFragment_ViewBinding(AddBillFragment target, View source) {
    this.target = target;

    // This throws if the layout lacks that id or the view there is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddBillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
