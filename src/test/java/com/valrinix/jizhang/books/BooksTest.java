package com.valrinix.jizhang.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.valrinix.jizhang.AppTest;
import com.valrinix.jizhang.R;
import com.valrinix.jizhang.common.Constants;
import com.valrinix.jizhang.home.activity.AccountBookActivity;
import com.valrinix.jizhang.home.activity.AddBillActivity;
import com.valrinix.jizhang.home.activity.BookTypeActivity;
import com.valrinix.jizhang.home.bean.bill.BillListInfo;
import com.valrinix.jizhang.login.activity.LoginActivity;
import com.valrinix.jizhang.utils.SharePreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;

public class BooksTest extends AppTest {
    private static final LocalDate NOW = LocalDate.now();
    private static final String D1 = NOW.withDayOfMonth(1).toString().replace('-', '.'), D2 = D1.substring(0, 8) + "02";

    private static String post(String path, String body) throws Exception {
        URLConnection c = new URL("http://127.0.0.1:8091/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("token", Constants.APP_LOGIN_TOKEN);
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("data").toString();
    }

    private static void bill(LocalDate date, int costStats, String amount, String tag, int book) throws Exception {
        post("bill/save", "{\"createTime\":\"" + date + " 10:00:00\",\"costStats\":" + costStats + ",\"amount\":" + amount
                + ",\"imgTag\":\"" + tag + "\",\"accountBookType\":" + book + "}");
    }

    private static void logIn(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.edit_phone)).setText(phone);
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(login::isFinishing);
    }

    private static BookTypeActivity open(String phone) throws Exception {
        logIn(phone);
        SharePreferenceUtils.put(RuntimeEnvironment.getApplication(), "sp_account_list", post("book/list", "{}"));
        LocalDate day1 = NOW.withDayOfMonth(1);
        bill(day1, 2, "5", "交通", 1);
        bill(day1.plusDays(1), 2, "30.5", "餐饮", 1);
        bill(day1.plusDays(1), 1, "12", "工资", 1);
        bill(day1.minusMonths(1), 2, "100", "购物", 1);
        bill(day1.plusDays(2), 2, "200", "住宿", 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookTypeActivity.class);
        BookTypeActivity a = Robolectric.buildActivity(BookTypeActivity.class, intent.putExtra("accountBookType", 1)).setup().get();
        waitUntil(() -> !totals(a).isBlank());
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String totals(Activity a) {
        return text(a, R.id.txt_month_expenditure) + " " + text(a, R.id.txt_month_income) + " " + text(a, R.id.txt_month_balance);
    }

    private static ViewGroup list(Activity a, int id) {
        ViewGroup list = a.findViewById(id);
        int size = MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 4000, 4000);
        return list;
    }

    private static List<String> rows(Activity a) {
        return texts(list(a, R.id.list_recycle_view));
    }

    private static void tap(ViewGroup parent, String text) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (texts(parent.getChildAt(i)).contains(text) && parent.getChildAt(i).performClick()) {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static void press(int id) {
        click(dialog().getWindow().getDecorView(), id);
    }

    @Test
    public void monthGroupedByDayAndAddUsesTheBook() throws Exception {
        BookTypeActivity a = open("139101");
        assertEquals(List.of(D2, "工资", "+12.00", "餐饮", "-30.50", "收入：12.00  支出：30.50",
                D1, "交通", "-5.00", "收入：0.00  支出：5.00", "没有更多了~"), rows(a));
        assertEquals("¥ 35.50 ¥ 12.00 ¥ -23.50", totals(a));
        click(a.getWindow().getDecorView(), R.id.tv_add);
        Intent add = shadowOf(a).getNextStartedActivity();
        assertEquals(AddBillActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(1, add.getIntExtra("accountBookType", 0));
    }

    @Test
    public void changeMonthAndBookEmptyMonthShowsZero() throws Exception {
        BookTypeActivity a = open("139102");
        click(a.getWindow().getDecorView(), R.id.layout_time);
        LocalDate last = NOW.minusMonths(1);
        ((NumberPicker) dialog().findViewById(R.id.np_year)).setValue(last.getYear());
        ((NumberPicker) dialog().findViewById(R.id.np_month)).setValue(last.getMonthValue());
        press(R.id.tv_sure);
        waitUntil(() -> totals(a).equals("¥ 100.00 ¥ 0.00 ¥ -100.00"));

        click(a.getWindow().getDecorView(), R.id.txt_type_tab);
        Dialog books = dialog();
        assertEquals(List.of("选择账本", "日常账本  ✓", "旅行账本", "生意账本"), texts(books.findViewById(R.id.layout_books)));
        tap(books.findViewById(R.id.layout_books), "旅行账本");
        assertTrue(!books.isShowing());
        assertEquals("旅行账本", text(a, R.id.txt_type_tab));
        waitUntil(() -> totals(a).equals("¥ 0 ¥ 0 ¥ 0"));
        assertEquals(List.of("没有更多了~"), rows(a));
    }

    @Test
    public void deleteBillUpdatesTotalsAndModifyOpensIt() throws Exception {
        BookTypeActivity a = open("139103");
        tap(list(a, R.id.list_recycle_view), "餐饮");
        press(R.id.tv_del);
        waitUntil(() -> totals(a).equals("¥ 5.00 ¥ 12.00 ¥ 7.00"));
        assertEquals(List.of(D2, "工资", "+12.00", "收入：12.00  支出：0.00", D1, "交通", "-5.00",
                "收入：0.00  支出：5.00", "没有更多了~"), rows(a));

        tap(list(a, R.id.list_recycle_view), "工资");
        press(R.id.tv_modify);
        assertEquals("工资", ((BillListInfo) shadowOf(a).getNextStartedActivity().getSerializableExtra("billListInfo")).getImgTag());
    }

    @Test
    public void renameBookSavesItEmptyNameRefused() throws Exception {
        logIn("139104");
        AccountBookActivity a = Robolectric.buildActivity(AccountBookActivity.class).setup().get();
        waitUntil(() -> texts(list(a, R.id.recycler_report)).contains("旅行账本"));
        tap(list(a, R.id.recycler_report), "旅行账本");
        Dialog edit = dialog();
        TextView name = edit.findViewById(R.id.et_name);
        assertEquals("旅行账本", name.getText().toString());
        name.setText(" ");
        press(R.id.tv_sure);
        assertEquals("请输入账本名称", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isShowing());

        name.setText("出差账本");
        press(R.id.tv_sure);
        waitUntil(() -> !edit.isShowing());
        assertTrue(post("book/list", "{}").contains("出差账本"));
        assertEquals(List.of("日常账本", "出差账本", "生意账本"), texts(list(a, R.id.recycler_report)));
    }
}
