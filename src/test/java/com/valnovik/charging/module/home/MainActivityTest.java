/*
 * Tests MainActivity on a tall screen so that every news row is laid out. Each test first waits
 * until the club code and the WeChat user id reach the "sp_name_kstar" prefs, which shows that the
 * account and home list requests have answered. The tests check the tab switching, the stored
 * account fields, the banner, news and pile count drawn from the server store, the shortcut
 * targets, and a lost session caused by an unknown token. They also cover the news detail, the
 * splash transition and a new user's first login.
 */
package com.valnovik.charging.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.Request;
import com.valnovik.charging.R;
import com.valnovik.charging.module.LoggedInTest;
import com.valnovik.charging.module.coupon.activity.CouponActivity;
import com.valnovik.charging.module.home.activity.MainActivity;
import com.valnovik.charging.module.home.activity.NewsDetailActivity;
import com.valnovik.charging.module.home.activity.SplashActivity;
import com.valnovik.charging.module.login.activity.LoginActivity2;
import com.valnovik.charging.module.order.activity.OrderListActivity;
import com.valnovik.charging.module.stations.activity.StationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** A screen tall enough for the news list under the home page's other parts. */
@Config(qualifiers = "h800dp")
public class MainActivityTest extends LoggedInTest {

    private MainActivity home(Intent intent) {
        // The two prefs keys below are written from the account answer and the home list answer,
        // so waiting on both covers both requests.
        MainActivity activity = start(MainActivity.class, intent);
        // the account and the home list both answered
        waitUntil(() -> prefs("sp_name_kstar").contains("sp_key_user_club_code")
                && prefs("sp_name_kstar").contains("sp_key_user_id_for_wechat"));
        // After both answers, the looper runs for 100 more before callers count the views built
        // from them.
        idleFor(100);
        return activity;
    }

    /** The home of the first seed account. */
    private MainActivity home() {
        logIn("13800000001");
        return home(new Intent(context(), MainActivity.class));
    }

    private void assertHomeShown(MainActivity activity) {
        // The banner's first child is its ViewPager, and there is one page for each banner in the
        // store.
        ViewPager banner = (ViewPager) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(server.store().banners.size(), banner.getAdapter().getCount());
        // The banner image's tag holds its Glide request, and the test waits for that load to
        // complete before moving on.
        Request firstBanner = (Request) banner.getChildAt(0).getTag();
        waitUntil(firstBanner::isComplete);
        RecyclerView news = activity.findViewById(R.id.rv_news);
        // Every news item is expected as an attached child, which holds only because the
        // class-level screen height leaves room for all of them.
        assertEquals(server.store().news.size(), news.getChildCount());
        assertEquals(server.store().news.get(0).title, text(news.getChildAt(0), R.id.tv_item_news_title));
        assertEquals(String.valueOf(server.store().pileCount()), text(activity, R.id.tv_home_tab_pile_num));
    }

    @Test
    public void tabsSwitchPagesAndMarkTheSelectedTab() {
        MainActivity activity = home();
        ViewPager pages = activity.findViewById(R.id.index_vp_fragment_list_top);
        View index = activity.findViewById(R.id.ll_home_tab_index);
        View mine = activity.findViewById(R.id.ll_home_tab_mine);
        // The index tab starts selected, and selecting one tab clears the other.
        assertTrue(index.isSelected());
        click(activity, R.id.ll_home_tab_mine);
        assertEquals(1, pages.getCurrentItem());
        assertTrue(mine.isSelected() && !index.isSelected());
        // the mine page's balance answered, so no request outlives the test
        waitUntil(() -> text(activity, R.id.tv_mine_user_balance_show).length() > 0);
        click(activity, R.id.ll_home_tab_index);
        assertEquals(0, pages.getCurrentItem());
        assertTrue(index.isSelected() && !mine.isSelected());
    }

    @Test
    public void homeLoadsAccountAndList() {
        MainActivity activity = home();
        SharedPreferences sp = prefs("sp_name_kstar");
        // These values belong to seed account 1001: its club code, a balance of 200.00 with two
        // decimals, and its user id.
        assertEquals("880000001001", sp.getString("sp_key_user_club_code", ""));
        assertEquals("200.00", sp.getString("sp_key_user_account", ""));
        assertEquals(1001, sp.getInt("sp_key_user_id_for_wechat", 0));
        assertHomeShown(activity);
    }

    @Test
    public void shortcutsOpenTheirScreens() {
        MainActivity activity = home();
        click(activity, R.id.ll_home_tab_index_map);
        // The map shortcut only shows the "暂未开发" toast and opens nothing.
        assertEquals("暂未开发", ShadowToast.getTextOfLatestToast());
        int[] ids = {R.id.ll_home_tab_index_pile_charging, R.id.rl_frag_home_tab_search, R.id.rl_home_tab_pile_num,
                R.id.ll_home_tab_index_charging_orders, R.id.ll_home_tab_index_coupon};
        Class<?>[] opened = {StationActivity.class, StationActivity.class, StationActivity.class,
                OrderListActivity.class, CouponActivity.class};
        // The ids and classes are paired by index, and three shortcuts lead to the station list.
        // nextStarted is read once for each click, so each check sees only that click's screen.
        for (int i = 0; i < ids.length; i++) {
            click(activity, ids[i]);
            assertEquals(opened[i].getName(), nextStarted(activity));
        }
    }

    @Test
    public void requestErrorIsALostSession() {
        // The server never issued this token, so both home page requests are refused.
        prefs("sp_name_kstar").edit().putString("sp_key_access_token", "not-issued").putInt("sp_key_user_id", 1001).apply();
        MainActivity activity = start(MainActivity.class);
        // Both of the home page's requests are refused, and each opens login (waited for, so none is left for the next test).
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Each refusal starts login through the application, so the test reads and removes both
        // starts.
        for (int i = 0; i < 2; i++) {
            waitUntil(() -> app.peekNextStartedActivity() != null);
            assertEquals(LoginActivity2.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        }
        assertTrue(activity.isFinishing());
        // Handling the lost session finishes the home screen and clears every key in
        // "sp_name_kstar".
        assertTrue(prefs("sp_name_kstar").getAll().isEmpty());
    }

    /** The first item has an image, the last one none: its detail shows no image. */
    @Test
    public void newsItemOpensItsDetail() {
        MainActivity activity = home();
        RecyclerView news = activity.findViewById(R.id.rv_news);
        // Item 0 has an image and item 2 does not. The intent captured from each click is started
        // directly as the detail screen.
        for (int i : new int[]{0, 2}) {
            news.getChildAt(i).performClick();
            NewsDetailActivity detail = start(NewsDetailActivity.class, started(activity, NewsDetailActivity.class));
            Store.News item = server.store().news.get(i);
            assertEquals(item.title, text(detail, R.id.tv_news_detail_title));
            assertEquals(item.saveTime, text(detail, R.id.tv_news_detail_time));
            assertEquals(item.content, text(detail, R.id.tv_news_detail_des));
            ImageView image = detail.findViewById(R.id.iv_news_detail_image);
            // With an empty image, the detail hides the view and never sets a Glide request on it.
            if (item.image.isEmpty()) {
                assertEquals(View.GONE, image.getVisibility());
                assertNull(image.getTag());
            } else {
                assertEquals(View.VISIBLE, image.getVisibility());
                waitUntil(((Request) image.getTag())::isComplete);
            }
        }
    }

    @Test
    public void splashPlaysItsTransitionAndCloses() {
        SplashActivity splash = start(SplashActivity.class);
        // The splash screen finishes as soon as it starts and sets the zoom_small_in and
        // zoom_small_out animations as its transition.
        assertTrue(splash.isFinishing());
        assertEquals(R.anim.zoom_small_in, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.zoom_small_out, shadowOf(splash).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void newUserAgreesLogsInAndSeesTheHome() {
        // newUserLogsIn goes through login with the second seed account, and the intent it returns
        // is used to start the home screen.
        assertHomeShown(home(newUserLogsIn("13800000002", "abc123")));
    }
}
