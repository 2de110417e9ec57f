/*
 * Checks the station list's paging and search against the charging test server. The first load
 * shows twelve stations, scrolling to the end adds three more for fifteen, and a further scroll
 * adds none. After another account starts charging, a pull from the top reloads the first page
 * with fresh connector counts. Searching by a name padded with spaces narrows the list to one
 * station, and tapping it passes its bean to the detail screen.
 */
package com.valnovik.charging.module.stations;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.valnovik.charging.R;
import com.valnovik.charging.module.charging.ChargingAppTest;
import com.valnovik.charging.module.charging.activity.StationDetailActivity;
import com.valnovik.charging.module.stations.activity.StationActivity;
import com.valnovik.charging.module.stations.model.Station01;

import org.junit.Test;

public class StationActivityTest extends ChargingAppTest {

    @Test
    public void pagesOnScrollingAndRefreshesFromTheTop() {
        logIn("13800000001");
        StationActivity activity = start(StationActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_station);
        waitUntil(() -> count(list) == 12);
        scrollToEnd(list);
        waitUntil(() -> count(list) == 15);
        scrollToEnd(list);
        // The next page is empty, so scrolling again must leave the count at fifteen.
        assertEquals(15, count(list));

        // Another account now occupies a gun on this terminal, so the refreshed first row's DC
        // count must reflect the busy gun.
        charging("13800000002", "10001001", 1);
        // The pull is made from position 0, and the refresh replaces the fifteen loaded rows with
        // one page of twelve.
        list.scrollToPosition(0);
        idle();
        pull(activity.findViewById(R.id.srl));
        waitUntil(() -> count(list) == 12 && list.getChildCount() > 0);
        assertEquals("直流：3/4", text(list, 0, R.id.tv_item_station_counts_dc));
    }

    @Test
    public void searchesByNameAndOpensTheStation() {
        logIn("13800000001");
        StationActivity activity = start(StationActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_station);
        waitUntil(() -> count(list) == 12);
        // The spaces around the name are part of the input on purpose; the search must still
        // return exactly one station.
        type(activity, R.id.et_station_list_search, " 科技园 ");
        click(activity, R.id.rl_station_list_sub_search);
        waitUntil(() -> count(list) == 1 && list.getChildCount() == 1);
        assertEquals("科技园充电站", text(list, 0, R.id.tv_item_station_name));

        list.getChildAt(0).performClick();
        Station01.RowsBean bean = (Station01.RowsBean) started(activity, StationDetailActivity.class)
                .getSerializableExtra("station_bean");
        assertEquals("2020030317214946", bean.getStationId());
    }

    /**
     * Uses the adapter's full item count, so any extra items the adapter adds are counted too.
     */
    private int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    private String text(RecyclerView list, int position, int id) {
        // Reads through the view holder at an adapter position, which stays correct after
        // scrolling, when child indexes no longer match positions.
        return text(list.findViewHolderForAdapterPosition(position).itemView, id);
    }

    private void scrollToEnd(RecyclerView list) {
        // Scrolling to the last item reaches the end of the list; idle then lets the resulting
        // layout and loads run.
        list.scrollToPosition(count(list) - 1);
        idle();
    }
}
