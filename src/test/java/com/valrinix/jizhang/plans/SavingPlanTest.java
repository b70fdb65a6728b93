package com.valrinix.jizhang.plans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.valrinix.jizhang.AppTest;
import com.valrinix.jizhang.R;
import com.valrinix.jizhang.home.activity.SaveMoneyAddActivity;
import com.valrinix.jizhang.home.activity.SaveMoneyAddListActivity;
import com.valrinix.jizhang.home.adapter.SaveMoneyItemAdapter;
import com.valrinix.jizhang.home.bean.SaveMoneyEventBusBean;
import com.valrinix.jizhang.home.bean.plan.PlanSaveMoneyListInfo;
import com.valrinix.jizhang.home.deposit.activity.DepositActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class SavingPlanTest extends AppTest {
    private final List<SaveMoneyEventBusBean> events = new ArrayList<>();

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(SaveMoneyEventBusBean bean) {
        events.add(bean);
    }

    @Test
    public void depositListsTypesAndOpensOne() {
        login("13930000001");
        DepositActivity deposit = Robolectric.buildActivity(DepositActivity.class).setup().get();
        RecyclerView types = list(deposit);
        assertEquals(4, types.getChildCount());
        assertTrue(texts(types).containsAll(List.of("52周存钱", "365天存钱", "12存单法", "自由存钱")));
        ImageView image = types.getChildAt(1).findViewById(R.id.img_bg);
        assertEquals(R.drawable.ic_plan_bg_2, shadowOf(image.getDrawable()).getCreatedFromResId());

        types.getChildAt(1).performClick();
        SaveMoneyAddActivity plans = next(deposit);
        assertEquals(List.of("返回", "365天存钱", "每天存一笔，365天积少成多", "没有更多了~", "+ 添加"), texts(plans.getWindow().getDecorView()));
        waitUntil(() -> ((ImageView) plans.findViewById(R.id.img_bg)).getDrawable() != null);
    }

    @Test
    public void addButtonAddsPlanAndRefusesEmptyForm() {
        SaveMoneyAddActivity plans = open("13930000002");
        click(plans.getWindow().getDecorView(), R.id.float_button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("请填写完整", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        fill(plans, dialog, "旅行");
        assertFalse(dialog.isShowing());
        LocalDate today = LocalDate.now();
        assertEquals(List.of("旅行", "已存 0 / 目标 1000", today + " 至 " + today.plusDays(30) + "  共30天", "自定义存", "定额存", "没有更多了~"),
                texts(list(plans)));
    }

    @Test
    public void customAndFixedDepositsAddUpOnServer() {
        SaveMoneyAddActivity plans = open("13930000003");
        addPlan(plans, "买车");
        row(plans).findViewById(R.id.tv_custom).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入存入金额", ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.edit_amount)).setText("120");
        dialog.findViewById(R.id.tv_sure).performClick();
        waitUntil(() -> events.stream().anyMatch(SaveMoneyEventBusBean::isUpdateNewItem));
        assertTrue(texts(list(plans)).containsAll(List.of("已存入", "已存 120 / 目标 1000")));

        row(plans).findViewById(R.id.tv_fixed).performClick();
        waitUntil(() -> events.stream().filter(SaveMoneyEventBusBean::isUpdateNewItem).count() == 2);
        assertTrue(texts(list(reopen(1))).contains("已存 170 / 目标 1000"));
    }

    @Test
    public void swipeAsksThenCancelKeepsAndConfirmDeletes() throws Exception {
        SaveMoneyAddActivity plans = open("13930000004");
        addPlan(plans, "甲");
        addPlan(plans, "乙");
        RecyclerView rv = list(plans);
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) field.get(rv.getItemDecorationAt(0));

        callback.onSwiped(rv.getChildViewHolder(row(plans)), ItemTouchHelper.START);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(List.of("确定要删除这个存钱计划吗？", "取消", "确定"), texts(dialog.getWindow().getDecorView()));
        assertEquals(List.of("乙"), names(plans));
        click(dialog.getWindow().getDecorView(), android.R.id.button2);
        assertFalse(dialog.isShowing());
        assertEquals(List.of("甲", "乙"), names(plans));

        callback.onSwiped(rv.getChildViewHolder(row(plans)), ItemTouchHelper.START);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.button1);
        waitUntil(() -> events.stream().anyMatch(SaveMoneyEventBusBean::isDelNewItem));
        assertEquals(List.of("乙"), names(reopen(1)));
    }

    @Test
    public void tappingRowOpensPlanDetail() {
        SaveMoneyAddActivity plans = open("13930000005");
        addPlan(plans, "存学费");
        row(plans).performClick();
        SaveMoneyAddListActivity detail = next(plans);
        LocalDate today = LocalDate.now();
        assertEquals(List.of("返回", "存学费", "已存：0\n目标：1000\n每次存入：50\n时间：" + today + " 至 " + today.plusDays(30) + "\n天数：30天"), texts(detail.getWindow().getDecorView()));
    }

    /** Logs in and opens the first plan type from DepositActivity. */
    private static SaveMoneyAddActivity open(String phone) {
        login(phone);
        DepositActivity deposit = Robolectric.buildActivity(DepositActivity.class).setup().get();
        list(deposit).getChildAt(0).performClick();
        return next(deposit);
    }

    /** A fresh plan screen of the given type, once its list has arrived. */
    private static SaveMoneyAddActivity reopen(int typeID) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaveMoneyAddActivity.class).putExtra("typeID", typeID);
        SaveMoneyAddActivity plans = Robolectric.buildActivity(SaveMoneyAddActivity.class, intent).setup().get();
        waitUntil(() -> data(plans).size() > 0);
        return plans;
    }

    private static void addPlan(SaveMoneyAddActivity plans, String name) {
        click(plans.getWindow().getDecorView(), R.id.float_button);
        fill(plans, ShadowDialog.getLatestDialog(), name);
    }

    private static void fill(SaveMoneyAddActivity plans, Dialog dialog, String name) {
        int before = data(plans).size();
        ((TextView) dialog.findViewById(R.id.edit_name)).setText(name);
        ((TextView) dialog.findViewById(R.id.edit_init)).setText("50");
        ((TextView) dialog.findViewById(R.id.edit_target)).setText("1000");
        ((TextView) dialog.findViewById(R.id.edit_days)).setText("30");
        dialog.findViewById(R.id.tv_sure).performClick();
        waitUntil(() -> data(plans).size() == before + 1);
    }

    /** The row of the first plan (rows removed or changed may linger as animated children). */
    private static View row(SaveMoneyAddActivity plans) {
        return list(plans).findViewHolderForAdapterPosition(0).itemView;
    }

    private static List<String> names(SaveMoneyAddActivity plans) {
        return data(plans).stream().map(PlanSaveMoneyListInfo::getName).toList();
    }

    private static List<PlanSaveMoneyListInfo> data(SaveMoneyAddActivity plans) {
        return ((SaveMoneyItemAdapter) ((RecyclerView) plans.findViewById(R.id.list_recycle_view)).getAdapter()).getData();
    }

    private static RecyclerView list(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.list_recycle_view);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }
}
