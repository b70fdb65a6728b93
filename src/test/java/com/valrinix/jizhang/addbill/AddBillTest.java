/*
 * Drives AddBillActivity as a user would. It logs in, opens the screen from the home's + button,
 * types amounts and taps cells in the expense and income grids. It then checks the toasts, the
 * local Type table and the bills the backend returns. Each test logs in with a different phone
 * number. grid() lays the fragment's RecyclerView out by hand so that view holders exist for the
 * tests to click and inspect.
 */
package com.valrinix.jizhang.addbill;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valrinix.jizhang.AppTest;
import com.valrinix.jizhang.R;
import com.valrinix.jizhang.app.App;
import com.valrinix.jizhang.common.Constants;
import com.valrinix.jizhang.greendao.Type;
import com.valrinix.jizhang.greendao.gen.TypeDao;
import com.valrinix.jizhang.home.activity.AddBillActivity;
import com.valrinix.jizhang.home.activity.HomeActivity;
import com.valrinix.jizhang.home.bean.bill.BillListInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public class AddBillTest extends AppTest {
    /**
     * Set by login and reused by add() to open a second AddBillActivity from the same home.
     */
    private Activity home;

    @Test
    public void seedsDefaultCategoriesOnce() {
        login("13910000005");
        // Expense categories come first, then income, ordered by Type and then Index; each group
        // ends with its add entry.
        String seeded = "[餐饮, 购物, 日用, 交通, 水果, 娱乐, 通讯, 住房, 医疗, 学习, 添加, 工资, 兼职, 理财, 礼金, 其它, 添加]";
        assertEquals(seeded, categories());
        // A second home for the same user must not seed again, so the list is unchanged and has no
        // duplicates.
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals(seeded, categories());
    }

    @Test
    public void savesExpenseAndIncome() throws Exception {
        AddBillActivity a = open("13910000001");
        // An empty amount is refused before the category is checked, so "8" without a category
        // reaches the second toast.
        save(a, "");
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        save(a, "8");
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
        // Expense position 3 is 交通 in the seeded order; picking it swaps its icon for the selected
        // drawable.
        assertEquals(R.drawable.ic_cost_type_select_3, iconRes(pick(a, 0, 3)));
        save(a, "12.5");
        // The activity finishes only once the backend's answer is handled on the main looper.
        waitUntil(a::isFinishing);

        AddBillActivity b = add();
        // The income page's position 0 is 工资.
        click(b.getWindow().getDecorView(), R.id.rb_income);
        pick(b, 1, 0);
        save(b, "3000");
        waitUntil(b::isFinishing);
        // Newest first, so the income saved second is listed first; costStats 1 marks income and 2
        // expense.
        assertEquals(List.of("工资 1 3000.0", "交通 2 12.5"), bills());
    }

    @Test
    public void newCategoryGoesBeforeAddEntry() {
        AddBillActivity a = open("13910000003");
        // Position 10 on the expense page is the add entry, which starts the category editor for a
        // result.
        pick(a, 0, 10);
        // The intent is peeked before next() consumes it, because receiveResult needs that same
        // intent to route the result back.
        Intent started = shadowOf(a).peekNextStartedActivityForResult().intent;
        Activity edit = next(a);
        click(edit.getWindow().getDecorView(), R.id.btn_save);
        assertEquals("请输入分类名称", ShadowToast.getTextOfLatestToast());
        ((TextView) edit.findViewById(R.id.edit_name)).setText("宠物");
        click(edit.getWindow().getDecorView(), R.id.btn_save);
        // Robolectric does not pass results back by itself, so the editor's result code is
        // delivered by hand before the grid is read.
        shadowOf(a).receiveResult(started, shadowOf(edit).getResultCode(), null);
        List<String> names = texts(grid(a, 0));
        // The new category takes position 10, and the add entry moves to 11 and stays last.
        assertEquals(List.of("宠物", "添加"), names.subList(10, names.size()));
    }

    @Test
    public void editsBill() throws Exception {
        home = login("13910000004");
        // The bill is created directly on the backend, then parsed into the BillListInfo extra
        // that puts AddBillActivity into edit mode.
        BillListInfo bill = new Gson().fromJson(post("bill/save", Map.of("amount", 20, "imgTag", "理财", "costStats", 1,
                "createTime", "2026-03-05", "accountBookType", 1)), BillListInfo.class);
        Intent intent = new Intent(home, AddBillActivity.class).putExtra("billListInfo", bill);
        AddBillActivity a = Robolectric.buildActivity(AddBillActivity.class, intent).setup().get();
        // 理财 is position 2 on the income page (工资, 兼职, 理财), so editing preselects the bill's
        // category.
        assertEquals(R.drawable.ic_income_type_select_2, iconRes(grid(a, 1).findViewHolderForAdapterPosition(2).itemView));
        // The amount field and the date label are filled from the bill; the date is written as
        // year, month and day.
        assertTrue(texts(a.getWindow().getDecorView()).containsAll(List.of("20", "2026年3月5日")));
        save(a, "35");
        waitUntil(a::isFinishing);
        // Saving an edit changes the amount of the existing bill instead of adding a second one.
        assertEquals(List.of("理财 1 35.0"), bills());
    }

    private static String categories() {
        // Reads the local greenDAO Type table for the logged-in user, not the backend.
        return App.getInstance().getSession().getTypeDao().queryBuilder().where(TypeDao.Properties.Uid.eq(Constants.APP_LOGIN_ID))
                .orderAsc(TypeDao.Properties.Type, TypeDao.Properties.Index).list().stream().map(Type::getName).toList().toString();
    }

    /** Logs in and opens AddBillActivity with the home's + button. */
    private AddBillActivity open(String phone) {
        home = login(phone);
        return add();
    }

    private AddBillActivity add() {
        click(home.getWindow().getDecorView(), R.id.float_button);
        return next(home);
    }

    /** Page 0 支出, 1 收入. */
    private static RecyclerView grid(AddBillActivity a, int page) {
        // Fragment 0 is the expense page and fragment 1 the income page, and each fragment's root
        // view is the grid itself.
        RecyclerView rv = (RecyclerView) a.getSupportFragmentManager().getFragments().get(page).getView();
        // Without this manual layout the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static View pick(AddBillActivity a, int page, int pos) {
        grid(a, page).findViewHolderForAdapterPosition(pos).itemView.performClick();
        // The grid is looked up again after the click so that the returned cell is the rebound one
        // with the new icon.
        return grid(a, page).findViewHolderForAdapterPosition(pos).itemView;
    }

    private static int iconRes(View cell) {
        // Compares icons by the resource id the drawable was created from.
        return shadowOf(((ImageView) cell.findViewById(R.id.img_icon)).getDrawable()).getCreatedFromResId();
    }

    private static void save(AddBillActivity a, String amount) {
        ((TextView) a.findViewById(R.id.edit_amount)).setText(amount);
        click(a.getWindow().getDecorView(), R.id.btn_save);
    }

    /** Newest first. */
    private static List<String> bills() throws Exception {
        // Each bill becomes "tag costStats amount", with the amount printed as a double, such as
        // 12.5 or 3000.0.
        return Stream.of(new Gson().fromJson(post("bill/all", Map.of()), BillListInfo[].class))
                .map(b -> b.getImgTag() + " " + b.getCostStats() + " " + b.getAmount()).toList();
    }
}
