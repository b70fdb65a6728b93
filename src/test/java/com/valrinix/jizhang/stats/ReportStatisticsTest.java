package com.valrinix.jizhang.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieEntry;
import com.valrinix.jizhang.AppTest;
import com.valrinix.jizhang.R;
import com.valrinix.jizhang.common.Constants;
import com.valrinix.jizhang.home.activity.MyBillActivity;
import com.valrinix.jizhang.home.bean.AddBillEventBean;
import com.valrinix.jizhang.login.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

public class ReportStatisticsTest extends AppTest {
    private final LocalDate today = LocalDate.now();
    // a day of this month outside this week, and a week (Mon..Sun) inside another month of this year
    private final LocalDate other = today.withDayOfMonth(today.getDayOfMonth() > 7 ? 1 : 28);
    private final int m = today.getMonthValue(), m2 = m == 1 ? 2 : m - 1;
    private final LocalDate mon = LocalDate.of(today.getYear(), m2, 10).with(DayOfWeek.MONDAY);
    private final String weekday = today.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.CHINA);
    private Activity a;

    private static void bill(double amount, int costStats, String tag, LocalDate day, int hour) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8091/bill/save").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("token", Constants.APP_LOGIN_TOKEN);
        c.getOutputStream().write(String.format("{\"amount\":%s,\"costStats\":%d,\"imgTag\":\"%s\",\"createTime\":\"%s %02d:00:00\",\"accountBookType\":1}",
                amount, costStats, tag, day, hour).getBytes(StandardCharsets.UTF_8));
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":200"));
    }

    private void open(String phone) throws Exception {
        login(phone);
        bill(60, 2, "交通", today, 12);
        bill(30, 2, "餐饮", today, 8);
        bill(300, 1, "工资", today, 10);
        bill(100, 1, "奖金", today, 9);
        bill(10, 2, "交通", other, 10);
        bill(50, 2, "购物", mon, 10);
        bill(200, 1, "工资", mon, 11);
        bill(20, 2, "餐饮", mon.plusDays(2), 10);
        a = Robolectric.buildActivity(MyBillActivity.class).setup().get();
        waitUntil(() -> pie().getData() != null && bar().getData() != null);
    }

    private PieChart pie() {
        return a.findViewById(R.id.pie_chart);
    }

    private BarChart bar() {
        return a.findViewById(R.id.record_barchart);
    }

    private String slices() {
        List<String> out = new ArrayList<>();
        for (PieEntry e : pie().getData().getDataSet().getValues()) out.add(e.getLabel() + "=" + e.getY());
        return out.toString();
    }

    private String bars() {
        List<String> out = new ArrayList<>();
        for (BarEntry e : bar().getData().getDataSetByIndex(0).getValues())
            out.add(bar().getXAxis().getValueFormatter().getFormattedValue(e.getX(), bar().getXAxis()) + "=" + e.getY());
        return out.toString();
    }

    private String months(int now, int before) {
        String a = m + "月=" + now + ".0", b = m2 + "月=" + before + ".0";
        return "[" + (m > m2 ? a + ", " + b : b + ", " + a) + "]";
    }

    private static List<String> rows(Activity act) {
        RecyclerView rv = act.findViewById(R.id.recycler_report);
        int exactly = View.MeasureSpec.EXACTLY;
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, exactly), View.MeasureSpec.makeMeasureSpec(2000, exactly));
        rv.layout(0, 0, 480, 2000);
        return texts(rv);
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void tap(int id) {
        click(a.getWindow().getDecorView(), id);
    }

    /** Taps id (and with set, picks a time in the dialog); waits until pie and bars are loaded anew. */
    private void reload(int id, Consumer<Dialog> set) {
        Object oldPie = pie().getData(), oldBar = bar().getData();
        tap(id);
        if (set != null) {
            Dialog d = ShadowDialog.getLatestDialog();
            set.accept(d);
            d.findViewById(R.id.tv_sure).performClick();
        }
        waitUntil(() -> pie().getData() != oldPie && bar().getData() != oldBar);
    }

    @Test
    public void monthShowsCategoriesAndBarsIncomeSwitchesAndPickingReloads() throws Exception {
        open("13950000001");
        assertEquals("[交通=70.0, 餐饮=30.0]", slices());
        assertEquals(List.of("交通", "2笔", "70.00%", "70.00", "餐饮", "1笔", "30.00%", "30.00"), rows(a));
        assertEquals(List.of("交通", "餐饮"), texts(a.findViewById(R.id.legend_layout_main)));
        assertEquals("支出：100.0", text(R.id.tv_price));
        assertEquals(months(100, 70), bars());

        tap(R.id.rb_two);
        assertEquals("[工资=300.0, 奖金=100.0]", slices());
        assertEquals(List.of("工资", "1笔", "75.00%", "300.00", "奖金", "1笔", "25.00%", "100.00"), rows(a));
        assertEquals("收入：400.0", text(R.id.tv_price));
        assertEquals(months(400, 200), bars());

        reload(R.id.layout_time_tab, d -> ((NumberPicker) d.findViewById(R.id.np_month)).setValue(m2));
        assertEquals("[工资=200.0]", slices());
        assertEquals(today.getYear() + "年" + String.format("%02d", m2) + "月", text(R.id.txt_time_tab_two));

        // a year without bills empties pie, list, legend and bars
        reload(R.id.layout_time_tab, d -> ((NumberPicker) d.findViewById(R.id.np_year)).setValue(today.getYear() - 1));
        assertEquals("[]", slices());
        assertEquals("[][][]", rows(a) + "" + texts(a.findViewById(R.id.legend_layout_main)) + bars());
    }

    @Test
    public void weekShowsThisWeekByWeekdayAndPickingAnotherWeekReloads() throws Exception {
        open("13950000002");
        reload(R.id.rb_week, null);
        DateTimeFormatter md = DateTimeFormatter.ofPattern("MM-dd");
        assertEquals("[交通=60.0, 餐饮=30.0]", slices());
        assertEquals("[" + weekday + "=90.0]", bars());

        reload(R.id.layout_time_tab, d -> ((DatePicker) d.findViewById(R.id.date_picker)).updateDate(mon.getYear(), m2 - 1, mon.getDayOfMonth() + 3));
        assertEquals("[餐饮=20.0, 购物=50.0]", slices());
        assertEquals("[周三=20.0, 周一=50.0]", bars());
        assertEquals(mon.format(md) + "~" + mon.plusDays(6).format(md), text(R.id.txt_time_tab_tir));
    }

    @Test
    public void tappingSliceShowsItAndRowOpensCategoryBills() throws Exception {
        open("13950000003");
        float x = pie().getWidth() / 2f + 2, y = pie().getHeight() / 4f;
        pie().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        pie().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals("交通:70.0", text(R.id.txt_percentage));

        rows(a);
        ((RecyclerView) a.findViewById(R.id.recycler_report)).getChildAt(0).performClick();
        Activity classify = next(a);
        waitUntil(() -> rows(classify).size() > 1);
        DateTimeFormatter dot = DateTimeFormatter.ofPattern("yyyy.MM.dd");
        String t = today.format(dot) + ",交通,-60.00,", o = other.format(dot) + ",交通,-10.00,";
        assertEquals("返回,交通," + (other.isBefore(today) ? t + o : o + t) + "没有更多了~", String.join(",", texts(classify.getWindow().getDecorView())));
    }

    @Test
    public void addedBillElsewhereReloadsChartsOfTheShownMode() throws Exception {
        open("13950000004");
        // after a visit to week mode, month mode reloads the whole year's bars again
        reload(R.id.rb_week, null);
        tap(R.id.rb_month);
        bill(15, 2, "医疗", today, 13);
        EventBus.getDefault().post(new AddBillEventBean(true));
        waitUntil(() -> slices().contains("医疗=15.0") && bars().contains(m + "月=115.0"));
        assertTrue(texts(a.findViewById(R.id.legend_layout_main)).contains("医疗"));
        assertTrue(rows(a).contains("医疗"));
        assertTrue(bars().contains(m2 + "月=70.0"));
        // and back in week mode, the week's bars again
        tap(R.id.rb_week);
        bill(5, 2, "医疗", today, 14);
        EventBus.getDefault().post(new AddBillEventBean(true));
        waitUntil(() -> slices().contains("医疗=20.0") && bars().equals("[" + weekday + "=110.0]"));
    }

    @Test
    public void unknownTokenSendsToLogin() {
        a = Robolectric.buildActivity(MyBillActivity.class).setup().get();
        waitUntil(() -> "请重新登录~~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
