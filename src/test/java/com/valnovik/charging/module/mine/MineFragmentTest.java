/*
 * Tests the mine tab of MainActivity. The balance is fetched again each time the tab is shown. The
 * mine rows open the favourites, account and policy screens. Logout clears the session prefs and
 * opens login. mine() opens the home screen, switches to the mine tab and waits for both home
 * requests and the balance to arrive.
 */
package com.valnovik.charging.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.valnovik.charging.R;
import com.valnovik.charging.module.LoggedInTest;
import com.valnovik.charging.module.home.activity.MainActivity;
import com.valnovik.charging.module.login.activity.LoginActivity2;
import com.valnovik.charging.module.login.activity.WebActivity;
import com.valnovik.charging.module.mine.activity.StationLoveActivity;
import com.valnovik.charging.ui.drawer.act.MyAcccountActivity;

import org.junit.Test;

import java.math.BigDecimal;

import server.Store;

public class MineFragmentTest extends LoggedInTest {

    /** The mine tab, once both pages have loaded. */
    private MainActivity mine() {
        // The tab is clicked before the wait, so the balance request runs together with the home
        // page's own requests.
        MainActivity activity = start(MainActivity.class);
        click(activity, R.id.ll_home_tab_mine);
        waitUntil(() -> prefs("sp_name_kstar").contains("sp_key_user_club_code")
                && prefs("sp_name_kstar").contains("sp_key_user_id_for_wechat") && balance(activity).length() > 0);
        return activity;
    }

    private String balance(MainActivity activity) {
        return text(activity, R.id.tv_mine_user_balance_show);
    }

    @Test
    public void showsTheBalanceEachTimeItBecomesVisible() {
        Store.Account account = logIn("13800000001");
        MainActivity activity = mine();
        assertEquals("200.00 元", balance(activity));
        // The balance is raised in the store only after it has been shown, so 250.00 can appear
        // only if the tab asks the server again.
        server.store().addBalance(account, new BigDecimal("50"));
        click(activity, R.id.ll_home_tab_index);
        click(activity, R.id.ll_home_tab_mine);
        waitUntil(() -> "250.00 元".equals(balance(activity)));
        // The refreshed balance is also written to prefs, with two decimals and without the " 元"
        // suffix.
        assertEquals("250.00", prefs("sp_name_kstar").getString("sp_key_user_account", ""));
    }

    @Test
    public void rowsOpenFavouritesPolicyAndBalance() {
        logIn("13800000001");
        MainActivity activity = mine();
        click(activity, R.id.rl_mine_station_love);
        assertEquals(StationLoveActivity.class.getName(), nextStarted(activity));
        click(activity, R.id.rl_mine_user_balance);
        assertEquals(MyAcccountActivity.class.getName(), nextStarted(activity));
        click(activity, R.id.rl_mine_user_policy);
        // The policy row's intent is started directly, and its WebView loads the bundled
        // privacy_policy.html asset.
        WebView page = start(WebActivity.class, started(activity, WebActivity.class)).findViewById(R.id.wv_web);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void logoutClearsPrefsAndOpensLogin() {
        logIn("13800000001");
        MainActivity activity = mine();
        click(activity, R.id.rl_mine_user_logout);
        // Logout clears every key in "sp_name_kstar", opens login and finishes the home screen.
        assertTrue(prefs("sp_name_kstar").getAll().isEmpty());
        assertEquals(LoginActivity2.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }
}
