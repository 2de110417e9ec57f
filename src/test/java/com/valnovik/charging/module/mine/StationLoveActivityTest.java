/*
 * Checks the saved-stations screen. Its list starts empty, and a pull on the swipe-refresh layout
 * fills it with one station. The list's translation must be back at zero once the refresh ends.
 * Tapping the row starts the station detail screen with that station's bean.
 */
package com.valnovik.charging.module.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.valnovik.charging.AppTest;
import com.valnovik.charging.R;
import com.valnovik.charging.module.charging.activity.StationDetailActivity;
import com.valnovik.charging.module.mine.activity.StationLoveActivity;
import com.valnovik.charging.module.stations.model.Station01;

import org.junit.Test;

public class StationLoveActivityTest extends AppTest {

    @Test
    public void pullListsTheStationAndTapOpensIt() {
        StationLoveActivity activity = start(StationLoveActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_station);
        // Nothing is shown before the first pull, so the row read after the pull can only come
        // from the refresh.
        assertEquals(0, list.getChildCount());
        pull(activity.findViewById(R.id.srl));
        assertEquals("测试电站", text(list.getChildAt(0), R.id.tv_item_station_name));
        // the refresh is over: the list is back in its place
        assertEquals(0f, list.getTranslationY(), 0f);
        list.getChildAt(0).performClick();
        Intent detail = started(activity, StationDetailActivity.class);
        // The row's bean travels as a Serializable extra under station_bean, and its id must match
        // the station the list showed.
        assertEquals("2020030317214945", ((Station01.RowsBean) detail.getSerializableExtra("station_bean")).getStationId());
    }
}
