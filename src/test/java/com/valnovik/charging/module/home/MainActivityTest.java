package com.valnovik.charging.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.Store;

/** A screen tall enough for the news list under the home page's other parts. */
@Config(qualifiers = "h800dp")
public class MainActivityTest extends LoggedInTest {

    private MainActivity home(Intent intent) {
        MainActivity activity = start(MainActivity.class, intent);
        waitUntil(() -> prefs("sp_name_kstar").contains("sp_key_user_id_for_wechat"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    private MainActivity home() {
        return home(new Intent(context(), MainActivity.class));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private void assertHomeShown(MainActivity activity) {
        ViewPager banner = (ViewPager) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(server.store().banners.size(), banner.getAdapter().getCount());
        Request firstBanner = (Request) banner.getChildAt(0).getTag();
        waitUntil(firstBanner::isComplete);
        RecyclerView news = activity.findViewById(R.id.rv_news);
        assertEquals(server.store().news.size(), news.getChildCount());
        assertEquals(server.store().news.get(0).title, text(news.getChildAt(0), R.id.tv_item_news_title));
        assertEquals(String.valueOf(server.store().pileCount()), text(activity, R.id.tv_home_tab_pile_num));
    }

    @Test
    public void tabsSwitchPagesAndMarkTheSelectedTab() {
        logIn("13800000001");
        MainActivity activity = home();
        ViewPager pages = activity.findViewById(R.id.index_vp_fragment_list_top);
        View index = activity.findViewById(R.id.ll_home_tab_index);
        View mine = activity.findViewById(R.id.ll_home_tab_mine);
        assertTrue(index.isSelected());
        click(activity, R.id.ll_home_tab_mine);
        assertEquals(1, pages.getCurrentItem());
        assertTrue(mine.isSelected() && !index.isSelected());
        click(activity, R.id.ll_home_tab_index);
        assertEquals(0, pages.getCurrentItem());
        assertTrue(index.isSelected() && !mine.isSelected());
    }

    @Test
    public void homeLoadsAccountAndList() {
        logIn("13800000001");
        MainActivity activity = home();
        SharedPreferences sp = prefs("sp_name_kstar");
        assertEquals("880000001001", sp.getString("sp_key_user_club_code", ""));
        assertEquals("200.00", sp.getString("sp_key_user_account", ""));
        assertEquals(1001, sp.getInt("sp_key_user_id_for_wechat", 0));
        assertHomeShown(activity);
    }

    @Test
    public void shortcutsOpenTheirScreens() {
        logIn("13800000001");
        MainActivity activity = home();
        click(activity, R.id.ll_home_tab_index_map);
        assertEquals("暂未开发", ShadowToast.getTextOfLatestToast());
        int[] ids = {R.id.ll_home_tab_index_pile_charging, R.id.rl_frag_home_tab_search, R.id.rl_home_tab_pile_num,
                R.id.ll_home_tab_index_charging_orders, R.id.ll_home_tab_index_coupon};
        Class<?>[] opened = {StationActivity.class, StationActivity.class, StationActivity.class,
                OrderListActivity.class, CouponActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(activity, ids[i]);
            assertEquals(opened[i].getName(), nextStarted(activity));
        }
    }

    @Test
    public void requestErrorIsALostSession() {
        prefs("sp_name_kstar").edit().putString("sp_key_access_token", "not-issued").putInt("sp_key_user_id", 1001).apply();
        MainActivity activity = start(MainActivity.class);
        waitUntil(activity::isFinishing);
        assertTrue(prefs("sp_name_kstar").getAll().isEmpty());
        Intent login = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity2.class.getName(), login.getComponent().getClassName());
    }

    /** The first item has an image, the last one none: its detail shows no image. */
    @Test
    public void newsItemOpensItsDetail() {
        logIn("13800000001");
        MainActivity activity = home();
        RecyclerView news = activity.findViewById(R.id.rv_news);
        for (int i : new int[]{0, 2}) {
            news.getChildAt(i).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
            NewsDetailActivity detail = start(NewsDetailActivity.class, intent);
            Store.News item = server.store().news.get(i);
            assertEquals(item.title, text(detail, R.id.tv_news_detail_title));
            assertEquals(item.saveTime, text(detail, R.id.tv_news_detail_time));
            assertEquals(item.content, text(detail, R.id.tv_news_detail_des));
            ImageView image = detail.findViewById(R.id.iv_news_detail_image);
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
        assertTrue(splash.isFinishing());
        assertEquals(R.anim.zoom_small_in, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.zoom_small_out, shadowOf(splash).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void newUserAgreesLogsInAndSeesTheHome() {
        LoginActivity2 login = start(LoginActivity2.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_policy_yes).performClick();
        type(login, R.id.et_login_account, "13800000002");
        type(login, R.id.et_login_password, "abc123");
        click(login, R.id.bt_login_submit);
        waitUntil(login::isFinishing);
        assertHomeShown(home(shadowOf(login).getNextStartedActivity()));
    }
}
