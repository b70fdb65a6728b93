/*
 * Binds BookTypeActivity's six view fields from a root view and routes clicks on five views to
 * onViewClicked through debouncing listeners. It keeps each clickable view so unbind can detach
 * the listeners and null every field, after which the instance cannot be reused.
 */
package com.valrinix.jizhang.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrinix.jizhang.R;
import com.valrinix.jizhang.utils.RiseNumberTextView;

public class BookTypeActivity_ViewBinding implements Unbinder {
  private BookTypeActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View view7f09043a;

  private View view7f0900a7;

  private View view7f0900aa;

  private View view7f09010c;

  private View view7f0903db;

  public BookTypeActivity_ViewBinding(BookTypeActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public BookTypeActivity_ViewBinding(final BookTypeActivity target, View source) {
    this.target = target;

    View view;
    // txt_type_tab is both the txt_zb field and a click source; the description string is only
    // used in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.txt_type_tab, "field 'txt_zb' and method 'onViewClicked'");
    target.txt_zb = Utils.castView(view, R.id.txt_type_tab, "field 'txt_zb'", TextView.class);
    view7f09043a = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so the dialogs are not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.rvRroperty = Utils.findRequiredViewAsType(source, R.id.list_recycle_view, "field 'rvRroperty'", RecyclerView.class);
    // The expenditure view must really be a RiseNumberTextView, otherwise the cast fails during
    // binding.
    target.txtMonthExpenditure = Utils.findRequiredViewAsType(source, R.id.txt_month_expenditure, "field 'txtMonthExpenditure'", RiseNumberTextView.class);
    target.txtMonthIncome = Utils.findRequiredViewAsType(source, R.id.txt_month_income, "field 'txtMonthIncome'", TextView.class);
    target.txtMonthBalance = Utils.findRequiredViewAsType(source, R.id.txt_month_balance, "field 'txtMonthBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view7f0900a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_calendar, "method 'onViewClicked'");
    view7f0900aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_time, "method 'onViewClicked'");
    view7f09010c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    view7f0903db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookTypeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_zb = null;
    target.txt_time = null;
    target.rvRroperty = null;
    target.txtMonthExpenditure = null;
    target.txtMonthIncome = null;
    target.txtMonthBalance = null;

    // Detaching the listeners stops the views from keeping the unbound activity reachable.
    view7f09043a.setOnClickListener(null);
    view7f09043a = null;
    view7f0900a7.setOnClickListener(null);
    view7f0900a7 = null;
    view7f0900aa.setOnClickListener(null);
    view7f0900aa = null;
    view7f09010c.setOnClickListener(null);
    view7f09010c = null;
    view7f0903db.setOnClickListener(null);
    view7f0903db = null;
  }
}
