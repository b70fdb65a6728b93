/*
 * Binds DepositActivity's views in the ButterKnife style. The constructor finds the recycler view
 * and the back button under a source view, stores the recycler in the activity, and sends
 * back-button clicks to onViewClicked through a debouncing listener. unbind reverses this once,
 * and a second call throws.
 */
package com.valrinix.jizhang.home.deposit.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrinix.jizhang.R;

public class DepositActivity_ViewBinding implements Unbinder {
  private DepositActivity target;

  private View viewImgBack;

  /**
   * Searches the window's decor view, so the layout must already be set or the required lookups
   * throw.
   */
  public DepositActivity_ViewBinding(DepositActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DepositActivity_ViewBinding(final DepositActivity target, View source) {
    this.target = target;

    View view;
    target.rvRroperty = Utils.findRequiredViewAsType(source, R.id.list_recycle_view, "field 'rvRroperty'", RecyclerView.class);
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
    DepositActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRroperty = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
