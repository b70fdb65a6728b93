package com.valrinix.jizhang.addbill;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valrinix.jizhang.AppTest;
import com.valrinix.jizhang.R;
import com.valrinix.jizhang.common.Constants;
import com.valrinix.jizhang.home.activity.AddBillActivity;
import com.valrinix.jizhang.home.activity.TypeEditActivity;
import com.valrinix.jizhang.home.bean.bill.BillListInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class AddBillTest extends AppTest {

    /** Logs in (the home screen seeds the default categories) and opens AddBillActivity: with no extras from the home's + button. */
    private static AddBillActivity open(String phone, Intent extras) {
        Activity home = login(phone);
        if (extras.getExtras() == null) {
            click(home.getWindow().getDecorView(), R.id.float_button);
            return next(home);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddBillActivity.class).putExtras(extras);
        return Robolectric.buildActivity(AddBillActivity.class, intent).setup().get();
    }

    /** The grid of page 0 (支出) or 1 (收入), laid out. */
    private static RecyclerView grid(AddBillActivity a, int page) {
        RecyclerView rv = (RecyclerView) a.getSupportFragmentManager().getFragments().get(page).getView();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static View pick(AddBillActivity a, int page, int pos) {
        grid(a, page).findViewHolderForAdapterPosition(pos).itemView.performClick();
        return grid(a, page).findViewHolderForAdapterPosition(pos).itemView;
    }

    private static int iconRes(View cell) {
        return shadowOf(((ImageView) cell.findViewById(R.id.img_icon)).getDrawable()).getCreatedFromResId();
    }

    private static void save(AddBillActivity a, String amount) {
        ((TextView) a.findViewById(R.id.edit_amount)).setText(amount);
        click(a.getWindow().getDecorView(), R.id.btn_save);
    }

    private static JsonObject post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8091/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("token", Constants.APP_LOGIN_TOKEN);
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static JsonArray bills() throws Exception {
        return post("bill/all", "{}").getAsJsonArray("data");
    }

    @Test
    public void savesExpenseAndIncomeBills() throws Exception {
        AddBillActivity a = open("13910000001", new Intent().putExtra("accountBookType", 2));
        View cell = pick(a, 0, 3);
        assertEquals(R.drawable.ic_cost_type_select_3, iconRes(cell));
        click(a.getWindow().getDecorView(), R.id.txt_date);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(2025, 0, 15);
        dialog.findViewById(R.id.tv_sure).performClick();
        save(a, "12.5");
        waitUntil(a::isFinishing);

        AddBillActivity b = Robolectric.buildActivity(AddBillActivity.class).setup().get();
        click(b.getWindow().getDecorView(), R.id.rb_income);
        pick(b, 1, 0);
        save(b, "3000");
        waitUntil(b::isFinishing);

        JsonArray list = bills();
        assertEquals(2, list.size());
        JsonObject income = list.get(0).getAsJsonObject(), expense = list.get(1).getAsJsonObject();
        assertEquals("交通", expense.get("imgTag").getAsString());
        assertEquals(2, expense.get("costStats").getAsInt());
        assertEquals(2, expense.get("accountBookType").getAsInt());
        assertEquals(12.5, expense.get("amount").getAsDouble(), 0);
        assertEquals("2025.01.15", expense.get("createTime").getAsString());
        assertEquals("工资", income.get("imgTag").getAsString());
        assertEquals(1, income.get("costStats").getAsInt());
        assertEquals(1, income.get("accountBookType").getAsInt());
    }

    @Test
    public void refusesEmptyAmountMissingCategoryAndShowsServerFailure() throws Exception {
        AddBillActivity a = open("13910000002", new Intent().putExtra("accountBookType", 9));
        save(a, "");
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        save(a, "0");
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        save(a, "8");
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
        pick(a, 0, 0);
        save(a, "8");
        waitUntil(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals(0, bills().size());
    }

    @Test
    public void addEntryOpensTypeEditAndNewTypeGoesBeforeIt() {
        AddBillActivity a = open("13910000003", new Intent());
        pick(a, 0, 10);
        Intent started = shadowOf(a).peekNextStartedActivityForResult().intent;
        TypeEditActivity edit = next(a);
        click(edit.getWindow().getDecorView(), R.id.btn_save);
        assertEquals("请输入分类名称", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        ((TextView) edit.findViewById(R.id.edit_name)).setText("宠物");
        click(edit.getWindow().getDecorView(), R.id.btn_save);
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        shadowOf(a).receiveResult(started, Activity.RESULT_OK, null);
        List<String> names = texts(grid(a, 0));
        assertEquals(12, names.size());
        assertEquals(List.of("宠物", "添加"), names.subList(10, 12));
    }

    @Test
    public void editsBillFromServer() throws Exception {
        login("13910000004");
        post("bill/save", "{\"amount\":20,\"imgTag\":\"理财\",\"imgIconTag\":\"ic_income_type_2\",\"costStats\":1,"
                + "\"costType\":2,\"createTime\":\"2026-03-05 10:00:00\",\"accountBookType\":3}");
        BillListInfo bill = new Gson().fromJson(bills().get(0), BillListInfo.class);

        AddBillActivity a = open("13910000004", new Intent().putExtra("billListInfo", bill));
        assertTrue(a.getSupportFragmentManager().getFragments().get(0).isHidden());
        assertEquals(R.drawable.ic_income_type_select_2, iconRes(grid(a, 1).findViewHolderForAdapterPosition(2).itemView));
        assertTrue(texts(a.getWindow().getDecorView()).containsAll(List.of("20", "2026年3月5日")));
        save(a, "35");
        waitUntil(a::isFinishing);

        JsonArray list = bills();
        assertEquals(1, list.size());
        JsonObject saved = list.get(0).getAsJsonObject();
        assertEquals(bill.getId(), saved.get("id").getAsInt());
        assertEquals(35, saved.get("amount").getAsDouble(), 0);
        assertEquals("理财", saved.get("imgTag").getAsString());
        assertEquals("2026.03.05", saved.get("createTime").getAsString());
        assertEquals(3, saved.get("accountBookType").getAsInt());
    }
}
