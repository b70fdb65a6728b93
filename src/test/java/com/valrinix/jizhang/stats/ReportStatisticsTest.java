/*
 * Checks the report tab's pie chart, monthly or weekday bar chart and category rows against bills
 * posted to the server. open logs in, seeds seven bills spread over today, another day this month
 * and a week in another month, opens the tab and waits for the charts. shows polls both charts
 * until they match, then asserts so a failure prints what was shown. The tests switch income, week
 * and picked periods, follow a category row and the bill screen, reload after an added bill, and
 * send an unknown token to login.
 */
package com.valrinix.jizhang.stats;

import static org.junit.Assert.*;

import android.app.*;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.*;
import com.valrinix.jizhang.*;
import com.google.gson.Gson;
import com.valrinix.jizhang.home.bean.AddBillEventBean;
import com.valrinix.jizhang.login.activity.LoginActivity;
import com.valrinix.jizhang.login.bean.UserInfo;
import com.valrinix.jizhang.utils.UserInfoService;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.*;

import java.time.*;
import java.util.*;
import java.util.function.Consumer;
import java.util.stream.*;

public class ReportStatisticsTest extends AppTest {
    private final LocalDate today = LocalDate.now();
    // a day of this month outside this week; a week inside another month of this year
    private final LocalDate other = today.withDayOfMonth(today.getDayOfMonth() > 7 ? 1 : 28);
    /**
     * other is the 1st when today is past the 7th and the 28th otherwise, for example the 1st on
     * the 15th and the 28th on the 3rd. m2 is the previous month, or February in January, so it
     * stays in this year.
     */
    private final int m = today.getMonthValue(), m2 = m == 1 ? 2 : m - 1;
    /**
     * The Monday of the 10th's ISO week falls between the 4th and the 10th, so that week stays
     * inside m2; if the 10th is a Thursday, mon is the 7th and mon.plusDays(2) is Wednesday the
     * 9th.
     */
    private final LocalDate mon = LocalDate.of(today.getYear(), m2, 10).with(DayOfWeek.MONDAY);
    /**
     * Expense bars: this month 30 + 60 + 10 = 100, and m2 50 + 20 = 70.
     */
    private final Map<String, Float> spent = Map.of(m + "月", 100f, m2 + "月", 70f);
    /**
     * DayOfWeek ordinals start at Monday = 0, matching 一; today's expenses 30 + 60 = 90 fall on
     * today's weekday bar.
     */
    private final Map<String, Float> week = Map.of("周" + "一二三四五六日".charAt(today.getDayOfWeek().ordinal()), 90f);
    private Activity home;
    private View v;

    private static void bill(int amount, int costStats, String tag, LocalDate day) throws Exception {
        // Every seeded bill is in book 1 at 10:00 on its day.
        post("bill/save", Map.of("amount", amount, "costStats", costStats, "imgTag", tag, "createTime", day + " 10:00:00", "accountBookType", 1));
    }

    /** Of a day's bills, the newest is listed first. */
    private void open(String phone) throws Exception {
        home = login(phone);
        bill(30, 2, "餐饮", today);
        bill(60, 2, "交通", today);
        bill(300, 1, "工资", today);
        bill(10, 2, "交通", other);
        bill(50, 2, "购物", mon);
        bill(200, 1, "工资", mon);
        bill(20, 2, "餐饮", mon.plusDays(2));
        v = home.getWindow().getDecorView();
        click(v, R.id.tab_report);
        // This month's expenses by category: 交通 60 + 10 = 70 and 餐饮 30.
        shows("[交通=70.0, 餐饮=30.0]", spent);
    }

    private PieChart pie() {
        return v.findViewById(R.id.pie_chart);
    }

    private String slices() {
        // Slices in data-set order, each as label=value, with the float printed by Float.toString.
        return pie().getData().getDataSet().getValues().stream().map(e -> e.getLabel() + "=" + e.getY()).toList().toString();
    }

    private Map<String, Float> bars() {
        BarChart b = v.findViewById(R.id.record_barchart);
        var x = b.getXAxis();
        // Bars are keyed by their x-axis label, such as m + "月"; toMap throws if two bars format
        // to the same label.
        return b.getData().getDataSetByIndex(0).getValues().stream().collect(Collectors.toMap(e -> x.getValueFormatter().getFormattedValue(e.getX(), x), e -> e.getY()));
    }

    private void shows(String pie, Map<String, Float> bars) {
        // The finally asserts also run if waitUntil throws, so a failure reports the charts'
        // actual contents.
        try {
            waitUntil(() -> pie().getData() != null && ((BarChart) v.findViewById(R.id.record_barchart)).getData() != null
                    && slices().equals(pie) && bars().equals(bars));
        } finally {
            assertEquals(pie, slices());
            assertEquals(bars, bars());
        }
    }

    private static List<String> rows(View r) {
        RecyclerView rv = r.findViewById(R.id.recycler_report);
        rv.measure(0, 0);
        // Lays the list out at its own measured size so its rows exist as child views for texts.
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        return texts(rv);
    }

    private void pick(Consumer<Dialog> set) {
        // txt_time_tab_two opens the period picker; the caller sets the picker and the helper
        // confirms it.
        click(v, R.id.txt_time_tab_two);
        Dialog d = ShadowDialog.getLatestDialog();
        set.accept(d);
        d.findViewById(R.id.tv_sure).performClick();
    }

    @Test
    public void monthByCategoryIncomeAndPickedMonth() throws Exception {
        open("13950000001");
        // The share is 70 / 100 = 70.00%, and 交通 has two bills, today's 60 and the 10 on other.
        assertEquals(List.of("交通", "2笔", "70.00%", "70.00", "餐饮", "1笔", "30.00%", "30.00"), rows(v));
        assertEquals(List.of("交通", "餐饮"), texts(v.findViewById(R.id.legend_layout_main)));

        click(v, R.id.rb_two);
        // Income bars: this month 300, and m2 200 from the bill on mon.
        Map<String, Float> income = Map.of(m + "月", 300f, m2 + "月", 200f);
        shows("[工资=300.0]", income);
        assertEquals(List.of("工资", "1笔", "100.00%", "300.00"), rows(v));
        // Picking m2 changes the pie to that month, while the bars still cover the whole year.
        pick(d -> ((NumberPicker) d.findViewById(R.id.np_month)).setValue(m2));
        shows("[工资=200.0]", income);

        click(v, R.id.tab_my);
        click(v, R.id.layout_two);
        // Pointing v at the bill screen makes shows read that screen's charts.
        v = next(home).getWindow().getDecorView(); // 我的 → 账单
        shows("[交通=70.0, 餐饮=30.0]", spent);
    }

    @Test
    public void weekByWeekdayAndPickedWeek() throws Exception {
        open("13950000002");
        click(v, R.id.rb_week);
        // The 10 on other lies outside this week, so 交通 shows only today's 60.
        shows("[交通=60.0, 餐饮=30.0]", week);
        // DatePicker months start at 0, hence m2 - 1.
        pick(d -> ((DatePicker) d.findViewById(R.id.date_picker)).updateDate(mon.getYear(), m2 - 1, mon.getDayOfMonth()));
        // mon's week holds 50 of 购物 on Monday and 20 of 餐饮 on Wednesday; the 200 income is left
        // out because the view shows expenses.
        shows("[餐饮=20.0, 购物=50.0]", Map.of("周三", 20f, "周一", 50f));
        // another month picked: the week tab then shows that month's week, here empty
        click(v, R.id.rb_month);
        // No bills were posted for last year, so both charts come back empty.
        pick(d -> ((NumberPicker) d.findViewById(R.id.np_year)).setValue(today.getYear() - 1));
        shows("[]", Map.of());
        click(v, R.id.rb_week);
        shows("[]", Map.of());
    }

    @Test
    public void commaDecimalLocaleCharts() throws Exception {
        Locale.setDefault(Locale.GERMANY);
        // open alone is the test: its chart checks must pass with the default locale set to
        // German.
        open("13950000006");
    }

    @Test
    public void sliceShowsItAndRowOpensCategoryBills() throws Exception {
        open("13950000003");
        // A point 2 px right of the centre and a quarter of the height down, which the test
        // expects to hit the 交通 slice.
        float x = pie().getWidth() / 2f + 2, y = pie().getHeight() / 4f;
        for (int a : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) pie().dispatchTouchEvent(MotionEvent.obtain(0, 0, a, x, y, 0));
        assertEquals("交通:70.0", ((TextView) v.findViewById(R.id.txt_percentage)).getText().toString());

        // Lays the rows out so that child 0 exists to be clicked.
        rows(v);
        ((ViewGroup) v.findViewById(R.id.recycler_report)).getChildAt(0).performClick();
        View r = next(home).getWindow().getDecorView();
        waitUntil(() -> rows(r).size() > 1);
        String t = today.toString().replace('-', '.') + ",交通,-60.00,", o = other.toString().replace('-', '.') + ",交通,-10.00,";
        // The newer bill is listed first, so today's row leads only when other is earlier than
        // today.
        assertEquals("返回,交通," + (other.isBefore(today) ? t + o : o + t) + "没有更多了~", String.join(",", texts(r)));
    }

    @Test
    public void billAddedElsewhereReloads() throws Exception {
        open("13950000004");
        click(v, R.id.rb_week);
        shows("[交通=60.0, 餐饮=30.0]", week);
        // Back on the month tab, the bars cover the year again, as the check below expects.
        click(v, R.id.rb_month); // the bars cover the year again
        bill(15, 2, "医疗", today);
        // Posting the event stands for a bill added on another screen and makes the report reload.
        EventBus.getDefault().post(new AddBillEventBean(true));
        // categories in the order of their newest bill: 交通's is on `other` when that is still to come
        shows(other.isBefore(today) ? "[医疗=15.0, 交通=70.0, 餐饮=30.0]" : "[交通=70.0, 医疗=15.0, 餐饮=30.0]", Map.of(m + "月", 115f, m2 + "月", 70f));
    }

    @Test
    public void unknownTokenSendsToLogin() {
        home = login("13950000005");
        // Replaces the stored user with one whose token the server does not know.
        new UserInfoService().updateCurrentUserInfo(new Gson().fromJson("{\"id\":1,\"token\":\"unknown\"}", UserInfo.class));
        click(home.getWindow().getDecorView(), R.id.tab_report);
        waitUntil(() -> "请重新登录~~".equals(ShadowToast.getTextOfLatestToast()));
        // With no month loaded, this tap starts LoginActivity.
        click(home.getWindow().getDecorView(), R.id.rb_month); // with no month loaded
        assertTrue(next(home) instanceof LoginActivity);
    }
}
