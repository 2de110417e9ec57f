/*
 * Tests the map home. Static helpers here are shared with the list and site tests. locate plants a
 * gps fix at LAT/LON, map reaches the AMap of the home's MapView, and markersOverShenzhen zooms
 * out far enough to count every marker. chooseNavigation and pickMap drive the navigation dialog.
 * The tests cover startup routing to a running charge, storing sites with their distances in the
 * DAO, the marker popup, the search, list and scan buttons, the drawer, logout and session errors.
 */
package com.valnovik.charging.ui.home.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.valnovik.charging.AppTest;
import com.valnovik.charging.R;
import com.valnovik.charging.app.AppApplication;
import com.valnovik.charging.bean.ChargingSitePlusBean;
import com.valnovik.charging.ui.charging.act.OnChargingActivity;
import com.valnovik.charging.ui.charging.act.QRCodeActivity;
import com.valnovik.charging.ui.drawer.act.ChargeRecordListActivity;
import com.valnovik.charging.ui.drawer.act.MyAcccountActivity;
import com.valnovik.charging.ui.login.act.LoginActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The older generation's map home (ui.home.act.MainActivity). */
public class HomeMainActivityTest extends AppTest {

    /** 测试电站 of the seed; a fix there puts it at 0 m. */
    static final double LAT = 22.750363, LON = 113.949319;

    @Test
    public void runningChargeReopensOnChargingElseChecksForUpgrade() {
        // With no running charge stored, starting the home launches no other screen.
        assertNull(nextStarted(start(MainActivity.class)));

        // A stored terminal, grab number and end code mark a running charge; start then opens
        // OnChargingActivity with each value passed on.
        prefs("config").edit().putString("oncharging.terminal.key", "10001001").putInt("oncharging.grabno.key", 1)
                .putString("oncharging.end.code.key", "1234").apply();
        Intent next = started(start(MainActivity.class), OnChargingActivity.class);
        assertEquals("10001001", next.getStringExtra("oncharging.terminal.key"));
        assertEquals(1, next.getIntExtra("oncharging.grabno.key", -1));
        assertEquals("1234", next.getStringExtra("oncharging.end.code.key"));
    }

    @Test
    public void fixMovesTheMapAndSitesBecomeMarkersStoredWithDistances() {
        locate();
        MainActivity activity = start(MainActivity.class);
        // This waits on the DAO, not the markers, because that is where the sites are written
        // together with their distances: fifteen rows.
        waitUntil(() -> storedDistances().size() == 15);
        LatLng target = map(activity).getCameraPosition().target;
        // A tolerance of 1e-4 degrees is about eleven metres of latitude.
        assertEquals(LAT, target.latitude, 1e-4);
        assertEquals(LON, target.longitude, 1e-4);
        // At the fix's zoom only one marker is on screen, so the view is widened before the count.
        assertEquals(15, markersOverShenzhen(activity).size());
        Map<String, String> distances = storedDistances();
        // 0 m gives the short text "0.0", which the four-character cut must leave whole.
        assertEquals("0.0km", distances.get("测试电站"));
        // Distances are stored as text, two decimals followed by "km".
        assertEquals("6.24km", distances.get("光明新区充电站"));
    }

    @Test
    public void withoutFixSitesAreStoredAsLocationFailed() {
        // No locate() here, so there is no permission and no fix.
        MainActivity activity = start(MainActivity.class);
        waitUntil(() -> storedDistances().size() == 15);
        // The location error's text is told; the sites still load.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(15, markersOverShenzhen(activity).size());
        // Without a fix, the failure text is stored in place of each distance.
        assertEquals("定位失败", storedDistances().get("测试电站"));
    }

    @Test
    public void markerShowsSitePopupWithNavigationAndOpensTheSite() {
        locate();
        MainActivity activity = start(MainActivity.class);
        waitUntil(() -> map(activity).getMapScreenMarkers().size() == 1);
        // The test calls the marker listener directly, in place of a tap on the map.
        activity.onMarkerClick(map(activity).getMapScreenMarkers().get(0));
        View popup = activity.sitePopup.getContentView();
        assertTrue(activity.sitePopup.isShowing());
        assertEquals("测试电站", text(popup, R.id.tv_home_sitename));
        assertEquals("深圳市宝安区石岩街道田寮", text(popup, R.id.tv_home_area));
        assertEquals("0.0km", text(popup, R.id.tv_home_sitedistance));
        assertEquals("3", text(popup, R.id.tv_home_all_site));
        assertEquals("6", text(popup, R.id.tv_home_can_use));

        // Both choices go through the same button; the first installs its app, then the second
        // installs the other.
        chooseNavigation(() -> popup.findViewById(R.id.bt_home_navi).performClick(), R.id.tv_navi_baidu, "没有安装百度地图客户端");
        chooseNavigation(() -> popup.findViewById(R.id.bt_home_navi).performClick(), R.id.tv_navi_amap, "没有安装高德地图客户端");

        // A click on the popup body closes it and opens the site, passing the distance computed
        // from the fix.
        popup.performClick();
        assertFalse(activity.sitePopup.isShowing());
        ChargingSitePlusBean site = started(activity, ChargingSiteActivity.class).getParcelableExtra("main.charging.plussite.key");
        assertEquals("测试电站", site.getOwning_site());
        assertEquals("0.0km", site.getDistance());
    }

    @Test
    public void searchBarAndListOpenStationListAndScanOpensScanner() {
        MainActivity activity = start(MainActivity.class);
        click(activity, R.id.ll_main_search);
        // The search bar and the list button both open the same list screen.
        assertEquals(ChargeStationActivity.class.getName(), nextStarted(activity));
        click(activity, R.id.bt_home_list_site);
        assertEquals(ChargeStationActivity.class.getName(), nextStarted(activity));
        click(activity, R.id.ib_main_scan);
        assertEquals(QRCodeActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void drawerShowsUserAndItsItemsWork() {
        // legacyLogin stores a session before start, so the drawer header can show the name.
        legacyLogin("kstar01");
        MainActivity activity = start(MainActivity.class);
        assertEquals("kstar01", text(activity, R.id.tv_main_draw_username));
        DrawerLayout drawer = activity.findViewById(R.id.draw_home_layout);
        click(activity, R.id.iv_home_menu);
        // The drawer slides as it is drawn; nothing draws here, so its scroll is stepped by hand.
        for (int i = 0; i < 30; i++) {
            // Thirty steps of 20 ms advance the clock by 600 ms for the slide.
            idleFor(20);
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.START));

        RecyclerView menu = activity.findViewById(R.id.recy_draw_menu);
        // wallet and records open their screens; the other items (one tried) share the "not finished" toast
        String[] expected = {MyAcccountActivity.class.getName(), ChargeRecordListActivity.class.getName(), null};
        // Positions 0, 3 and 1 pair in order with the expected entries, where null means nothing
        // starts and a toast shows.
        int[] items = {0, 3, 1};
        for (int i = 0; i < items.length; i++) {
            // Reset so that a row which launches a screen is checked against no toast at all.
            ShadowToast.reset();
            menu.findViewHolderForAdapterPosition(items[i]).itemView.performClick();
            idle();
            assertEquals(expected[i], nextStarted(activity));
            assertEquals(expected[i] == null ? "该功能暂未开放" : null, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void logoutClearsTheStoredUserAndOpensLogin() {
        legacyLogin("kstar01");
        MainActivity activity = start(MainActivity.class);
        click(activity, R.id.ib_drawer_out);
        assertEquals(LoginActivity.class.getName(), nextStarted(activity));
        // Logout finishes the home as well as opening login.
        assertTrue(activity.isFinishing());
        // Both the token and the name are emptied, so the "" default is what comes back.
        assertEquals("", prefs("config").getString("kstar.charging.access_token", ""));
        assertEquals("", prefs("config").getString("kstar.charging.user_name", ""));
    }

    @Test
    public void sessionStatusErrorsLogOutOtherErrorsShowTheirText() {
        // A token the server did not issue is answered 401 (402, 403, 405 and 406 share its case).
        legacyLogin("kstar01");
        // The token is overwritten with one the server never issued, while the stored name is
        // kept.
        prefs("config").edit().putString("kstar.charging.access_token", "stale").apply();
        MainActivity activity = start(MainActivity.class);
        // The server refuses the stale token; its answer gives this toast and sends the user to
        // login.
        waitForToast("登录已失效，请重新登录");
        assertEquals(LoginActivity.class.getName(), nextStarted(activity));
        assertEquals("", prefs("config").getString("kstar.charging.access_token", ""));

        // The first half cleared the session, so it is stored again before the second check.
        legacyLogin("kstar01");
        // Status 500 is outside the session codes, so showErrorTip toasts the whole raw string.
        String other = "{\"status\":500,\"messege\":\"m500\"}";
        activity.showErrorTip(other);
        assertEquals(other, ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(activity));
        // The session survives an error that is not a session error.
        assertEquals("kstar01", prefs("config").getString("kstar.charging.user_name", ""));
    }

    /**
     * Opens the navigation dialog and picks one map: with that map app missing its toast shows,
     * once it is installed the map app is started.
     */
    static void chooseNavigation(Runnable open, int choice, String toast) {
        // The first pick happens before the package is installed, so nothing starts.
        assertNull(pickMap(open, choice));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        PackageInfo app = new PackageInfo();
        // The package each choice checks for before it starts its map app.
        app.packageName = choice == R.id.tv_navi_baidu ? "com.baidu.BaiduMap" : "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        // Once installed, the same pick starts an intent whose URI scheme belongs to that map app.
        assertEquals(choice == R.id.tv_navi_baidu ? "bdapp" : "androidamap", pickMap(open, choice).getScheme());
    }

    /** Opens the navigation dialog, picks the map and gives the intent that started, if any. */
    private static Intent pickMap(Runnable open, int choice) {
        // Cleared so that getLatestDialog returns the dialog this open made, not an earlier one.
        ShadowDialog.reset();
        open.run();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(choice).performClick();
        // Picking closes the dialog whether the app is present or not.
        assertFalse(dialog.isShowing());
        // Null when nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The markers in sight with the map over all of Shenzhen. */
    static List<Marker> markersOverShenzhen(MainActivity activity) {
        // Zoom 8 centred at 22.64, 114.1 covers the city, so every site marker lies on screen.
        map(activity).moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(22.64, 114.1), 8));
        return map(activity).getMapScreenMarkers();
    }

    static AMap map(MainActivity activity) {
        return ((MapView) activity.findViewById(R.id.mapview_home)).getMap();
    }

    private Map<String, String> storedDistances() {
        // Reads every site row the home wrote through the application's DAO session.
        List<ChargingSitePlusBean> sites = ((AppApplication) context()).getDaoSession().getChargingSitePlusBeanDao().loadAll();
        Map<String, String> distances = new HashMap<>();
        // Keyed by site name, so a repeated name would keep only the last row's distance.
        for (ChargingSitePlusBean site : sites) {
            distances.put(site.getOwning_site(), site.getDistance());
        }
        return distances;
    }

    /** Grants location and gives the gps provider a last known location, at 测试电站. */
    static void locate() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The provider must be enabled as well as given a location, or it reports no fix.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(LAT);
        location.setLongitude(LON);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }
}
