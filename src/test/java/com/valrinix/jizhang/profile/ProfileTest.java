/*
 * Drives the 我的 tab of home under Robolectric. my logs in and taps tab_my, and stores the home
 * activity and its decor view in fields that the helpers and tests read. The tests cover the user
 * details and the amusement entry switched by a server circuit setting, the activity or intent
 * each entry starts, Excel export of bills and plans read back with jxl, logout, and the
 * AmusementActivity tabs with their double-back exit. started takes the next recorded intent off
 * Robolectric's queue, so each click is checked against its own intent.
 */
package com.valrinix.jizhang.profile;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.*;

import androidx.viewpager.widget.ViewPager;

import com.valrinix.jizhang.*;
import com.valrinix.jizhang.common.Constants;
import com.valrinix.jizhang.home.activity.*;
import com.valrinix.jizhang.login.activity.LoginActivity;
import com.valrinix.jizhang.utils.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;

import java.io.File;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

import jxl.*;

public class ProfileTest extends AppTest {
    private Activity home;
    private View v;

    /**
     * Calling it again replaces home and v, which tests do after changing server data so the tab
     * loads afresh.
     */
    private void my(String phone) {
        home = login(phone);
        v = home.getWindow().getDecorView();
        click(v, R.id.tab_my);
    }

    private Intent started() {
        return shadowOf(home).getNextStartedActivity();
    }

    /** Taps 导出Excel and a choice until cond holds (the lists come over HTTP) */
    private void export(int choice, BooleanSupplier cond) {
        // Each round opens a new dialog and reads getLatestDialog, so the choice is always looked
        // up in the newest dialog.
        waitUntil(() -> {
            click(v, R.id.layout_six);
            ShadowDialog.getLatestDialog().findViewById(choice).performClick();
            return cond.getAsBoolean();
        });
    }

    private static List<String> sheet(String kind) throws Exception {
        // Reads the first sheet of the exported file for the given kind and today's date from
        // TimeUtil.
        Sheet s = Workbook.getWorkbook(new File(Environment.getExternalStorageDirectory(), "享记账/享记账(" + kind + ")" + TimeUtil.getCurrentDay2() + ".xls")).getSheet(0);
        // Each row is joined into one comma-separated string, so a test compares whole rows,
        // including the header row.
        return IntStream.range(0, s.getRows()).mapToObj(r -> Arrays.stream(s.getRow(r)).map(Cell::getContents).collect(Collectors.joining(","))).toList();
    }

    @Test
    public void showsUserAndAmusementSwitch() throws Exception {
        my("13940000001");
        assertTrue(texts(v).containsAll(List.of("用户0001", "ID: " + Constants.APP_LOGIN_ID)));
        // VISIBLE is already the starting state, so a fixed 500 ms wait lets the answer arrive
        // before the assertion.
        long end = System.currentTimeMillis() + 500; // the circuit answer: no change to wait for
        waitUntil(() -> System.currentTimeMillis() > end);
        assertEquals(View.VISIBLE, v.findViewById(R.id.layout_ten).getVisibility());
        // With openAm false the entry turns INVISIBLE, not GONE; the finally block sets it back so
        // the setting does not carry into other tests.
        post("circuit/set", Map.of("openAm", false));
        try {
            my("13940000001");
            waitUntil(() -> v.findViewById(R.id.layout_ten).getVisibility() == View.INVISIBLE);
        } finally {
            post("circuit/set", Map.of("openAm", true));
        }
    }

    @Test
    public void entriesOpenTheirScreens() {
        my("13940000002");
        // Map.of iterates in no fixed order, which is harmless because started is read right after
        // each click.
        Map.of(R.id.layout_one, CalendarActivity.class, R.id.layout_two, MyBillActivity.class, R.id.layout_tir, AccountBookActivity.class,
                R.id.layout_for, SayMainActivity.class, R.id.layout_nine, SettingActivity.class, R.id.layout_ten, AmusementActivity.class).forEach((id, screen) -> {
            click(v, id);
            assertEquals(screen.getName(), started().getComponent().getClassName());
        });
        click(v, R.id.layout_ele);
        Intent send = started().getParcelableExtra(Intent.EXTRA_INTENT); // in the system chooser
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("享记账 http://download.example/app/share/xjz2.1.6.apk", send.getStringExtra(Intent.EXTRA_TEXT));
        // Two different entries must open the same market link.
        for (int id : new int[]{R.id.layout_five, R.id.layout_seven}) {
            click(v, id);
            assertEquals("market://details?id=com.valrinix.jizhang", started().getDataString());
        }
        click(v, R.id.layout_eight);
        assertTrue(started().getDataString().startsWith("https://support.qq.com/"));
    }

    @Test
    public void exportsBillsAndPlansToExcel() throws Exception {
        my("13940000003");
        // With no bills yet, the bill export only shows the toast.
        export(R.id.tv_bookkeeping, () -> "当前没有可导出账单".equals(ShadowToast.getTextOfLatestToast()));
        post("bill/save", Map.of("amount", 12.5, "imgTag", "餐饮", "costStats", 2, "createTime", "2024-03-05 10:00:00"));
        post("bill/save", Map.of("amount", 3000, "imgTag", "工资", "costStats", 1, "createTime", "2024-03-01 09:00:00", "accountBookType", 2));
        // Plan type 1 is exported as 52周存钱, and its dates are copied as given.
        post("plan/save", Map.of("name", "旅行", "type", 1, "targetAmount", 5000, "depositAmount", 800,
                "startDate", "2024.03.01", "endDate", "2024.12.31", "days", 306));
        my("13940000003");
        var app = shadowOf(home.getApplication());
        // Denied storage makes the export request the permission instead of writing.
        app.denyPermissions(WRITE_EXTERNAL_STORAGE);
        export(R.id.tv_bookkeeping, () -> shadowOf(home).getLastRequestedPermission() != null);
        // The request asks for this one permission only.
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE}, shadowOf(home).getLastRequestedPermission().requestedPermissions);

        app.grantPermissions(WRITE_EXTERNAL_STORAGE);
        export(R.id.tv_bookkeeping, () -> ShadowToast.getTextOfLatestToast().startsWith("导出成功"));
        // createTime 2024-03-05 10:00:00 becomes 2024.03.05, and the integer 3000 is written as
        // 3000.0.
        assertEquals(List.of("创建时间,记账类型,分类,金额,账本类型", "2024.03.05,支出,餐饮,12.5,1", "2024.03.01,收入,工资,3000.0,2"), sheet("记"));
        // The toast for the plan export names the (存) file.
        export(R.id.tv_deposit, () -> ShadowToast.getTextOfLatestToast().contains("(存)"));
        assertEquals(List.of("开始日期,结束日期,存钱计划,存钱类型,持续天数,已存金额,目标金额", "2024.03.01,2024.12.31,旅行,52周存钱,306,800,5000"), sheet("存"));
    }

    @Test
    public void settingLogsOut() {
        my("13940000004");
        click(v, R.id.layout_nine);
        Activity setting = next(home);
        click(setting.getWindow().getDecorView(), R.id.btn_logout);
        // The default "x" comes back only when the key is missing, so "" means the key is still
        // there but emptied.
        assertEquals("", SharePreferenceUtils.get(setting, "jz_user", "x"));
        // Logout finishes both home and the settings screen before LoginActivity starts.
        assertTrue(home.isFinishing() && setting.isFinishing());
        assertTrue(next(setting) instanceof LoginActivity);
    }

    @Test
    public void amusementTabsAndDoubleBack() {
        // Built directly with no login, so only the activity's own tabs and key handling are
        // tested.
        Activity a = Robolectric.buildActivity(AmusementActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        ViewPager pager = a.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        click(root, R.id.record_tab);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("记录", texts(root).get(1)); // the title of the shown bar
        click(root, R.id.today_tab);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("今日", texts(root).get(1));
        // The same key-down event is sent twice in a row; the first only shows the toast, and the
        // second finishes the activity.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        a.dispatchKeyEvent(back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.dispatchKeyEvent(back);
        assertTrue(a.isFinishing());
    }
}
