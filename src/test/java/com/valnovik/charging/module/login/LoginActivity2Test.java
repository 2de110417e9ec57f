/*
 * Tests LoginActivity2. The policy dialog's answer is kept as a flag in "sp_name_kstar_policy":
 * agreeing stores it and skips the dialog next time, and disagreeing closes the screen. A stored
 * token together with the flag goes straight to MainActivity. The tests check an empty field, a
 * wrong password and a stopped server, which each give a toast. A correct login stores the user id
 * and both tokens before MainActivity opens. agreedLogin sets the flag first so that no dialog
 * covers the form.
 */
package com.valnovik.charging.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;

import com.valnovik.charging.AppTest;
import com.valnovik.charging.R;
import com.valnovik.charging.module.home.activity.MainActivity;
import com.valnovik.charging.module.login.activity.LoginActivity2;
import com.valnovik.charging.widget.PolicyDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivity2Test extends AppTest {

    @Test
    public void policyAgreeIsStoredAndNotAskedAgain() {
        start(LoginActivity2.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PolicyDialog && dialog.isShowing());
        // Agreeing closes the dialog and sets "is.show.policy.dialog" to true.
        dialog.findViewById(R.id.tv_policy_yes).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(prefs("sp_name_kstar_policy").getBoolean("is.show.policy.dialog", false));

        // Clearing the recorded dialogs lets the second start prove that no new policy dialog is
        // shown.
        ShadowDialog.reset();
        start(LoginActivity2.class);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void policyDisagreeClosesTheScreen() {
        LoginActivity2 activity = start(LoginActivity2.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_policy_cancel).performClick();
        idle();
        assertTrue(activity.isFinishing());
        // Disagreeing finishes the screen without setting the flag, so the dialog would be asked
        // again.
        assertFalse(prefs("sp_name_kstar_policy").getBoolean("is.show.policy.dialog", false));
    }

    @Test
    public void storedTokenGoesStraightToMain() {
        // The token is checked only for presence here, not against the server; "t" is enough to
        // skip the form.
        prefs("sp_name_kstar").edit().putString("sp_key_access_token", "t").apply();
        prefs("sp_name_kstar_policy").edit().putBoolean("is.show.policy.dialog", true).apply();
        LoginActivity2 activity = start(LoginActivity2.class);
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyFieldGivesToast() {
        LoginActivity2 activity = agreedLogin();
        // Only the account is filled in, so the empty password stops the request before it is
        // sent.
        type(activity, R.id.et_login_account, "13800000001");
        click(activity, R.id.bt_login_submit);
        assertEquals("输入框为空", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(activity));
    }

    @Test
    public void wrongPasswordGivesServersMessage() {
        LoginActivity2 activity = agreedLogin();
        type(activity, R.id.et_login_account, "13800000001");
        type(activity, R.id.et_login_password, "wrong1");
        click(activity, R.id.bt_login_submit);
        waitForToast("账号或密码错误");
        // A failed login leaves no access token stored.
        assertNull(prefs("sp_name_kstar").getString("sp_key_access_token", null));

        // no answer at all is told too
        server.stop();
        ShadowToast.reset();
        click(activity, R.id.bt_login_submit);
        waitUntil(() -> ShadowToast.shownToastCount() == 1);
        assertFalse(activity.isFinishing());
    }

    /** The second seed account logs in here too, in MainActivityTest's new-user test. */
    @Test
    public void rightAccountStoresTheSessionAndOpensMain() {
        LoginActivity2 activity = agreedLogin();
        type(activity, R.id.et_login_account, "13800000001");
        type(activity, R.id.et_login_password, "123456");
        click(activity, R.id.bt_login_submit);
        // Success finishes the login screen once the answer arrives, so the test waits for
        // isFinishing before it reads the prefs.
        waitUntil(activity::isFinishing);
        SharedPreferences sp = prefs("sp_name_kstar");
        assertEquals(1001, sp.getInt("sp_key_user_id", 0));
        // The stored access token must be one the server store knows, and the refresh token must
        // be non-empty.
        assertTrue(server.store().byToken(sp.getString("sp_key_access_token", "")) != null);
        assertFalse(sp.getString("sp_key_refresh_token", "").isEmpty());
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void weChatNotInstalledGivesToast() {
        LoginActivity2 activity = agreedLogin();
        click(activity, R.id.iv_login_by_wx);
        // With no WeChat client present, the button only shows a toast.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    private LoginActivity2 agreedLogin() {
        prefs("sp_name_kstar_policy").edit().putBoolean("is.show.policy.dialog", true).apply();
        return start(LoginActivity2.class);
    }
}
