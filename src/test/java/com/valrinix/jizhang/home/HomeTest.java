package com.valrinix.jizhang.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valrinix.jizhang.AppTest;
import com.valrinix.jizhang.R;
import com.valrinix.jizhang.common.Constants;
import com.valrinix.jizhang.home.activity.BookTypeActivity;
import com.valrinix.jizhang.home.activity.CalendarActivity;
import com.valrinix.jizhang.home.activity.HomeActivity;
import com.valrinix.jizhang.home.adapter.BillAdapter;
import com.valrinix.jizhang.home.bean.UpdateAccountBean;
import com.valrinix.jizhang.home.deposit.activity.DepositActivity;
import com.valrinix.jizhang.login.activity.LoginActivity;
import com.valrinix.jizhang.utils.SharePreferenceUtils;
import com.valrinix.jizhang.widget.DetailDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

public class HomeTest extends AppTest {
    private static final LocalDate TODAY = LocalDate.now();
    private static final LocalDate OTHER = TODAY.getDayOfMonth() == 1 ? TODAY.plusDays(1) : TODAY.withDayOfMonth(1);

    private static void post(String path, Map<String, Object> body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8091/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("token", Constants.APP_LOGIN_TOKEN);
        c.getOutputStream().write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
        c.getInputStream().readAllBytes();
    }

    private static void bill(LocalDate day, int book, int costStats, String tag, double amount) throws Exception {
        post("bill/save", Map.of("createTime", day + " 12:00:00", "accountBookType", book, "costStats", costStats, "imgTag", tag, "amount", amount));
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void booksMonthsAndDayHeaders() throws Exception {
        HomeActivity home = login("13920000001");
        LocalDate last = TODAY.minusMonths(1);
        bill(TODAY, 1, 2, "餐饮", 30);
        bill(TODAY, 1, 2, "交通", 12);
        bill(OTHER, 1, 1, "工资", 5000);
        bill(TODAY, 2, 2, "旅行", 200);
        bill(last, 1, 2, "购物", 80);
        RecyclerView chips = home.findViewById(R.id.recycleView_add);
        RecyclerView list = home.findViewById(R.id.list_recycle_view);
        waitUntil(() -> chips.getChildCount() == 3);
        chips.getChildAt(1).performClick();
        waitUntil(() -> texts(list).contains("旅行"));
        assertEquals(List.of("旅行", "-200.00"), texts(list));
        chips.getChildAt(0).performClick();
        waitUntil(() -> list.getChildCount() == 3);
        assertTrue(texts(list).containsAll(List.of("餐饮", "-30.00", "交通", "工资", "+5000.00")));

        // A date header above the first bill of each day.
        int today = texts(list.getChildAt(0)).contains("工资") ? 1 : 0;
        RecyclerView.LayoutManager lm = list.getLayoutManager();
        assertTrue(lm.getTopDecorationHeight(list.getChildAt(today)) > 0);
        assertEquals(0, lm.getTopDecorationHeight(list.getChildAt(today + 1)));
        assertTrue(lm.getTopDecorationHeight(list.getChildAt(today == 0 ? 2 : 0)) > 0);
        BillAdapter adapter = (BillAdapter) list.getAdapter();
        RecyclerView.ViewHolder header = adapter.onCreateHeaderViewHolder(list);
        adapter.onBindHeaderViewHolder(header, today);
        assertEquals(List.of(TODAY.toString().replace('-', '.')), texts(header.itemView));

        click(root(home), R.id.layout_time_tab);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.np_year)).setValue(last.getYear());
        ((NumberPicker) dialog.findViewById(R.id.np_month)).setValue(last.getMonthValue());
        dialog.findViewById(R.id.tv_sure).performClick();
        waitUntil(() -> texts(list).contains("购物"));
        assertEquals(List.of("购物", "-80.00"), texts(list));
        assertTrue(texts(root(home)).contains(last.getYear() + "年" + last.getMonthValue() + "月"));
    }

    @Test
    public void billDetailDeletes() throws Exception {
        HomeActivity home = login("13920000002");
        bill(TODAY, 1, 2, "餐饮", 30);
        bill(TODAY, 1, 2, "交通", 12);
        RecyclerView chips = home.findViewById(R.id.recycleView_add);
        RecyclerView list = home.findViewById(R.id.list_recycle_view);
        waitUntil(() -> chips.getChildCount() == 3);
        chips.getChildAt(0).performClick();
        waitUntil(() -> list.getChildCount() == 2);
        String first = texts(list.getChildAt(0)).get(0);
        list.getChildAt(0).performClick();
        ((DetailDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.tv_del).performClick();
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(texts(list).contains(first));

        // A bill gone from the server meanwhile: the deletion fails and the list stays.
        post("bill/delete", Map.of("id", ((BillAdapter) list.getAdapter()).getItem(0).getId()));
        list.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_del).performClick();
        waitUntil(() -> "删除失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void guideOnceAndButtons() {
        HomeActivity home = login("13920000003");
        ViewGroup content = home.findViewById(android.R.id.content);
        assertTrue(texts(content).containsAll(List.of("记一笔", "使用说明")));
        content.getChildAt(content.getChildCount() - 1).performClick();
        assertFalse(texts(content).contains("记一笔"));

        click(content, R.id.img_calendar);
        assertEquals(CalendarActivity.class.getName(), started(home));
        click(content, R.id.img_say);
        assertTrue(texts(root(next(home))).toString().contains("导出"));

        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertFalse(texts(root(again)).contains("记一笔"));
    }

    @Test
    public void bookTabOpensBook() throws Exception {
        HomeActivity home = login("13920000004");
        click(root(home), R.id.tab_book);
        View page = home.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView books = page.findViewById(R.id.list_recycle_view);
        waitUntil(() -> books.getChildCount() == 3);
        assertEquals(List.of("日常账本", "旅行账本", "生意账本"), texts(books));
        assertEquals(home.getColor(R.color.colorAccent), ((TextView) home.findViewById(R.id.tab_book)).getCurrentTextColor());
        books.getChildAt(1).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(BookTypeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("accountBookType", 0));

        post("book/edit", Map.of("typeId", 2, "name", "出差账本"));
        EventBus.getDefault().post(new UpdateAccountBean(true));
        waitUntil(() -> texts(books).contains("出差账本"));

        click(root(home), R.id.tab_deposit);
        assertEquals(DepositActivity.class.getName(), started(home));
        assertTrue(page.isShown());
    }

    @Test
    public void calendarShowsPickedDay() throws Exception {
        HomeActivity home = login("13920000005");
        bill(TODAY, 1, 2, "餐饮", 30);
        bill(OTHER, 2, 1, "工资", 5000);
        click(root(home), R.id.img_calendar);
        CalendarActivity calendar = next(home);
        RecyclerView list = calendar.findViewById(R.id.list_recycle_view);
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals(List.of("餐饮", "-30.00"), texts(list));

        // Taps OTHER on its month's page (an accessibility click).
        ViewGroup calendarView = calendar.findViewById(R.id.calendar_view);
        ViewGroup pager = (ViewGroup) ((ViewGroup) calendarView.getChildAt(0)).getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View month = pager.getChildAt(i);
            if ((int) ReflectionHelpers.getField(month, "mMonth") == OTHER.getMonthValue() - 1) {
                month.getAccessibilityNodeProvider().performAction(OTHER.getDayOfMonth(), AccessibilityNodeInfo.ACTION_CLICK, null);
            }
        }
        waitUntil(() -> texts(list).contains("工资"));
        assertEquals(List.of("工资", "+5000.00"), texts(list));
    }

    @Test
    public void unknownTokenOpensLogin() {
        SharePreferenceUtils.put(RuntimeEnvironment.getApplication(), "jz_user", "{\"id\":99,\"token\":\"nobody\"}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> "请重新登录~~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class.getName(), started(home));
    }
}
