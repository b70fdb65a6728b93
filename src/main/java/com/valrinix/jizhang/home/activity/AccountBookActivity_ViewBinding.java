/*
 * Connects AccountBookActivity's annotated fields to their views by id and sends img_back clicks
 * to onViewClicked. unbind undoes both links.
 */
package com.valrinix.jizhang.home.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrinix.jizhang.R;

public class AccountBookActivity_ViewBinding implements Unbinder {
  private AccountBookActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view2131296423;

  public AccountBookActivity_ViewBinding(AccountBookActivity target) {
    // Searches the activity's whole decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public AccountBookActivity_ViewBinding(final AccountBookActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the message names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_report, "field 'recyclerView'", RecyclerView.class);
    target.rlExpress = Utils.findRequiredViewAsType(source, R.id.rlExpress, "field 'rlExpress'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296423 = view;
    // Repeated rapid clicks are dropped, so one quick double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AccountBookActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rlExpress = null;

    view2131296423.setOnClickListener(null);
    view2131296423 = null;
  }
}
