/*
 * Fills SaveMoneyAddListActivity's name and detail text fields from views under the given root,
 * which defaults to the window's decor view. Back-image taps go to onViewClicked through a
 * debouncing listener. unbind reverses both, nulling the two fields and removing the listener.
 */
package com.valrinix.jizhang.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrinix.jizhang.R;

public class SaveMoneyAddListActivity_ViewBinding implements Unbinder {
  private SaveMoneyAddListActivity target;

  private View viewImgBack;

  public SaveMoneyAddListActivity_ViewBinding(SaveMoneyAddListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SaveMoneyAddListActivity_ViewBinding(final SaveMoneyAddListActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before target is nulled, so the activity's fields can still be cleared; a
    // second call throws.
    SaveMoneyAddListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDetail = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
