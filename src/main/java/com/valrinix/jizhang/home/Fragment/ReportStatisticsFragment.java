/*
 * Shows income and expense statistics for one month or one week. It draws a pie chart and a
 * category list for the chosen period, and a bar chart that groups bills by month across the year
 * or by weekday across the week. initEventAndData resolves the login token and user id, then asks
 * AccountPresenter for two bill lists: fetchAccountList for the pie range and fetchAccountListTwo
 * for the bar range. getAccountListSuccess and getAccountListTwoSuccess cache those lists and
 * redraw. The shared fields showDay and type pick which cache and which amount each redraw uses,
 * and onViewClicked resets the ranges and either reuses the caches or fetches again.
 */
package com.valrinix.jizhang.home.Fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrinix.jizhang.MyScrollView;
import com.valrinix.jizhang.PieChartUtils;
import com.valrinix.jizhang.R;
import com.valrinix.jizhang.common.Constants;
import com.valrinix.jizhang.home.activity.BookClassifyActivity;
import com.valrinix.jizhang.home.adapter.ReportStatisticsAdapter;
import com.valrinix.jizhang.home.bean.AddBillEventBean;
import com.valrinix.jizhang.home.bean.BarReportBean;
import com.valrinix.jizhang.home.bean.bill.BillListInfo;
import com.valrinix.jizhang.home.bean.book.AccountStaBean;
import com.valrinix.jizhang.home.bean.book.BookTypeListInfo;
import com.valrinix.jizhang.home.bean.book.BudgetInfoBean;
import com.valrinix.jizhang.home.contract.AccountContract;
import com.valrinix.jizhang.home.present.AccountPresenter;
import com.valrinix.jizhang.login.activity.LoginActivity;
import com.valrinix.jizhang.login.bean.UserInfo;
import com.valrinix.jizhang.utils.SharePreferenceUtils;
import com.valrinix.jizhang.utils.TimeUtil;
import com.valrinix.jizhang.utils.UserInfoService;
import com.valrinix.jizhang.widget.TimeSelectDialog;
import com.base.module.base.BaseFragment;
import com.base.module.http.bean.HttpError;
import com.base.module.http.bean.HttpResponse;
import com.base.module.utils.StringUtils;
import com.base.module.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 周月收支统计
 */
public class ReportStatisticsFragment extends BaseFragment<AccountPresenter> implements AccountContract.ITabView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.pie_chart)
    PieChart mChart;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.txt_time_tab)
    TextView txtTimeTab;
    @BindView(R.id.txt_time_tab_tir)
    TextView txtTimeTabTir;
    @BindView(R.id.recycler_report)
    RecyclerView recyclerReport;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.record_barchart)
    BarChart mBarChart;
    @BindView(R.id.txt_percentage)
    TextView txtPercentage;
    @BindView(R.id.txt_month_expenditure)
    TextView txtMonthExpenditure;
    @BindView(R.id.txt_month_income)
    TextView txtMonthIncome;
    @BindView(R.id.txt_month_balance)
    TextView txtMonthBalance;
    @BindView(R.id.txt_month_average)
    TextView txtMonthAverage;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.txt_time_tab_two)
    TextView txtTimeTabTwo;
    @BindView(R.id.legend_layout_main)
    LinearLayout legend_layout_main;

    private ReportStatisticsAdapter reportStatisticsAdapter;
    /**
     * Query range strings. startTime and endTime bound the pie and list fetch. barStartTime and
     * barEndTime bound the bar fetch, which covers the whole year in month mode and the same week
     * in week mode.
     */
    private String startTime, endTime, barStartTime, barEndTime;
    /**
     * Cache of the last month-mode pie response, redrawn without a fetch when the month tab or a
     * type tab is tapped.
     */
    private List<BillListInfo> listTimeInfo = new ArrayList<>();
    /**
     * Month-mode bar buckets, one per month number found in the year's bills, rebuilt on each bar
     * response.
     */
    private List<BarReportBean> barNewMonthList = new ArrayList<>();
    /**
     * True after the week tab and false after the month tab. It is read when a response arrives,
     * so it decides which cache a response fills, whichever mode made the request.
     */
    private boolean showDay;
    /**
     * month is 1-based (Calendar.MONTH + 1). calendarDay is the day whose week the week tab shows.
     */
    private int year, month, calendarDay;
    /**
     * monthDay is the zero-padded month. day is the "MM-dd~MM-dd" range label, which onItemClick
     * later splits on "~".
     */
    private String monthDay, day;
    private Calendar calendar = Calendar.getInstance();
    private UserInfo userInfo;
    private UserInfoService userInfoService;
    private String userToken;
    /**
     * Totals recomputed from scratch by every pieChartValue call. The expenditure total also picks
     * the percentage branch there.
     */
    private double monthIncome = 0;
    private double monthExpenditure = 0;
    /**
     * Reset to zero when a new date is picked.
     */
    private double monthBarIncome = 0;
    private double monthBarExpenditure = 0;
    private int userID;
    /**
     * Raw bar-range list from the last bar response. Month mode writes parsed month numbers back
     * into its items.
     */
    private List<BillListInfo> listTimeBarInfo;
    /**
     * Week-mode pie cache. An empty list makes the week and type tabs fetch again instead of
     * redrawing.
     */
    private List<BillListInfo> listTimeWeekInfo = new ArrayList<>();
    /**
     * Week-mode bar buckets keyed by weekday number. Emptied when a new month is picked, so the
     * week tab refetches.
     */
    private List<BarReportBean> barNewWeekList = new ArrayList<>();
    private Gson gson = new Gson();
    /**
     * Starts at expenditure. rb_one sets 2 and rb_two sets 1, and every redraw passes it on as
     * costStats.
     */
    private int type = 2;// 1、收入， 2、支出
    /**
     * At least one integer digit and exactly two decimals: 0.5 formats as "0.50". The decimal point
     * stays a dot in every locale, since the text is parsed back with Float.valueOf.
     */
    private DecimalFormat df = new DecimalFormat("#####0.00", DecimalFormatSymbols.getInstance(Locale.US));


    public static Fragment newInstance() {
        // The arguments Bundle is empty. The fragment takes its period from the current date, not
        // from arguments.
        Fragment fragment = new ReportStatisticsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.report_statistics_layout_two;
    }

    @Override
    protected void initEventAndData() {
        //验证token
        userInfoService = new UserInfoService();
        userInfo = userInfoService.getCurrentUserInfo();
        presenter = new AccountPresenter(this);
        EventBus.getDefault().register(this);
        // A stored user counts only with a non-empty token and a non-zero id. The token and id are
        // then copied into the global Constants fields that later requests read.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getToken()) && userInfo.getId() != 0) {
            Constants.APP_LOGIN_TOKEN = userInfo.getToken();
            Constants.APP_LOGIN_ID = userInfo.getId();
        } else {
            // Fallback source: a JSON copy of the user kept under "jz_user" in shared preferences.
            // It is parsed with Gson and written back as the current user.
            String userInfoStr = (String) SharePreferenceUtils.get(getContext(), "jz_user", "");
            if (!TextUtils.isEmpty(userInfoStr)) {
                userInfo = gson.fromJson(userInfoStr, UserInfo.class);
                Constants.APP_LOGIN_TOKEN = userInfo.getToken();
                Constants.APP_LOGIN_ID = userInfo.getId();
                //修改本地token
                userInfoService.updateCurrentUserInfo(userInfo);
            }
        }
        // Read from Constants after both branches. If neither source had a user, these keep
        // whatever Constants already held.
        userToken = Constants.APP_LOGIN_TOKEN;
        userID = Constants.APP_LOGIN_ID;
        reportStatisticsAdapter = new ReportStatisticsAdapter(null);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        // Pads single-digit months, so 3 becomes "03" and 11 stays "11". The range label and the
        // month title need the two-digit form.
        monthDay = month >= 10 ? String.valueOf(month) : "0" + month;
        calendarDay = calendar.get(Calendar.DAY_OF_MONTH);
        txtTimeTab.setText(year + "-" + monthDay);
        txtTimeTabTwo.setText(year + "年" + monthDay + "月");
        // The last day in the range label is picked by month number, and for February by leap year.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = monthDay + "-01~" + monthDay + "-31";
                break;
            case 2:
                // February uses GregorianCalendar.isLeapYear on the selected year, so a leap year
                // gives "02-01~02-29" and any other year gives "02-01~02-28".
                day = monthDay + "-01~" + monthDay + (new GregorianCalendar().isLeapYear(year) ? "-29" : "-28");
                break;
            default:
                day = monthDay + "-01~" + monthDay + "-30";
                break;
        }
        txtTimeTabTir.setText(day);
        // In month mode the bar chart covers January 1 to December 31 of the selected year, so it
        // can show one bar per month.
        barStartTime = year + "-" + "01" + "-" + "01";
        barEndTime = year + "-" + "12" + "-" + "31 23:59:59";
        // The month is not zero-padded here: March gives year + "-3-01". The end is day 31 plus
        // end-of-day time for every month.
        startTime = year + "-" + month + "-" + "01";
        endTime = year + "-" + month + "-" + "31 23:59:59";
        // Both requests go out together and may answer in either order. Each callback redraws only
        // its own chart.
        presenter.fetchAccountListTwo(userToken, barStartTime, barEndTime);
        updateTime(startTime, endTime);
    }

    /**
     * Only issues the pie-range fetch. The result comes back through getAccountListSuccess, which
     * picks its cache by showDay.
     */
    private void updateTime(String startTime, String endTime) {
        presenter.fetchAccountList(userToken, startTime, endTime);
    }

    /**
     * 初始化柱状图,costStats：1、收入， 2、支出
     */
    private void initBarChart(final List<BarReportBean> barNewList, int costStats) {
        String colorStr;
        // Expenditure gets one color and every other value gets the other. The same color is used
        // for the bars and their value text.
        if (costStats == 2) {
            colorStr = "#ffDE6B68";
        } else {
            colorStr = "#d9529AF8";
        }
        mBarChart.setNoDataText("没有数据哦");
        mBarChart.setScaleEnabled(false);// 是否进行x轴y轴同时缩放
        mBarChart.setDoubleTapToZoomEnabled(false);
        mBarChart.setExtraOffsets(0, 0, 0, 10); // 视图(柱图)的边距
        mBarChart.getXAxis().setDrawGridLines(false);  // 设置是否显示x轴上的竖线
        mBarChart.getDescription().setEnabled(false);  // 设置描述文字是否显示
        mBarChart.getLegend().setEnabled(false);
        mBarChart.animateXY(1000, 1000);

        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);// 设置X轴的位置（默认在上面）
        // The x axis runs from -0.5 to the bucket count. With 3 buckets it spans -0.5..3, the bars
        // sit at x = 0, 1 and 2, and the first bar has half a slot of room on its left.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(barNewList.size());
        xAxis.setTextColor(Color.parseColor("#ffBABABA"));// 设置字体颜色
        xAxis.setAxisLineColor(Color.parseColor("#ffBABABA"));// 设置坐标轴颜色
        xAxis.setTextSize(10f);  // 设置字体大小
        // The label count equals the bucket count, and a granularity of 1 keeps labels on whole x
        // values, so each label lines up with a bar.
        mBarChart.setVisibleXRange(0, barNewList.size());// 设置x轴自定义个数
        xAxis.setLabelCount(barNewList.size()); // 设置X轴刻度显示个数(数据量不多，个数多了的话不好看)
        xAxis.setGranularity(1f);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The float is cast to int, which truncates toward zero. Positions at or past the
                // list size get an empty label.
                int pos = (int) value;
                String dayStr = "";
                if (pos < barNewList.size()) {
                    if (showDay) {
                        // Weekday numbers 1 to 7 map to Monday through Sunday. Any other number
                        // leaves the label empty.
                        switch (barNewList.get(pos).getBarWeek()) {
                            case 1:
                                dayStr = "周一";
                                break;
                            case 2:
                                dayStr = "周二";
                                break;
                            case 3:
                                dayStr = "周三";
                                break;
                            case 4:
                                dayStr = "周四";
                                break;
                            case 5:
                                dayStr = "周五";
                                break;
                            case 6:
                                dayStr = "周六";
                                break;
                            case 7:
                                dayStr = "周日";
                                break;
                        }
                    } else {
                        // Month mode labels each bar with its bucket's month number followed by 月.
                        dayStr = barNewList.get(pos).getBarMonth() + "月";
                    }
                }
                return dayStr;
            }
        });
        xAxis.setYOffset(5);  //设置文字距轴线的高度


        // 隐藏右边 的坐标轴
        mBarChart.getAxisRight().setEnabled(false);
        // 获取左边的坐标轴
        YAxis axisLeft = mBarChart.getAxisLeft();
        axisLeft.setAxisMinimum(0f);// 保证Y轴从0开始，不然会上移一点
        axisLeft.setTextColor(Color.parseColor("#ffBABABA"));// 设置字体颜色
        axisLeft.setAxisLineColor(Color.parseColor("#ffBABABA"));// 设置坐标轴颜色
        axisLeft.setTextSize(10f);

        // One entry per list item at x = i, using income when costStats is 1 and expenditure
        // otherwise.
        List<BarEntry> entryList = new ArrayList<>();
        for (int i = 0; i < barNewList.size(); i++) {
            double money = 0.0;
            if (costStats == 1) {
                money = barNewList.get(i).getBarMonthIncome();
            } else {
                money = barNewList.get(i).getBarMonthExpenditure();
            }
            // The bar height is the chosen amount cast to float. The bucket's index in the list
            // becomes its x position.
            entryList.add(new BarEntry(i, (float) money));
        }
        BarDataSet barDataSet = new BarDataSet(entryList, "");
        barDataSet.setValueTextColor(Color.parseColor(colorStr));
        barDataSet.setValueTextSize(10f);
        barDataSet.setColor(Color.parseColor(colorStr));
        BarData barData = new BarData(barDataSet);
        // Each bar fills 0.3 of its one-unit x slot.
        barData.setBarWidth(0.3f);
        mBarChart.setData(barData);
        mBarChart.invalidate();
    }

    //饼状图及分类列表数据，支出或者是收入,1、收入， 2、支出
    private void pieChartValue(List<BillListInfo> listInfo, int costStats) {
        // The totals are reset before summing. Any costStats other than 1 is counted as
        // expenditure.
        monthIncome = 0;
        monthExpenditure = 0;
        for (int i = 0; i < listInfo.size(); i++) {
            if (listInfo.get(i).getCostStats() == 1) {
                monthIncome += listInfo.get(i).getAmount();
            } else {
                monthExpenditure += listInfo.get(i).getAmount();
            }
        }
        if (costStats == 2) {
            // Shows the chosen type's total rounded half up to two decimals through BigDecimal.
            // doubleValue drops trailing zeros, so 12.5 shows as "12.5" and 12.345 shows as
            // "12.35".
            tvPrice.setText("支出：" + new BigDecimal((float) monthExpenditure).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        } else {
            tvPrice.setText("收入：" + new BigDecimal((float) monthIncome).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        }
        //饼图
        ArrayList<PieChartBeanValue> beanList = new ArrayList<>();
        //图表列表
        List<BillListInfo> arrayList = new ArrayList<>();
        // Copies only the category fields of bills whose costStats matches the chosen type.
        // typeMonth adds up their amounts, giving the denominator for the shares.
        List<BillListInfo> onlyOneList = new ArrayList<>();
        float typeMonth = 0;
        for (int i = 0; i < listInfo.size(); i++) {
            if (costStats == listInfo.get(i).getCostStats()) {
                typeMonth += listInfo.get(i).getAmount();
                BillListInfo info = new BillListInfo();
                info.setImgTag(listInfo.get(i).getImgTag());
                info.setCostType(listInfo.get(i).getCostType());
                info.setCostStats(listInfo.get(i).getCostStats());
                info.setImgIconTag(listInfo.get(i).getImgIconTag());
                onlyOneList.add(info);
            }
        }
        // One entry per imgTag remains after this, keeping the first occurrence in list order.
        onlyOneList = removeDuplicate(onlyOneList);
        String color = null;
        String imgTag = "";
        String imgIconTag = "";
        int costType = 0;
        // Each category rescans the whole list for bills with the same imgTag and costStats.
        // monthData sums their amounts, num counts them, and color ends as the last match's color.
        for (int i = 0; i < onlyOneList.size(); i++) {
            float monthData = 0;
            int num = 0;
            for (int j = 0; j < listInfo.size(); j++) {
                if (onlyOneList.get(i).getImgTag().equals(listInfo.get(j).getImgTag()) && onlyOneList.get(i).getCostStats() == listInfo.get(j).getCostStats()) {
                    imgTag = onlyOneList.get(i).getImgTag();
                    // A positive costType is used for the row. Otherwise a non-empty icon tag is
                    // used and costType is set to 0.
                    if (onlyOneList.get(i).getCostType() > 0) {
                        costType = onlyOneList.get(i).getCostType();
                    } else if (StringUtils.isNotEmpty(onlyOneList.get(i).getImgIconTag())) {
                        imgIconTag = onlyOneList.get(i).getImgIconTag();
                        costType = 0;
                    }
                    monthData += listInfo.get(j).getAmount();
                    color = listInfo.get(j).getColor();
                    num += 1;
                }
            }
            // The share is the category amount over typeMonth times 100, formatted with df and
            // parsed back to two decimals. For example, 30 out of 120 gives 25.00.
            if (monthExpenditure > 0) {
                float percentage = Float.valueOf(df.format(monthData / typeMonth * 100));
                beanList.add(new PieChartBeanValue(imgTag, df.format(monthData), percentage, Color.parseColor(color)));
            } else {
                float percentage = Float.valueOf(df.format(100 * monthData));
                beanList.add(new PieChartBeanValue(imgTag, df.format(monthData), percentage, Color.parseColor(color)));
            }
            // Each row carries the category sum as its amount, the type total in
            // dayExpenditureMoney, and the bill count in consumeNum.
            BillListInfo info = new BillListInfo();
            info.setImgTag(imgTag);
            info.setAmount(monthData);
            info.setCostStats(costStats);
            info.setCostType(costType);
            info.setImgIconTag(imgIconTag);
            info.setDayExpenditureMoney(typeMonth);
            info.setColor(color);
            info.setConsumeNum(num);
            arrayList.add(info);
        }

        // The layout manager and adapter are attached on every call. replaceData then swaps in the
        // new rows.
        recyclerReport.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerReport.setAdapter(reportStatisticsAdapter);
        reportStatisticsAdapter.replaceData(arrayList);
        reportStatisticsAdapter.notifyDataSetChanged();
        // Marks the end of loading and disables load-more, because the rows come from one response
        // and are not paged.
        reportStatisticsAdapter.loadMoreEnd(false);
        reportStatisticsAdapter.setEnableLoadMore(false);// 取消上滑加载更多
        reportStatisticsAdapter.setOnItemClickListener(this);
        //图表
        float[] moneyList = new float[beanList.size()];
        String[] nameList = new String[beanList.size()];
        int[] infoColorList = new int[beanList.size()];
        // 初始化图表
        for (int i = 0; i < beanList.size(); i++) {
            infoColorList[i] = beanList.get(i).getColor();
            moneyList[i] = Float.valueOf(beanList.get(i).getPrice());
            nameList[i] = beanList.get(i).getName();
        }
        //饼图
        PieChartUtils.initPieChart(getContext(), legend_layout_main, mChart, infoColorList, moneyList, nameList);
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                PieEntry pieEntry = (PieEntry) e;
                // Tapping a slice shows its label and value in the percentage text.
                txtPercentage.setText(pieEntry.getLabel() + ":" + pieEntry.getY());
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    // 去除集合中重复项
    public static List<BillListInfo> removeDuplicate(List<BillListInfo> list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if ((list.get(i).getImgTag()).equals(list.get(j).getImgTag())) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    @Override
    public void getAccountListFailed(int errorCode) {
        // Only error code 10010 is acted on: a toast, then LoginActivity is opened. Any other code
        // is ignored.
        if (errorCode == 10010) {
            ToastUtil.shortShow(getContext(), "请重新登录~~");
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    @Override
    public void getAccountListSuccess(List<BillListInfo> listInfo) {
        // The response goes to the week or month cache by showDay at arrival time. An empty
        // response becomes a new list, and the rows are cleared before pieChartValue redraws with
        // zero totals.
        if (showDay) {
            listTimeWeekInfo = listInfo;
            if (listTimeWeekInfo.isEmpty()) {
                listTimeWeekInfo = new ArrayList<>();
                //清空图表选项
                reportStatisticsAdapter.replaceData(listTimeWeekInfo);
            }
            pieChartValue(listTimeWeekInfo, type);
        } else {
            listTimeInfo = listInfo;
            if (listTimeInfo.isEmpty()) {
                listTimeInfo = new ArrayList<>();
                //清空图表选项
                reportStatisticsAdapter.replaceData(listTimeInfo);
            }
            pieChartValue(listTimeInfo, type);
        }
    }

    @Override
    public void getAccountBudgetSuccess(BudgetInfoBean budgetInfoBean) {

    }

    @Override
    public void getAccountBudgetFailed() {

    }

    @Override
    public void getAccountListTwoFailed() {

    }

    @Override
    public void getAccountListTwoSuccess(List<BillListInfo> listInfo) {
        // Groups the bar-range bills into buckets by weekday in week mode or by month otherwise,
        // sorts them, and draws the bars. Each bucket keeps income and expenditure apart, so a
        // type switch can redraw from it.
        listTimeBarInfo = listInfo;
        if (listTimeBarInfo.isEmpty()) {
            listTimeBarInfo = new ArrayList<>();
        }
        /**
         * 设置柱形图数据
         START
         */
        if (showDay) {
            // Linear bucket search by weekday number. A bill adds its amount to the matching
            // bucket's income or expenditure. For example, expenditures of 5 and 2.5 on weekday 3
            // give one bucket with expenditure 7.5.
            barNewWeekList = new ArrayList<>();
            for (BillListInfo billInfo : listTimeBarInfo) {
                boolean found = false;
                for (BarReportBean barReportBean : barNewWeekList) {
                    if (barReportBean.getBarWeek() == billInfo.getWeek()) {
                        found = true;
                        if (billInfo.getCostStats() == 1) {
                            barReportBean.setBarMonthIncome(barReportBean.getBarMonthIncome() + billInfo.getAmount());
                        } else {
                            barReportBean.setBarMonthExpenditure(barReportBean.getBarMonthExpenditure() + billInfo.getAmount());
                        }
                    }
                }
                //添加新的一天
                if (!found) {
                    BarReportBean barReportBean = new BarReportBean();
                    if (billInfo.getCostStats() == 1) {
                        // Only a bucket's first amount is rounded half up to two decimals. Amounts
                        // added to an existing bucket above are summed unrounded.
                        barReportBean.setBarMonthIncome(new BigDecimal(billInfo.getAmount()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                    } else {
                        barReportBean.setBarMonthExpenditure(new BigDecimal(billInfo.getAmount()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                    }
                    barReportBean.setBarWeek(billInfo.getWeek());
                    barNewWeekList.add(barReportBean);
                }
            }
            // 将数据按降序重新排列
            Collections.sort(barNewWeekList, new Comparator<BarReportBean>() {
                @Override
                public int compare(BarReportBean arg0, BarReportBean arg1) {
                    int i = arg0.getBarWeek() - arg1.getBarWeek();
                    if (i > 0) {
                        return -1;
                    } else if (i < 0) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });
            initBarChart(barNewWeekList, type);
        } else {
            barNewMonthList = new ArrayList<>();
            for (int i = 0; i < listTimeBarInfo.size(); i++) {
                // The month is the second dot-separated part of createTime, so createTime needs at
                // least one dot. A leading zero is skipped: "03" gives 3 and "11" gives 11.
                String monthStr = (listTimeBarInfo.get(i).getCreateTime()).split("\\.")[1];
                int month = 0;
                if (Integer.parseInt(monthStr.substring(0, 1)) > 0) {
                    month = Integer.parseInt(monthStr);
                } else {
                    month = Integer.parseInt(monthStr.substring(1, 2));
                }
                listTimeBarInfo.get(i).setMonth(month);
            }
            // Same grouping as week mode, keyed by the parsed month. No amount is rounded here.
            for (BillListInfo billInfo : listTimeBarInfo) {
                boolean found = false;
                for (BarReportBean barReportBean : barNewMonthList) {
                    if (barReportBean.getBarMonth() == billInfo.getMonth()) {
                        found = true;
                        if (billInfo.getCostStats() == 1) {
                            barReportBean.setBarMonthIncome(barReportBean.getBarMonthIncome() + billInfo.getAmount());
                        } else {
                            barReportBean.setBarMonthExpenditure(barReportBean.getBarMonthExpenditure() + billInfo.getAmount());
                        }
                    }
                }
                //添加新的月
                if (!found) {
                    BarReportBean barReportBean = new BarReportBean();
                    if (billInfo.getCostStats() == 1) {
                        barReportBean.setBarMonthIncome(billInfo.getAmount());
                    } else {
                        barReportBean.setBarMonthExpenditure(billInfo.getAmount());
                    }
                    barReportBean.setBarMonth(billInfo.getMonth());
                    barNewMonthList.add(barReportBean);
                }
            }
            // 将数据按降序重新排列
            Collections.sort(barNewMonthList, new Comparator<BarReportBean>() {
                @Override
                public int compare(BarReportBean arg0, BarReportBean arg1) {
                    int i = arg0.getBarMonth() - arg1.getBarMonth();
                    if (i > 0) {
                        return -1;
                    } else if (i < 0) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });
            initBarChart(barNewMonthList, type);
        }
    }

    /**
     * recyclerView的item点击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Builds the detail range from the range label. Splitting "03-01~03-31" on "~" gives a
        // start of year + "-03-01" and an end of year + "-03-31 23:59:59", which are sent to
        // BookClassifyActivity with the row's imgTag. An empty label opens nothing.
        BillListInfo listInfo = (BillListInfo) adapter.getItem(position);
        String startDay = "";
        String endDay = "";
        String imgTag = listInfo.getImgTag();
        if (!TextUtils.isEmpty(txtTimeTabTir.getText())) {
            String weekStr = txtTimeTabTir.getText().toString();
            String[] str = weekStr.split("~");
            startDay = str[0];
            endDay = str[1] + " 23:59:59";
            startActivity(new Intent(getContext(), BookClassifyActivity.class)
                    .putExtra("startTime", year + "-" + startDay)
                    .putExtra("endTime", year + "-" + endDay)
                    .putExtra("imgTag", imgTag));
        }
    }

    @Override
    public void getSaveAccountSuccess() {

    }

    @Override
    public void getSaveAccountFailed() {

    }

    @Override
    public void getUpdateAccountSuccess() {

    }

    @Override
    public void getUpdateAccountFailed() {

    }

    @Override
    public void getDelAccountSuccess() {

    }

    @Override
    public void getDelAccountFailed() {

    }

    @Override
    public void getAccountStaFailed() {

    }

    @Override
    public void getAccountStaSuccess(AccountStaBean accountStaBean) {

    }

    @Override
    public void getBookTypeListSuccess(List<BookTypeListInfo> bookTypeListInfos) {

    }

    @Override
    public void getAccountTypeEditSuccess() {

    }

    @Override
    public void getAccountTypeEditFailed() {

    }

    @Override
    public void getBookTypeEditSuccess() {

    }

    @Override
    public void getBookTypeEditFailed() {

    }

    @OnClick({R.id.rb_month, R.id.rb_one, R.id.rb_two, R.id.rb_week, R.id.layout_time_tab, R.id.txt_time_tab_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_month://按月统计
                // The month tab rebuilds the labels and ranges for the selected month and redraws
                // from the month caches without fetching. Caches that were never filled draw
                // nothing.
                showDay = false;
                tvTitle.setText("月收支统计图");
                // The ternary mixes an int and a String, and the trailing + "" turns either result
                // into a String: 4 gives "04" and 12 gives "12".
                String monthStr = (month >= 10 ? month : "0" + month) + "";
                txtTimeTabTwo.setText(year + "年" + monthStr + "月");
                switch (month) {
                    case 1:
                    case 3:
                    case 5:
                    case 7:
                    case 8:
                    case 10:
                    case 12:
                        day = monthStr + "-01~" + monthStr + "-31";
                        break;
                    case 2:
                        day = monthStr + "-01~" + monthStr + (new GregorianCalendar().isLeapYear(year) ? "-29" : "-28");
                        break;
                    default:
                        day = monthStr + "-01~" + monthStr + "-30";
                        break;
                }
                txtTimeTabTir.setText(day);
                // As in initEventAndData, the month here is unpadded and the end day is always 31.
                startTime = year + "-" + month + "-01";
                endTime = year + "-" + month + "-31 23:59:59";
                barStartTime = year + "-01-01";
                barEndTime = year + "-12-31 23:59:59";
                pieChartValue(listTimeInfo, type);
                initBarChart(barNewMonthList, type);
                break;
            case R.id.rb_one://支出类型
                // Logs a tap event to Umeng analytics before switching the type.
                MobclickAgent.onEvent(getContext(), "click_rb_one");
                type = 2;
                // In week mode, an empty cache means nothing is loaded for the current week, so a
                // fetch is made and its callback draws. Otherwise the chart is redrawn from the
                // cache. Month mode always redraws from its caches.
                if (showDay) {
                    if (listTimeWeekInfo.isEmpty()) {
                        updateTime(startTime, endTime);
                    } else {
                        pieChartValue(listTimeWeekInfo, type);
                    }
                    if (barNewWeekList.isEmpty()) {
                        presenter.fetchAccountListTwo(userToken, barStartTime, barEndTime);
                    } else {
                        initBarChart(barNewWeekList, type);
                    }
                } else {
                    initBarChart(barNewMonthList, type);
                    pieChartValue(listTimeInfo, type);
                }
                break;
            case R.id.rb_two://收入类型
                MobclickAgent.onEvent(getContext(), "click_rb_two");
                type = 1;
                if (showDay) {
                    if (listTimeWeekInfo.isEmpty()) {
                        updateTime(startTime, endTime);
                    } else {
                        pieChartValue(listTimeWeekInfo, type);
                    }
                    if (barNewWeekList.isEmpty()) {
                        presenter.fetchAccountListTwo(userToken, barStartTime, barEndTime);
                    } else {
                        initBarChart(barNewWeekList, type);
                    }
                } else {
                    initBarChart(barNewMonthList, type);
                    pieChartValue(listTimeInfo, type);
                }
                break;
            case R.id.rb_week://按周统计
                showDay = true;
                tvTitle.setText("周收支统计图");
                txtTimeTabTwo.setText(year + "年");
                // TimeUtil finds the first and last days of the week that holds
                // year-month-calendarDay. The end gets an end-of-day time, and the label shows
                // both ends in month-day form.
                startTime = TimeUtil.getFirstDayOfWeek(year + "-" + month + "-" + calendarDay, TimeUtil.dateFormatYMD, TimeUtil.dateFormatYMD);
                endTime = TimeUtil.getLastDayOfWeek(year + "-" + month + "-" + calendarDay, TimeUtil.dateFormatYMD, TimeUtil.dateFormatYMD) + " 23:59:59";
                txtTimeTabTir.setText(TimeUtil.formatDate(startTime, TimeUtil.dateFormatYMD, TimeUtil.dateFormatM_D) + "~" + TimeUtil.formatDate(endTime, TimeUtil.dateFormatYMDHMS, TimeUtil.dateFormatM_D));
                // Week data is loaded once, and again after another month is picked. Later taps on
                // the tab redraw from the cache of the week chosen before.
                if (listTimeWeekInfo.isEmpty()) {
                    updateTime(startTime, endTime);
                } else {
                    pieChartValue(listTimeWeekInfo, type);
                }
                // The bar range shrinks to this week, so the bar fetch returns only this week's
                // bills, which are grouped by weekday.
                barStartTime = startTime;
                barEndTime = endTime;
                if (barNewWeekList.isEmpty()) {
                    presenter.fetchAccountListTwo(userToken, barStartTime, barEndTime);
                } else {
                    initBarChart(barNewWeekList, type);
                }
                break;
            case R.id.layout_time_tab://时间选择
            case R.id.txt_time_tab_two://时间选择
                MobclickAgent.onEvent(getContext(), "click_report_time");
                // Opens the picker at the current year and month, with showDay passed on. The
                // callback below applies the chosen date.
                new TimeSelectDialog(getActivity(), year, month, 0, showDay, new TimeSelectDialog.DetailInterFace() {
                    @Override
                    public void selectTime(int mYear, int mMonth, int mDay) {
                        // year and month change before the branch, so the labels and ranges below
                        // use the new date. The percentage text returns to its default.
                        year = mYear;
                        month = mMonth;
                        String mMonthStr = (mMonth >= 10 ? mMonth : "0" + mMonth) + "";
                        txtTimeTab.setText(mYear + "-" + mMonthStr);
                        txtPercentage.setText("支出比例");
                        if (showDay) {
                            // In week mode the chosen day becomes calendarDay, and both ranges
                            // become that day's week.
                            calendarDay = mDay;
                            txtTimeTabTwo.setText(year + "年");
                            startTime = TimeUtil.getFirstDayOfWeek(mYear + "-" + mMonth + "-" + mDay, TimeUtil.dateFormatYMD, TimeUtil.dateFormatYMD);
                            endTime = TimeUtil.getLastDayOfWeek(mYear + "-" + mMonth + "-" + mDay, TimeUtil.dateFormatYMD, TimeUtil.dateFormatYMD) + " 23:59:59";
                            txtTimeTabTir.setText(TimeUtil.formatDate(startTime, TimeUtil.dateFormatYMD, TimeUtil.dateFormatM_D) + "~" + TimeUtil.formatDate(endTime, TimeUtil.dateFormatYMDHMS, TimeUtil.dateFormatM_D));
                            barStartTime = startTime;
                            barEndTime = endTime;
                        } else {
                            txtTimeTabTwo.setText(year + "年" + mMonthStr + "月");
                            switch (month) {
                                case 1:
                                case 3:
                                case 5:
                                case 7:
                                case 8:
                                case 10:
                                case 12:
                                    day = mMonthStr + "-01~" + mMonthStr + "-31";
                                    break;
                                case 2:
                                    day = mMonthStr + "-01~" + mMonthStr + (new GregorianCalendar().isLeapYear(year) ? "-29" : "-28");
                                    break;
                                default:
                                    day = mMonthStr + "-01~" + mMonthStr + "-30";
                                    break;
                            }
                            txtTimeTabTir.setText(day);
                            // Here the month is zero-padded, unlike the ranges built on start and
                            // by the month tab.
                            startTime = mYear + "-" + mMonthStr + "-" + "01";
                            endTime = mYear + "-" + mMonthStr + "-" + "31 23:59:59";
                            barStartTime = year + "-" + "01" + "-" + "01";
                            barEndTime = year + "-" + "12" + "-" + "31 23:59:59";
                            // The cached week belongs to the month shown before, so the week tab
                            // loads the week of the new month.
                            listTimeWeekInfo = new ArrayList<>();
                            barNewWeekList = new ArrayList<>();
                        }
                        // Resets the running totals before the new data arrives.
                        monthIncome = 0;
                        monthExpenditure = 0;
                        monthBarIncome = 0;
                        monthBarExpenditure = 0;
                        // Both fetches run after every pick in either mode. Their callbacks
                        // overwrite the cache that showDay selects.
                        updateTime(startTime, endTime);
                        presenter.fetchAccountListTwo(userToken, barStartTime, barEndTime);
                    }
                }).show();
                break;
        }
    }

    @Override
    public void requestSuccess(HttpResponse response) {

    }

    @Override
    public void requestFail(HttpError error) {

    }

    @Override
    public void requestTokenInvalid() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(AddBillEventBean addBillEventBean) {
        if (addBillEventBean.isAddTime()) {
            presenter.fetchAccountListTwo(userToken, barStartTime, barEndTime);
            updateTime(startTime, endTime);
        }
    }

    /**
     * Holds one pie slice. name is the category imgTag, price is the df-formatted amount string,
     * percentage is the two-decimal share, and color is the parsed color int.
     */
    public class PieChartBeanValue {
        private String name;// 类型
        private String price;// 成本
        private float percentage;// 百分比
        private int color;// 颜色

        public PieChartBeanValue(String name, String price, float percentage, int color) {
            this.name = name;
            this.price = price;
            this.percentage = percentage;
            this.color = color;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public float getPercentage() {
            return percentage;
        }

        public void setPercentage(float percentage) {
            this.percentage = percentage;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in initEventAndData, so add-bill events stop reaching this
        // fragment once its view is gone.
        EventBus.getDefault().unregister(this);
    }
}
