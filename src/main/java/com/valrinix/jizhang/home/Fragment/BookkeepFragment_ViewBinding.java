/*
 * Binds BookkeepFragment to its view the same way. list_recycle_view is stored in rvRroperty, and
 * img_calendar, float_button and img_say each forward debounced clicks to onViewClicked. There is
 * no time tab here, so layout_time_tab is never looked up.
 */
package com.valrinix.jizhang.home.Fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrinix.jizhang.R;

public class BookkeepFragment_ViewBinding implements Unbinder {
  private BookkeepFragment target;

  private View viewImgCalendar;

  private View viewFloatButton;

  private View viewImgSay;

  public BookkeepFragment_ViewBinding(final BookkeepFragment target, View source) {
    this.target = target;

    View view;
    // This is the only bound field, and a layout without list_recycle_view makes this constructor
    // throw.
    target.rvRroperty = Utils.findRequiredViewAsType(source, R.id.list_recycle_view, "field 'rvRroperty'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_calendar, "method 'onViewClicked'");
    viewImgCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.float_button, "method 'onViewClicked'");
    viewFloatButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_say, "method 'onViewClicked'");
    viewImgSay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookkeepFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // touching views that were already released.
    this.target = null;

    target.rvRroperty = null;

    viewImgCalendar.setOnClickListener(null);
    viewImgCalendar = null;
    viewFloatButton.setOnClickListener(null);
    viewFloatButton = null;
    viewImgSay.setOnClickListener(null);
    viewImgSay = null;
  }
}
