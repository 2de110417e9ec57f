/*
 * Checks StartActivity's routing. With no access token in the config preferences it starts
 * LoginActivity and finishes. Once a token is saved under the access-token key, a fresh start goes
 * to MainActivity and also finishes.
 */
package com.valnovik.charging.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valnovik.charging.AppTest;
import com.valnovik.charging.ui.home.act.MainActivity;
import com.valnovik.charging.ui.login.act.LoginActivity;

import org.junit.Test;

public class StartActivityTest extends AppTest {

    @Test
    public void noTokenOpensLoginAndATokenOpensMain() {
        StartActivity activity = start(StartActivity.class);
        assertEquals(LoginActivity.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());

        // The token's value does not matter; only its presence under this key switches the route.
        prefs("config").edit().putString("kstar.charging.access_token", "t").apply();
        activity = start(StartActivity.class);
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }
}
