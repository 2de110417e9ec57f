/*
 * Tests the site screen. open() builds a ChargingSitePlusBean and passes it under the extra key
 * that the home and the list also use. The first test checks the header text, the collect and
 * phone buttons that only toast, and both navigation entries. The second follows the chargers list
 * as it pages in eight terminals, then the last two, until the footer reports there are no more.
 */
package com.valnovik.charging.ui.home.act;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.valnovik.charging.AppTest;
import com.valnovik.charging.R;
import com.valnovik.charging.bean.ChargingSitePlusBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The older site screen (ChargingSiteActivity): the site tab and its chargers tab. */
public class ChargingSiteActivityTest extends AppTest {

    @Test
    public void siteTabShowsTheSiteAndItsButtons() {
        ChargingSiteActivity activity = open("测试电站", "深圳市宝安区石岩街道田寮", 3, 6);
        assertEquals("测试电站", text(activity, R.id.tv_charging_station_name));
        assertEquals("深圳市宝安区石岩街道田寮", text(activity, R.id.tv_station_address));
        // The distance is the bean's own text, shown as given, not computed from the coordinates.
        assertEquals("1.25km", text(activity, R.id.tv_station_distance));
        // The all and free counts are the bean's terminal and gun counts, 3 and 6 here.
        assertEquals("全部：3", text(activity, R.id.tv_station_all));
        assertEquals("空闲：6", text(activity, R.id.tv_station_not_use));
        for (int id : new int[]{R.id.iv_station_collect, R.id.iv_station_phone}) {
            // Reset each pass so the toast checked is the one this button just made, not one left
            // from the previous pass.
            ShadowToast.reset();
            click(activity, id);
            assertEquals("该功能暂未开放", ShadowToast.getTextOfLatestToast());
        }
        HomeMainActivityTest.chooseNavigation(() -> click(activity, R.id.tv_station_navi), R.id.tv_navi_baidu, "没有安装百度地图客户端");
        // Each chooseNavigation call installs only the package of its own choice, so this second
        // call still begins with its map app missing.
        HomeMainActivityTest.chooseNavigation(() -> click(activity, R.id.iv_station_navi), R.id.tv_navi_amap, "没有安装高德地图客户端");
    }

    @Test
    public void chargersComeEightAtATimeUntilTheServerHasNoMore() {
        ChargingSiteActivity activity = open("坪山汽车产业园充电站", "深圳市坪山区坑梓街道", 10, 18);
        RecyclerView list = activity.findViewById(R.id.recy_charging_site);
        // The adapter count runs one above the terminals loaded, so the first page of eight shows
        // as nine.
        waitUntil(() -> list.getAdapter().getItemCount() == 8 + 1);
        assertEquals("终端编号：10015001", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_item_charge_site_terminal));
        // Scrolling far past the end asks for the next page; ten terminals come as 8, then 2.
        list.scrollBy(0, 10000);
        waitUntil(() -> list.getAdapter().getItemCount() == 10 + 1);
        // A second scroll asks again, and this time the server has no terminals left.
        list.scrollBy(0, 10000);
        TextView footer = (TextView) ((ViewGroup) ((IRecyclerView) list).getLoadMoreFooterView()).getChildAt(0);
        waitUntil(() -> "没有更多了".equals(footer.getText().toString()));
        // The count is unchanged, so the empty answer added no rows.
        assertEquals(10 + 1, list.getAdapter().getItemCount());
    }

    private ChargingSiteActivity open(String name, String area, int terminals, int guns) {
        // The same point as HomeMainActivityTest's LAT and LON, with distance text fixed at
        // 1.25km.
        ChargingSitePlusBean site = new ChargingSitePlusBean(name, 113.949319, 22.750363, terminals, guns, area, "1.25km");
        Intent intent = new Intent(context(), ChargingSiteActivity.class).putExtra("main.charging.plussite.key", site);
        return start(ChargingSiteActivity.class, intent);
    }

}
