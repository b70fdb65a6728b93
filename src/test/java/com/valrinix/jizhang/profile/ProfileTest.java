package com.valrinix.jizhang.profile;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.base.module.http.HttpClient;
import com.valrinix.jizhang.AppTest;
import com.valrinix.jizhang.R;
import com.valrinix.jizhang.app.App;
import com.valrinix.jizhang.common.Constants;
import com.valrinix.jizhang.home.Fragment.MyFragment;
import com.valrinix.jizhang.home.activity.*;
import com.valrinix.jizhang.login.activity.LoginActivity;
import com.valrinix.jizhang.utils.SharePreferenceUtils;
import com.valrinix.jizhang.utils.TimeUtil;
import com.valrinix.jizhang.utils.UserInfoService;
import com.valrinix.jizhang.widget.ExcelDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import jxl.Sheet;
import jxl.Workbook;

public class ProfileTest extends AppTest {
    private static FragmentActivity host() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MyFragment.newInstance()).commitNow();
        return a;
    }

    private static void save(String path, Map<String, Object> body) {
        boolean[] done = {false};
        HttpClient.post(path, Constants.APP_LOGIN_TOKEN, body, null, r -> done[0] = true, e -> fail(e.getMsg()));
        waitUntil(() -> done[0]);
    }

    /** Taps 导出Excel and a choice until cond holds (the lists come over HTTP) */
    private static void export(FragmentActivity a, int choice, BooleanSupplier cond) {
        waitUntil(() -> {
            click(a.getWindow().getDecorView(), R.id.layout_six);
            ShadowDialog.getLatestDialog().findViewById(choice).performClick();
            return cond.getAsBoolean();
        });
    }

    private static String[] row(Sheet sheet, int r) {
        String[] out = new String[sheet.getColumns()];
        for (int c = 0; c < out.length; c++) {
            out[c] = sheet.getCell(c, r).getContents();
        }
        return out;
    }

    @Test
    public void showsUserAndAmusementSwitch() throws Exception {
        login("13940000001");
        post("circuit/set", Map.of("openAm", false));
        try {
            FragmentActivity off = host();
            assertTrue(texts(off.getWindow().getDecorView()).containsAll(List.of("用户0001", "ID: " + Constants.APP_LOGIN_ID)));
            waitUntil(() -> off.findViewById(R.id.layout_ten).getVisibility() == View.INVISIBLE);
        } finally {
            post("circuit/set", Map.of("openAm", true));
        }
        FragmentActivity on = host();
        long end = System.currentTimeMillis() + 500; // its answer: no visible change to wait for
        waitUntil(() -> System.currentTimeMillis() > end);
        assertEquals(View.VISIBLE, on.findViewById(R.id.layout_ten).getVisibility());
    }

    @Test
    public void entriesOpenTheirScreens() {
        login("13940000002");
        FragmentActivity a = host();
        View root = a.getWindow().getDecorView();
        int[] ids = {R.id.layout_one, R.id.layout_two, R.id.layout_tir, R.id.layout_for, R.id.layout_nine, R.id.layout_ten};
        Class<?>[] screens = {CalendarActivity.class, MyBillActivity.class, AccountBookActivity.class,
                SayMainActivity.class, SettingActivity.class, AmusementActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(root, ids[i]);
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        click(root, R.id.layout_ele);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("享记账 http://download.example/app/share/xjz2.1.6.apk", send.getStringExtra(Intent.EXTRA_TEXT));
        for (int id : new int[]{R.id.layout_five, R.id.layout_seven}) {
            click(root, id);
            assertEquals("market://details?id=com.valrinix.jizhang", shadowOf(a).getNextStartedActivity().getDataString());
        }
        click(root, R.id.layout_eight);
        Intent feedback = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, feedback.getAction());
        assertTrue(feedback.getDataString().startsWith("https://support.qq.com/"));
        click(root, R.id.layout_six);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExcelDialog);
        shadowOf(a.getApplication()).checkActivities(true);
        click(root, R.id.layout_five);
        assertEquals("没有找到应用市场", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exportsBillsAndPlansToExcel() throws Exception {
        login("13940000003");
        FragmentActivity empty = host();
        export(empty, R.id.tv_bookkeeping, () -> "当前没有可导出账单".equals(ShadowToast.getTextOfLatestToast()));
        save("bill/save", Map.of("amount", 12.5, "imgTag", "餐饮", "costStats", 2, "createTime", "2024-03-05 10:00:00"));
        save("bill/save", Map.of("amount", 3000, "imgTag", "工资", "costStats", 1, "createTime", "2024-03-01 09:00:00", "accountBookType", 2));
        save("plan/save", Map.of("name", "旅行", "type", 1, "targetAmount", 5000, "depositAmount", 800,
                "startDate", "2024.03.01", "endDate", "2024.12.31", "days", 306));
        FragmentActivity a = host();
        File dir = new File(Environment.getExternalStorageDirectory(), "享记账");
        File bills = new File(dir, "享记账(记)" + TimeUtil.getCurrentDay2() + ".xls");
        shadowOf(a.getApplication()).denyPermissions(WRITE_EXTERNAL_STORAGE);
        export(a, R.id.tv_bookkeeping, () -> shadowOf(a).getLastRequestedPermission() != null);
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE}, shadowOf(a).getLastRequestedPermission().requestedPermissions);
        assertFalse(bills.exists());

        shadowOf(a.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        export(a, R.id.tv_bookkeeping, () -> ShadowToast.getTextOfLatestToast().startsWith("导出成功"));
        Sheet sheet = Workbook.getWorkbook(bills).getSheet(0);
        assertEquals(3, sheet.getRows());
        assertArrayEquals(new String[]{"创建时间", "记账类型", "分类", "金额", "账本类型"}, row(sheet, 0));
        assertArrayEquals(new String[]{"2024.03.05", "支出", "餐饮", "12.5", "1"}, row(sheet, 1));
        assertArrayEquals(new String[]{"2024.03.01", "收入", "工资", "3000.0", "2"}, row(sheet, 2));

        export(a, R.id.tv_deposit, () -> ShadowToast.getTextOfLatestToast().contains("(存)"));
        sheet = Workbook.getWorkbook(new File(dir, "享记账(存)" + TimeUtil.getCurrentDay2() + ".xls")).getSheet(0);
        assertEquals(2, sheet.getRows());
        assertArrayEquals(new String[]{"开始日期", "结束日期", "存钱计划", "存钱类型", "持续天数", "已存金额", "目标金额"}, row(sheet, 0));
        String type = Constants.title.length > 0 ? Constants.title[0] : "1";
        assertArrayEquals(new String[]{"2024.03.01", "2024.12.31", "旅行", type, "306", "800", "5000"}, row(sheet, 1));
    }

    @Test
    public void settingLogsOut() {
        var home = login("13940000004");
        App.getInstance().add(home);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.getWindow().getDecorView(), R.id.btn_logout);
        assertEquals("", SharePreferenceUtils.get(setting, "jz_user", "x"));
        assertNull(new UserInfoService().getCurrentUserInfo());
        assertEquals("", Constants.APP_LOGIN_TOKEN);
        assertTrue(home.isFinishing() && setting.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void amusementTabsAndDoubleBack() {
        AmusementActivity a = Robolectric.buildActivity(AmusementActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        ViewPager pager = a.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(texts(root).containsAll(List.of("今日\n今天推荐的内容", "记录\n看过的内容")));
        click(root, R.id.record_tab);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_two).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.layout).getVisibility());
        click(root, R.id.today_tab);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.GONE, a.findViewById(R.id.layout_two).getVisibility());
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }
}
