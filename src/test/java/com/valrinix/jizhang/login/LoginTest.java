/*
 * Covers three login cases. A fresh HomeActivity is sent to LoginActivity with a relogin toast. A
 * successful login stores the user in preferences and the global token, and the home lists three
 * books with the first one selected. A blank phone is refused and nothing is stored.
 */
package com.valrinix.jizhang.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valrinix.jizhang.AppTest;
import com.valrinix.jizhang.R;
import com.valrinix.jizhang.common.Constants;
import com.valrinix.jizhang.home.activity.HomeActivity;
import com.valrinix.jizhang.home.adapter.AccountAdapter;
import com.valrinix.jizhang.login.activity.LoginActivity;
import com.valrinix.jizhang.login.bean.UserInfo;
import com.valrinix.jizhang.utils.SharePreferenceUtils;
import com.valrinix.jizhang.utils.UserInfoService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {
    @Test
    public void newUserIsSentToLoginByTheFirstListRequest() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The jump happens only after the background answer is handled, so the looper is run until
        // something is started.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("请重新登录~~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginSavesTheUserAndHomeShowsItsBooks() {
        Activity home = login("13700000001");
        // The logged-in user is stored as JSON under the jz_user key.
        UserInfo saved = new Gson().fromJson((String) SharePreferenceUtils.get(home, "jz_user", ""), UserInfo.class);
        // The nickname is 用户 followed by the phone's last four digits.
        assertEquals("用户0001", saved.getNickname());
        // Constants holds the token that every request sends in its token header.
        assertEquals(saved.getToken(), Constants.APP_LOGIN_TOKEN);
        assertEquals(saved.getId(), new UserInfoService().getCurrentUserInfo().getId());
        RecyclerView chips = home.findViewById(R.id.recycleView_add);
        waitUntil(() -> chips.getAdapter().getItemCount() == 3);
        assertEquals("日常账本", ((AccountAdapter) chips.getAdapter()).getItem(0).getName());
        assertTrue(((AccountAdapter) chips.getAdapter()).getItem(0).isSelect());
    }

    @Test
    public void emptyPhoneIsRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.edit_phone)).setText("  ");
        // Two spaces count as an empty phone.
        click(login.getWindow().getDecorView(), R.id.btn_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // The refused login keeps the screen open and leaves jz_user at its default.
        assertFalse(login.isFinishing());
        assertEquals("", SharePreferenceUtils.get(login, "jz_user", ""));
    }
}
