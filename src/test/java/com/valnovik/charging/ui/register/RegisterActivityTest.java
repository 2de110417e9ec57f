/*
 * Tests registration. form() starts the screen, waits until its oauth token is stored, then types
 * name, password, repeat and phone in that order. The tests cover a good register that stores the
 * session and opens main, a taken name, four bad forms refused without a request, the phone length
 * limit, and back to login.
 */
package com.valnovik.charging.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.EditText;

import com.valnovik.charging.AppTest;
import com.valnovik.charging.R;
import com.valnovik.charging.ui.home.act.MainActivity;
import com.valnovik.charging.ui.login.act.LoginActivity;
import com.valnovik.charging.ui.register.act.RegisterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends AppTest {

    @Test
    public void goodFormRegistersAndOpensMain() {
        RegisterActivity activity = form("newuser1", "pass1234", "pass1234", "13900000009");
        click(activity, R.id.bt_login);
        waitUntil(activity::isFinishing);
        SharedPreferences sp = prefs("config");
        assertEquals("newuser1", sp.getString("kstar.charging.user_name", null));
        // The stored user id is the one the store returns for the phone and password, so the new
        // account logs in by phone.
        assertEquals(String.valueOf(server.store().login("13900000009", "pass1234").id),
                sp.getString("kstar.charging.user_id", null));
        assertTrue(server.store().byToken(sp.getString("kstar.charging.access_token", "")) != null);
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void takenNameGivesTheServersMessage() {
        RegisterActivity activity = form("kstar01", "pass1234", "pass1234", "13900000009");
        click(activity, R.id.bt_login);
        waitForToast("用户名已存在");
        assertNull(nextStarted(activity));
    }

    @Test
    public void badFormsAreNotSent() {
        // Each form breaks one rule: a 3-character name, a repeat that differs, a space in the
        // password, a phone starting with 2.
        String[][] bad = {{"new", "pass1234", "pass1234", "13900000009"}, {"newuser1", "pass1234", "pass4321", "13900000009"},
                {"newuser1", "pass 1234", "pass 1234", "13900000009"}, {"newuser1", "pass1234", "pass1234", "23900000009"}};
        for (String[] form : bad) {
            ShadowToast.reset();
            RegisterActivity activity = form(form);
            click(activity, R.id.bt_login);
            // The joined fields are the assertion message, so a failure names its form.
            assertEquals(String.join("/", form), "输入信息有误，请检查后重试", ShadowToast.getTextOfLatestToast());
            assertNull(nextStarted(activity));
        }
    }

    @Test
    public void phoneStopsAt11Digits() {
        RegisterActivity activity = form("newuser1", "pass1234", "pass1234", "13900000009");
        EditText phone = activity.findViewById(R.id.et_register_phone);
        // The cursor goes after the eleven digits before a twelfth is appended.
        phone.setSelection(11);
        phone.getText().append("5");
        // The extra digit is dropped and a toast explains why.
        assertEquals("13900000009", phone.getText().toString());
        assertEquals("手机号不能超过11位", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backReturnsToLogin() {
        // Back needs no token, so there is no wait here.
        RegisterActivity activity = start(RegisterActivity.class);
        click(activity, R.id.iv_register_back);
        assertEquals(LoginActivity.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    /** The register screen once it holds its token, with name, password, repeat and phone typed in. */
    private RegisterActivity form(String... fields) {
        RegisterActivity activity = start(RegisterActivity.class);
        waitUntil(() -> !prefs("config").getString("kstar.charging.oauth_token", "").isEmpty());
        int[] ids = {R.id.et_register_name, R.id.et_register_psw1, R.id.et_register_psw2, R.id.et_register_phone};
        for (int i = 0; i < ids.length; i++) {
            // Fields are typed in ids order; fewer than four throws
            // ArrayIndexOutOfBoundsException.
            type(activity, ids[i], fields[i]);
        }
        return activity;
    }
}
