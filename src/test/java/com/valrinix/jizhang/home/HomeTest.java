/*
 * Exercises HomeActivity and CalendarActivity against bills posted for dates relative to today. It
 * covers book chips keeping their selection across a rename, switching month with
 * TimeSelectDialog, day-header decorations, and deleting through DetailDialog. It also covers the
 * first-start guide, the calendar's day filter, and the jump to login when the stored token is
 * unknown.
 */
package com.valrinix.jizhang.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrinix.jizhang.AppTest;
import com.valrinix.jizhang.R;
import com.valrinix.jizhang.home.activity.CalendarActivity;
import com.valrinix.jizhang.home.activity.HomeActivity;
import com.valrinix.jizhang.home.activity.SayMainActivity;
import com.valrinix.jizhang.home.bean.UpdateAccountBean;
import com.valrinix.jizhang.login.activity.LoginActivity;
import com.valrinix.jizhang.utils.SharePreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

public class HomeTest extends AppTest {
    /**
     * LAST is the 2nd of the previous month, so LAST.minusDays(1) is still in that month.
     */
    private static final LocalDate TODAY = LocalDate.now(), LAST = TODAY.minusMonths(1).withDayOfMonth(2);
    /**
     * A day of the current month other than today: the 1st, or the 2nd when today is the 1st.
     */
    private static final LocalDate OTHER = TODAY.getDayOfMonth() == 1 ? TODAY.plusDays(1) : TODAY.withDayOfMonth(1);

    private static void bill(LocalDate day, int book, int costStats, String tag, double amount) throws Exception {
        post("bill/save", Map.of("createTime", day + " 12:00:00", "accountBookType", book, "costStats", costStats, "imgTag", tag, "amount", amount));
    }

    private static String started(Activity activity) {
        // Consumes the intent, so a second call would see the next one started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void booksMonthsDayHeadersAndDelete() throws Exception {
        HomeActivity home = login("13920000001");
        bill(TODAY, 1, 2, "餐饮", 30);
        bill(TODAY, 2, 2, "旅行", 200);
        bill(LAST, 2, 2, "购物", 80);
        bill(LAST, 2, 2, "交通", 12);
        bill(LAST.minusDays(1), 2, 1, "工资", 5000);
        RecyclerView chips = home.findViewById(R.id.recycleView_add);
        RecyclerView list = home.findViewById(R.id.list_recycle_view);
        waitUntil(() -> chips.getChildCount() == 3);
        // Chip 1 is book 2, whose only bill this month is today's 旅行.
        chips.getChildAt(1).performClick();
        waitUntil(() -> texts(list).equals(List.of("旅行", "-200.00")));
        // a renamed book reloads the chips: the tapped one stays marked
        post("book/edit", Map.of("typeId", 2, "name", "出差账本"));
        // Tells the home that the books changed, which makes it reload the chips.
        EventBus.getDefault().post(new UpdateAccountBean(true));
        waitUntil(() -> texts(chips).contains("出差账本"));
        int white = home.getColor(R.color.white);
        // Only the selected chip's name is drawn white, and after the reload that is still the
        // second chip.
        assertEquals(List.of(false, true, false), IntStream.range(0, 3).mapToObj(i -> ((TextView) chips.getChildAt(i).findViewById(R.id.tv_name)).getCurrentTextColor() == white).toList());
        View totals = (View) home.findViewById(R.id.txt_month_income).getParent();

        click(home.getWindow().getDecorView(), R.id.layout_time_tab);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.np_year)).setValue(LAST.getYear());
        ((NumberPicker) picker.findViewById(R.id.np_month)).setValue(LAST.getMonthValue());
        picker.findViewById(R.id.tv_sure).performClick();
        // Book 2 has three bills last month.
        waitUntil(() -> list.getChildCount() == 3);
        // Later days come first, and within a day the bill saved later comes first; 工资 is the day
        // before the other two.
        assertEquals(List.of("交通", "-12.00", "购物", "-80.00", "工资", "+5000.00"), texts(list));
        // Expense 80 + 12 = 92, income 5000, balance 5000 - 92 = 4908.
        assertEquals(List.of("¥ 92.00", "¥ 5000.00", "¥ 4908.00"), texts(totals));

        // A date header (decoration) above the first bill of each day.
        RecyclerView.LayoutManager lm = list.getLayoutManager();
        // Only rows 0 and 2 start a new day, so only they get a top decoration.
        assertEquals(List.of(true, false, true), IntStream.range(0, 3).mapToObj(i -> lm.getTopDecorationHeight(list.getChildAt(i)) > 0).toList());

        list.getChildAt(0).performClick();
        // Deleting row 0, 交通 12, leaves expense 80 and balance 5000 - 80 = 4920.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_del).performClick();
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals(List.of("购物", "-80.00", "工资", "+5000.00"), texts(list));
        assertEquals(List.of("¥ 80.00", "¥ 5000.00", "¥ 4920.00"), texts(totals));
    }

    @Test
    public void guideOnFirstStartOnlyAndNotesButton() {
        HomeActivity home = login("13920000003");
        ViewGroup content = home.findViewById(android.R.id.content);
        assertTrue(texts(content).contains("记一笔"));
        click(content, R.id.img_say);
        assertEquals(SayMainActivity.class.getName(), started(home));

        // A second home for the same user does not show the guide again.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertFalse(texts(again.findViewById(android.R.id.content)).contains("记一笔"));
    }

    @Test
    public void calendarShowsPickedDay() throws Exception {
        HomeActivity home = login("13920000005");
        bill(TODAY, 1, 2, "餐饮", 30);
        bill(OTHER, 2, 1, "工资", 5000);
        click(home.getWindow().getDecorView(), R.id.img_calendar);
        CalendarActivity calendar = next(home);
        RecyclerView list = calendar.findViewById(R.id.list_recycle_view);
        // The calendar starts on today and lists only today's bill.
        waitUntil(() -> texts(list).equals(List.of("餐饮", "-30.00")));

        // Taps OTHER on this month's page.
        ViewGroup pager = (ViewGroup) ((ViewGroup) calendar.<ViewGroup>findViewById(R.id.calendar_view).getChildAt(0)).getChildAt(0);
        // The pager also holds neighbouring months; only the view whose mMonth, which is 0-based,
        // equals the current month gets the tap.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View month = pager.getChildAt(i);
            if ((int) ReflectionHelpers.getField(month, "mMonth") == TODAY.getMonthValue() - 1) {
                // The day of month is passed as the virtual view id of the day to click.
                month.getAccessibilityNodeProvider().performAction(OTHER.getDayOfMonth(), AccessibilityNodeInfo.ACTION_CLICK, null);
            }
        }
        // OTHER's bill is in book 2, yet the calendar shows it, so its list is not limited to one
        // book.
        waitUntil(() -> texts(list).equals(List.of("工资", "+5000.00")));
    }

    @Test
    public void unknownTokenOpensLogin() {
        // The stored user's token is unknown to the backend, so the first request answers with the
        // relogin toast and opens LoginActivity.
        SharePreferenceUtils.put(RuntimeEnvironment.getApplication(), "jz_user", "{\"id\":99,\"token\":\"nobody\"}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> "请重新登录~~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class.getName(), started(home));
    }
}
