/*
 * Connects BookkeepFragmentTwo to its inflated view. The constructor resolves each bound view by
 * id and type and stores it in the fragment's field. It wraps each click target in a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind reverses this a single time,
 * nulling the fields and detaching the listeners; a second call throws IllegalStateException.
 */
package com.valrinix.jizhang.home.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrinix.jizhang.R;
import com.valrinix.jizhang.utils.RiseNumberTextView;

/**
 * Binds the six fields of BookkeepFragmentTwo and routes four click targets to its single
 * onViewClicked.
 */
public class BookkeepFragmentTwo_ViewBinding implements Unbinder {
  private BookkeepFragmentTwo target;

  /**
   * The click views are kept so that unbind can remove their listeners after the fragment's fields
   * are cleared.
   */
  private View viewImgCalendar;

  private View viewFloatButton;

  private View viewLayoutTimeTab;

  private View viewImgSay;

  public BookkeepFragmentTwo_ViewBinding(final BookkeepFragmentTwo target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type, naming the field in its message. Layout ids and field types therefore have to match.
    target.recycleViewAddCo = Utils.findRequiredViewAsType(source, R.id.recycleView_add, "field 'recycleViewAddCo'", RecyclerView.class);
    target.txtTimeTab = Utils.findRequiredViewAsType(source, R.id.txt_time_tab, "field 'txtTimeTab'", TextView.class);
    target.txtMonthExpenditure = Utils.findRequiredViewAsType(source, R.id.txt_month_expenditure, "field 'txtMonthExpenditure'", RiseNumberTextView.class);
    target.txtMonthIncome = Utils.findRequiredViewAsType(source, R.id.txt_month_income, "field 'txtMonthIncome'", TextView.class);
    target.txtMonthBalance = Utils.findRequiredViewAsType(source, R.id.txt_month_balance, "field 'txtMonthBalance'", TextView.class);
    target.listRecycleView = Utils.findRequiredViewAsType(source, R.id.list_recycle_view, "field 'listRecycleView'", RecyclerView.class);
    // Click views are looked up without a type check; the description string only appears in the
    // error raised when the id is missing.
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
    view = Utils.findRequiredView(source, R.id.layout_time_tab, "method 'onViewClicked'");
    viewLayoutTimeTab = view;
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
    BookkeepFragmentTwo target = this.target;
    // target doubles as the bound flag: it is nulled first, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleViewAddCo = null;
    target.txtTimeTab = null;
    target.txtMonthExpenditure = null;
    target.txtMonthIncome = null;
    target.txtMonthBalance = null;
    target.listRecycleView = null;

    viewImgCalendar.setOnClickListener(null);
    viewImgCalendar = null;
    viewFloatButton.setOnClickListener(null);
    viewFloatButton = null;
    viewLayoutTimeTab.setOnClickListener(null);
    viewLayoutTimeTab = null;
    viewImgSay.setOnClickListener(null);
    viewImgSay = null;
  }
}
