/*
 * Attaches CalendarActivity's calendar and bill list fields to views found under the given root,
 * which defaults to the window's decor view. Taps on the back image go to onViewClicked through a
 * debouncing listener. unbind clears both fields and the listener, and it throws if run a second
 * time.
 */
package com.valrinix.jizhang.home.activity;

import android.view.View;
import android.widget.CalendarView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrinix.jizhang.R;

public class CalendarActivity_ViewBinding implements Unbinder {
  private CalendarActivity target;

  private View viewImgBack;

  public CalendarActivity_ViewBinding(CalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CalendarActivity_ViewBinding(final CalendarActivity target, View source) {
    this.target = target;

    View view;
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CalendarView.class);
    target.rvBill = Utils.findRequiredViewAsType(source, R.id.list_recycle_view, "field 'rvBill'", RecyclerView.class);
    // Each required lookup throws if the id is absent from the layout, naming the field or method
    // in its message.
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
    CalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.rvBill = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
