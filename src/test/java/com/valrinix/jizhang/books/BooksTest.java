/*
 * Checks the account book screens against bills posted straight to the backend. It covers
 * BookTypeActivity's per-day list and monthly totals, add, delete, modify, switching month and
 * switching book. It also covers renaming a book in AccountBookActivity. A very tall screen keeps
 * every row laid out so texts() sees them all. tap() finds a child by its visible text, and
 * dialog() and press() act on the dialog Robolectric saw shown last.
 */
package com.valrinix.jizhang.books;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.valrinix.jizhang.AppTest;
import com.valrinix.jizhang.R;
import com.valrinix.jizhang.home.activity.AccountBookActivity;
import com.valrinix.jizhang.home.activity.AddBillActivity;
import com.valrinix.jizhang.home.activity.BookTypeActivity;
import com.valrinix.jizhang.home.activity.HomeActivity;
import com.valrinix.jizhang.home.bean.bill.BillListInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

@Config(qualifiers = "h4000dp") // all rows on screen
public class BooksTest extends AppTest {
    /**
     * DAY1 is the 1st of the current month and LAST the 1st of the previous one, so DAY1 plus one
     * or two days stays in the current month.
     */
    private static final LocalDate DAY1 = LocalDate.now().withDayOfMonth(1), LAST = DAY1.minusMonths(1);
    /**
     * The list's day headers use dots: yyyy-MM-01 becomes yyyy.MM.01, and D2 keeps the first 8
     * characters and appends 02.
     */
    private static final String D1 = DAY1.toString().replace('-', '.'), D2 = D1.substring(0, 8) + "02";

    private static void bill(LocalDate day, int costStats, double amount, String tag, int book) throws Exception {
        post("bill/save", Map.of("createTime", day + " 10:00:00", "costStats", costStats, "amount", amount, "imgTag", tag, "accountBookType", book));
    }

    private static String totals(BookTypeActivity a) {
        // Joins the texts of the row that holds the three totals; the assertions read them as
        // expense, income and balance.
        return String.join(" ", texts((View) a.findViewById(R.id.txt_month_income).getParent()));
    }

    private static void tap(ViewGroup parent, String text) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Clicks the first child that shows the text and handles the click. If none matches,
            // nothing is clicked and the later assertions fail.
            if (texts(child).contains(text) && child.performClick()) {
                return;
            }
        }
    }

    private static Dialog dialog() {
        // Always the most recently shown dialog, so press must follow the click that opened it.
        return ShadowDialog.getLatestDialog();
    }

    private static void press(int id) {
        click(dialog().getWindow().getDecorView(), id);
    }

    @Test
    public void bookFromBooksTabByDayAddDeleteModifyMonthAndBook() throws Exception {
        HomeActivity home = login("139101");
        ViewGroup chips = home.findViewById(R.id.recycleView_add);
        // Waits for the three home chips, because the book dialog later offers the books the home
        // has cached.
        waitUntil(() -> chips.getChildCount() == 3); // the home chips cache the books AccountBookDialog offers
        bill(DAY1, 2, 5, "交通", 2);
        bill(DAY1.plusDays(1), 2, 30.5, "餐饮", 2);
        bill(DAY1.plusDays(1), 1, 12, "工资", 2);
        // LAST falls in the previous month and book 1's bill is in another book, so neither counts
        // in the first totals.
        bill(LAST, 2, 100, "购物", 2);
        bill(DAY1.plusDays(2), 2, 200, "住宿", 1);
        click(home.getWindow().getDecorView(), R.id.tab_book);
        // Fragment 1 is the books tab.
        ViewGroup books = home.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.list_recycle_view);
        waitUntil(() -> texts(books).equals(List.of("日常账本", "旅行账本", "生意账本")));
        tap(books, "旅行账本");
        BookTypeActivity a = next(home);
        ViewGroup rows = a.findViewById(R.id.list_recycle_view);
        // Book 2 this month: expense 30.50 + 5 = 35.50, income 12, balance 12 - 35.50 = -23.50.
        waitUntil(() -> totals(a).equals("¥ 35.50 ¥ 12.00 ¥ -23.50"));
        // Days run newest first. Each day shows its header, its bills and an income and expense
        // line, and the list ends with a footer.
        assertEquals(List.of(D2, "工资", "+12.00", "餐饮", "-30.50", "收入：12.00  支出：30.50",
                D1, "交通", "-5.00", "收入：0.00  支出：5.00", "没有更多了~"), texts(rows));
        click(a.getWindow().getDecorView(), R.id.tv_add);
        var add = shadowOf(a).getNextStartedActivity();
        assertEquals(AddBillActivity.class.getName(), add.getComponent().getClassName());
        // The add button passes the shown book as accountBookType, which is 2 here.
        assertEquals(2, add.getIntExtra("accountBookType", 0));

        tap(rows, "餐饮");
        // Deleting 餐饮 leaves expense 5, so the balance becomes 12 - 5 = 7.
        press(R.id.tv_del);
        waitUntil(() -> totals(a).equals("¥ 5.00 ¥ 12.00 ¥ 7.00"));
        tap(rows, "工资");
        press(R.id.tv_modify);
        // Modify starts AddBillActivity with the tapped bill as billListInfo.
        assertEquals("工资", ((BillListInfo) shadowOf(a).getNextStartedActivity().getSerializableExtra("billListInfo")).getImgTag());

        click(a.getWindow().getDecorView(), R.id.layout_time);
        ((NumberPicker) dialog().findViewById(R.id.np_year)).setValue(LAST.getYear());
        ((NumberPicker) dialog().findViewById(R.id.np_month)).setValue(LAST.getMonthValue());
        // In month mode TimeSelectDialog returns day 0; last month holds only the 100 expense.
        press(R.id.tv_sure);
        waitUntil(() -> totals(a).equals("¥ 100.00 ¥ 0.00 ¥ -100.00"));
        click(a.getWindow().getDecorView(), R.id.txt_type_tab);
        tap(dialog().findViewById(R.id.layout_books), "日常账本");
        assertEquals(List.of("日常账本"), texts(a.findViewById(R.id.txt_type_tab)));
        // Book 1 has no bills last month, and an empty month shows a plain ¥ 0 rather than the
        // 0.00 seen above.
        waitUntil(() -> totals(a).equals("¥ 0 ¥ 0 ¥ 0"));
    }

    @Test
    public void renameBookSavesItEmptyNameRefused() throws Exception {
        login("139104");
        AccountBookActivity a = Robolectric.buildActivity(AccountBookActivity.class).setup().get();
        ViewGroup cards = a.findViewById(R.id.recycler_report);
        waitUntil(() -> texts(cards).contains("旅行账本"));
        tap(cards, "旅行账本");
        Dialog edit = dialog();
        TextView name = edit.findViewById(R.id.et_name);
        // A name of only a space is refused like an empty one, and the dialog stays open.
        name.setText(" ");
        press(R.id.tv_sure);
        assertEquals("请输入账本名称", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isShowing());

        name.setText("出差账本");
        press(R.id.tv_sure);
        waitUntil(() -> !edit.isShowing());
        // The rename is checked on the backend and in the cards, which keep their order.
        assertTrue(post("book/list", Map.of()).toString().contains("出差账本"));
        assertEquals(List.of("日常账本", "出差账本", "生意账本"), texts(cards));
    }
}
