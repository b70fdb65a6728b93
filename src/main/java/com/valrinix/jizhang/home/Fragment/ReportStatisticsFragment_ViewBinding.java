/*
 * Connects ReportStatisticsFragment's pie and bar charts, scroll view, text labels, report list
 * and legend layout to their layout ids. Clicks on the second time tab text, the month, week, one
 * and two radio buttons and the time tab layout all go to the single onViewClicked method, which
 * receives the clicked view. Each click target is kept in a field so unbind() can remove its
 * listener, and unbind() also nulls every bound fragment field. Binding must happen once per view
 * tree, and a second unbind() throws IllegalStateException.
 */
package com.valrinix.jizhang.home.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.valrinix.jizhang.MyScrollView;
import com.valrinix.jizhang.R;

public class ReportStatisticsFragment_ViewBinding implements Unbinder {
  private ReportStatisticsFragment target;

  /**
   * These six references are held only so unbind() can clear their click listeners.
   */
  private View viewTxtTimeTabTwo;
  private View viewRbMonth;
  private View viewRbOne;
  private View viewRbTwo;
  private View viewRbWeek;
  private View viewLayoutTimeTab;

  public ReportStatisticsFragment_ViewBinding(final ReportStatisticsFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id, or a view of another class, throws while the
    // fragment's view is being bound, naming the field in the message.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'mChart'", PieChart.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.txtTimeTab = Utils.findRequiredViewAsType(source, R.id.txt_time_tab, "field 'txtTimeTab'", TextView.class);
    target.txtTimeTabTir = Utils.findRequiredViewAsType(source, R.id.txt_time_tab_tir, "field 'txtTimeTabTir'", TextView.class);
    target.recyclerReport = Utils.findRequiredViewAsType(source, R.id.recycler_report, "field 'recyclerReport'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.record_barchart, "field 'mBarChart'", BarChart.class);
    target.txtPercentage = Utils.findRequiredViewAsType(source, R.id.txt_percentage, "field 'txtPercentage'", TextView.class);
    target.txtMonthExpenditure = Utils.findRequiredViewAsType(source, R.id.txt_month_expenditure, "field 'txtMonthExpenditure'", TextView.class);
    target.txtMonthIncome = Utils.findRequiredViewAsType(source, R.id.txt_month_income, "field 'txtMonthIncome'", TextView.class);
    target.txtMonthBalance = Utils.findRequiredViewAsType(source, R.id.txt_month_balance, "field 'txtMonthBalance'", TextView.class);
    target.txtMonthAverage = Utils.findRequiredViewAsType(source, R.id.txt_month_average, "field 'txtMonthAverage'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // txt_time_tab_two is both a field and a click target, so it is looked up once and then cast.
    // The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.txt_time_tab_two, "field 'txtTimeTabTwo' and method 'onViewClicked'");
    target.txtTimeTabTwo = Utils.castView(view, R.id.txt_time_tab_two, "field 'txtTimeTabTwo'", TextView.class);
    viewTxtTimeTabTwo = view;
    // DebouncingOnClickListener collapses clicks arriving together into one, so a quick double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.legend_layout_main = Utils.findRequiredViewAsType(source, R.id.legend_layout_main, "field 'legend_layout_main'", LinearLayout.class);
    // The radio buttons and the time tab layout have no fragment field; they are only click
    // targets, each forwarding the clicked view p0.
    view = Utils.findRequiredView(source, R.id.rb_month, "method 'onViewClicked'");
    viewRbMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_one, "method 'onViewClicked'");
    viewRbOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_two, "method 'onViewClicked'");
    viewRbTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_week, "method 'onViewClicked'");
    viewRbWeek = view;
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
  }

  @Override
  public void unbind() {
    // The target is taken into a local and the field nulled first, so a repeat call fails the null
    // check and throws.
    ReportStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the fragment's references to the old view tree.
    target.mChart = null;
    target.scrollView = null;
    target.txtTimeTab = null;
    target.txtTimeTabTir = null;
    target.recyclerReport = null;
    target.tvTitle = null;
    target.mBarChart = null;
    target.txtPercentage = null;
    target.txtMonthExpenditure = null;
    target.txtMonthIncome = null;
    target.txtMonthBalance = null;
    target.txtMonthAverage = null;
    target.tvPrice = null;
    target.txtTimeTabTwo = null;
    target.legend_layout_main = null;

    // Removing the listeners cuts the link from each view back to the fragment through the
    // listener objects, before the saved views are dropped.
    viewTxtTimeTabTwo.setOnClickListener(null);
    viewTxtTimeTabTwo = null;
    viewRbMonth.setOnClickListener(null);
    viewRbMonth = null;
    viewRbOne.setOnClickListener(null);
    viewRbOne = null;
    viewRbTwo.setOnClickListener(null);
    viewRbTwo = null;
    viewRbWeek.setOnClickListener(null);
    viewRbWeek = null;
    viewLayoutTimeTab.setOnClickListener(null);
    viewLayoutTimeTab = null;
  }
}
