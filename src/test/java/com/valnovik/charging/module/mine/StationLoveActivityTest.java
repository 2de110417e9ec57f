package com.valnovik.charging.module.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.valnovik.charging.AppTest;
import com.valnovik.charging.R;
import com.valnovik.charging.module.charging.activity.StationDetailActivity;
import com.valnovik.charging.module.mine.activity.StationLoveActivity;
import com.valnovik.charging.module.stations.model.Station01;

import org.junit.Test;

public class StationLoveActivityTest extends AppTest {

    private static void pull(View view) {
        long t = SystemClock.uptimeMillis();
        float[] ys = {20, 60, 150, 300};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, 100, ys[i], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    @Test
    public void pullListsTheStationAndTapOpensIt() {
        StationLoveActivity activity = start(StationLoveActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_station);
        assertEquals(0, list.getChildCount());
        pull(activity.findViewById(R.id.srl));
        idle();
        assertEquals("测试电站", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_station_name)).getText().toString());
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(StationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2020030317214945", ((Station01.RowsBean) detail.getSerializableExtra("station_bean")).getStationId());
    }
}
