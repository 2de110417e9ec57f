/*
 * Tests the station list screen as it is reached from the map home. openFromHome plants a location
 * fix, starts MainActivity and waits for one on-screen marker. It then clicks the list button and
 * starts ChargeStationActivity with the very intent the home launched. One test checks the listed
 * sites, the first row's text, its navigation dialog and the site parcel a row click hands on. The
 * other types into the search field and counts the matches.
 */
package com.valnovik.charging.ui.home.act;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valnovik.charging.AppTest;
import com.valnovik.charging.R;
import com.valnovik.charging.bean.ChargingSitePlusBean;

import org.junit.Test;

/** The older site list (ChargeStationActivity), over the sites the map home stored. */
public class ChargeStationActivityTest extends AppTest {

    @Test
    public void listsTheStoredSitesAndARowOpensTheSite() {
        ChargeStationActivity activity = openFromHome();
        // Fifteen is the number of sites the home stored; the list shows all of them before any
        // filter.
        assertEquals(15, activity.adapter.getSize());
        RecyclerView list = activity.findViewById(R.id.recy_home_stations);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("测试电站", text(row, R.id.tv_item_site_name));
        // The fix sits on this site, so its distance is zero and prints as "0.0km".
        assertEquals("0.0km", text(row, R.id.tv_item_site_distance));
        // chooseNavigation installs the map package it picks, so that app stays installed for the
        // rest of this test.
        HomeMainActivityTest.chooseNavigation(() -> row.findViewById(R.id.tv_item_site_navi).performClick(), R.id.tv_navi_amap, "没有安装高德地图客户端");
        row.performClick();
        ChargingSitePlusBean site = started(activity, ChargingSiteActivity.class).getParcelableExtra("main.charging.plussite.key");
        assertEquals("测试电站", site.getOwning_site());
    }

    @Test
    public void typingFiltersBySiteOrAreaName() {
        ChargeStationActivity activity = openFromHome();
        type(activity, R.id.et_charge_station, "会展充电站");
        assertEquals(1, activity.adapter.getSize());
        type(activity, R.id.et_charge_station, "宝安");
        // An area fragment can match several sites at once, here three.
        assertEquals(3, activity.adapter.getSize());
        type(activity, R.id.et_charge_station, "无此站");
        assertEquals(0, activity.adapter.getSize());
    }

    /** The map home stores the server's sites; its list button opens the site list. */
    private ChargeStationActivity openFromHome() {
        HomeMainActivityTest.locate();
        MainActivity home = start(MainActivity.class);
        // The camera is centred on the fix, so one marker on screen means the sites have been
        // drawn.
        waitUntil(() -> HomeMainActivityTest.map(home).getMapScreenMarkers().size() == 1);
        click(home, R.id.bt_home_list_site);
        // started(...) yields the intent the home launched, so the list starts with exactly the
        // extras the home gave it.
        return start(ChargeStationActivity.class, started(home, ChargeStationActivity.class));
    }
}
