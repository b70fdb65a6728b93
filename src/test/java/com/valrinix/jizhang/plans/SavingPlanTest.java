/*
 * Runs the saving-plan screens under Robolectric. open logs in with a phone number, taps the
 * deposit tab on home, registers the test on the default EventBus, and taps a type row to reach
 * that type's plan list. Plans are added through the floating button's dialog. Some checks read or
 * change the server directly with post to plan/list and plan/delete. The updates counter lets the
 * deposit test wait for each saved deposit. list lays out the RecyclerView before every read so
 * its rows exist as child views.
 */
package com.valrinix.jizhang.plans;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.valrinix.jizhang.AppTest;
import com.valrinix.jizhang.R;
import com.valrinix.jizhang.common.Constants;
import com.valrinix.jizhang.home.activity.SaveMoneyAddActivity;
import com.valrinix.jizhang.home.adapter.SaveMoneyItemAdapter;
import com.valrinix.jizhang.home.bean.SaveMoneyEventBusBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

public class SavingPlanTest extends AppTest {
    /**
     * The type list that open reached; plans(row) taps it again to reopen a type's plans.
     */
    private Activity deposit;
    private int updates;

    @Subscribe
    public void on(SaveMoneyEventBusBean e) {
        // Only events with isUpdateNewItem set are counted, so depositsAddUpOnServer can wait for
        // exactly 1 and then 2 after its two deposits.
        updates += e.isUpdateNewItem() ? 1 : 0;
    }

    @Test
    public void typeRowOpensItsPlans() {
        SaveMoneyAddActivity plans = open("13930000001", 1);
        // List.of given the title array spreads its elements, so every type title must have a row.
        assertTrue(texts(list(deposit)).containsAll(List.of(Constants.title)));
        // Row 1 is the second type, the same row open tapped, and its background must be
        // ic_plan_bg_2.
        ImageView image = list(deposit).getChildAt(1).findViewById(R.id.img_bg);
        assertEquals(R.drawable.ic_plan_bg_2, shadowOf(image.getDrawable()).getCreatedFromResId());
        // Texts 1 and 2 of the opened screen are that type's title and message, both taken at
        // index 1 to match the tapped row.
        assertEquals(List.of(Constants.title[1], Constants.msgOne[1]), texts(plans.getWindow().getDecorView()).subList(1, 3));
        // The header image may be set later, so the test waits for it instead of asserting at
        // once.
        waitUntil(() -> ((ImageView) plans.findViewById(R.id.img_bg)).getDrawable() != null);
    }

    @Test
    public void addedPlanIsListedAndOpens() {
        Activity plans = open("13930000002", 0);
        click(plans.getWindow().getDecorView(), R.id.float_button);
        click(dialog(), R.id.tv_sure);
        assertEquals("请填写完整", ShadowToast.getTextOfLatestToast());
        addPlan(plans, "旅行");
        // addPlan types 50 into edit_init, yet the row shows 0 saved against the 1000 target; the
        // 50 reappears below as the per-deposit amount.
        assertTrue(texts(list(plans)).containsAll(List.of("旅行", "已存 0 / 目标 1000")));
        row(plans).performClick();
        // Joining with "|" makes the check require the plan name as the text right before the
        // multi-line detail block.
        assertTrue(String.join("|", texts(next(plans).getWindow().getDecorView())).contains("|旅行|已存：0\n目标：1000\n每次存入：50"));
    }

    @Test
    public void depositsAddUpOnServer() throws Exception {
        Activity plans = open("13930000003", 0);
        addPlan(plans, "买车");
        row(plans).findViewById(R.id.tv_custom).performClick();
        View dialog = dialog();
        click(dialog, R.id.tv_sure);
        assertEquals("请输入存入金额", ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.edit_amount)).setText("120");
        click(dialog, R.id.tv_sure);
        // Each deposit is confirmed through the EventBus counter, not through the row, because the
        // row is reloaded on the next screen.
        waitUntil(() -> updates == 1);
        row(plans).findViewById(R.id.tv_fixed).performClick();
        waitUntil(() -> updates == 2);
        // Opening type 0 again loads fresh rows: 120 from the custom deposit plus the fixed 50
        // gives the 170 checked below.
        Activity again = plans(0);
        waitUntil(() -> texts(list(again)).contains("已存 170 / 目标 1000"));

        // a deposit that the server refuses (the plan was deleted elsewhere) does not stay on the row
        addPlan(again, "旅行");
        // Deletes on the server whichever plan plan/list returns first, while the open screen
        // still lists both plans.
        post("plan/delete", Map.of("id", post("plan/list", Map.of("type", 0)).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt()));
        row(again).findViewById(R.id.tv_fixed).performClick();
        // Waits for the failure toast and for the adapter to drop from 2 plans to 1.
        waitUntil(() -> "存入失败".equals(ShadowToast.getTextOfLatestToast()) && data(again).size() == 1);
    }

    @Test
    public void swipeAsksBeforeDeleting() throws Exception {
        Activity plans = open("13930000004", 0);
        addPlan(plans, "甲");
        addPlan(plans, "乙");
        RecyclerView rv = list(plans);
        // ItemTouchHelper keeps its callback in the private field mCallback, and attaching it to
        // the RecyclerView adds the helper as item decoration 0.
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        ItemTouchHelper.Callback swipe = (ItemTouchHelper.Callback) field.get(rv.getItemDecorationAt(0));
        // Calling onSwiped directly skips the touch gesture and starts the confirm dialog.
        swipe.onSwiped(rv.getChildViewHolder(row(plans)), ItemTouchHelper.START);
        // The swiped row leaves the adapter data at once, before the dialog is answered.
        assertEquals(1, data(plans).size());
        // button2 is the dialog's negative button; cancelling puts the row back, so the count
        // returns to 2.
        click(dialog(), android.R.id.button2);
        assertEquals(2, data(plans).size());
        swipe.onSwiped(rv.getChildViewHolder(row(plans)), ItemTouchHelper.START);
        // button1 is the positive button, which deletes the plan on the server.
        click(dialog(), android.R.id.button1);
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only 乙 is left on the server, so the row at position 0 that was swiped held 甲.
        assertEquals("[\"乙\"]", post("plan/list", Map.of("type", 0)).getAsJsonArray().asList().stream().map(p -> p.getAsJsonObject().get("name")).toList().toString());
        // a later swipe that is cancelled brings back only the plans that are left
        swipe.onSwiped(rv.getChildViewHolder(row(plans)), ItemTouchHelper.START);
        click(dialog(), android.R.id.button2);
        // After this cancel the count returns to 1, not to the 2 it had before the delete.
        waitUntil(() -> data(plans).size() == 1);
    }

    /** Through 存钱 on the home's bottom bar. */
    private <T extends Activity> T open(String phone, int row) {
        Activity home = login(phone);
        click(home.getWindow().getDecorView(), R.id.tab_deposit);
        deposit = next(home);
        // Each test calls open once; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        return plans(row);
    }

    private <T extends Activity> T plans(int row) {
        list(deposit).getChildAt(row).performClick();
        return next(deposit);
    }

    private static void addPlan(Activity plans, String name) {
        // Counting first makes the wait below need a new row, not just any data.
        int before = data(plans).size();
        click(plans.getWindow().getDecorView(), R.id.float_button);
        View dialog = dialog();
        ((TextView) dialog.findViewById(R.id.edit_name)).setText(name);
        ((TextView) dialog.findViewById(R.id.edit_init)).setText("50");
        ((TextView) dialog.findViewById(R.id.edit_target)).setText("1000");
        ((TextView) dialog.findViewById(R.id.edit_days)).setText("30");
        click(dialog, R.id.tv_sure);
        waitUntil(() -> data(plans).size() > before);
    }

    private static View row(Activity plans) {
        // Needs laid-out rows, which list provides; position 0 is the first plan in the adapter.
        return list(plans).findViewHolderForAdapterPosition(0).itemView;
    }

    private static List<?> data(Activity plans) {
        // The adapter's backing list, which swipes and reloads change before any view is redrawn.
        return ((SaveMoneyItemAdapter) list(plans).getAdapter()).getData();
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static RecyclerView list(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.list_recycle_view);
        // A 0 spec is UNSPECIFIED; laying out in a 1080x1920 box makes the RecyclerView create
        // child views that tests can click.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }
}
