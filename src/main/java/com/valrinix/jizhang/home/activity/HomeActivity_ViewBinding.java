/*
 * Wires HomeActivity to its layout. layoutTab is filled from the given root, which defaults to the
 * window's decor view. Each of the five tab views gets a debouncing click listener that passes the
 * tapped view to onViewClicked. Each tab view is also kept in its own field so that unbind can
 * remove its listener later. unbind clears layoutTab and all five listeners, and a second call
 * throws.
 */
package com.valrinix.jizhang.home.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrinix.jizhang.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value here marks the bindings as already cleared.
   */
  private HomeActivity target;

  private View viewTabBookkeep;

  private View viewTabBook;

  private View viewTabDeposit;

  private View viewTabReport;

  private View viewTabMy;

  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layoutTab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tab_bookkeep, "method 'onViewClicked'");
    viewTabBookkeep = view;
    // DebouncingOnClickListener drops any click that arrives before the main thread has run the
    // re-enable step posted by the previous click, so a fast double tap on a tab counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_book, "method 'onViewClicked'");
    viewTabBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_deposit, "method 'onViewClicked'");
    viewTabDeposit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_report, "method 'onViewClicked'");
    viewTabReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_my, "method 'onViewClicked'");
    viewTabMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTab = null;

    // Removing the listeners drops the views' references to these handlers, which capture the
    // activity.
    viewTabBookkeep.setOnClickListener(null);
    viewTabBookkeep = null;
    viewTabBook.setOnClickListener(null);
    viewTabBook = null;
    viewTabDeposit.setOnClickListener(null);
    viewTabDeposit = null;
    viewTabReport.setOnClickListener(null);
    viewTabReport = null;
    viewTabMy.setOnClickListener(null);
    viewTabMy = null;
  }
}
