/*
 * Exercises the order list against the charging test server. The first page holds ten orders, and
 * scrolling to the end loads a second page that brings the total to twelve. Tapping a row opens a
 * screen chosen by the order's state. A finished order opens the detail screen, whose fields are
 * checked one by one. A running order, set up through charging, opens the loading screen with its
 * device, gun and a charging tag.
 */
package com.valnovik.charging.module.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.valnovik.charging.R;
import com.valnovik.charging.module.charging.ChargingAppTest;
import com.valnovik.charging.module.charging.activity.ChargingLoadingActivity;
import com.valnovik.charging.module.order.activity.OrderDetailActivity;
import com.valnovik.charging.module.order.activity.OrderListActivity;

import org.junit.Test;

public class OrderListActivityTest extends ChargingAppTest {

    @Test
    public void pagesOfOrdersAndAFinishedOneOpensItsDetails() {
        logIn("13800000001");
        OrderListActivity activity = start(OrderListActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_orders);
        // Waits for both the adapter data and laid-out children, since getChildAt(0) is null until
        // the RecyclerView has laid out a row.
        waitUntil(() -> rows(list) == 10 && list.getChildCount() > 0);
        assertEquals("已完成", text(list.getChildAt(0), R.id.tv_item_order_status));
        list.scrollToPosition(10);
        idle();
        // idle runs the queued work; the extra 1500 ms of looper time lets delayed work posted by
        // the scroll run before the count is polled.
        idleFor(1500);
        waitUntil(() -> rows(list) == 12);

        list.scrollToPosition(0);
        idle();
        // After scrolling back, the first row is clicked through the view holder at adapter
        // position 0, which does not depend on child order.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        OrderDetailActivity detail = next(activity, OrderDetailActivity.class).get();
        assertEquals("-¥ 91.80", text(detail, R.id.tv_order_detail_money));
        assertEquals("2020041209000012", text(detail, R.id.tv_order_detail_num));
        assertEquals("10002001", text(detail, R.id.tv_order_detail_deviceId));
        assertEquals("01小时25分钟00秒", text(detail, R.id.tv_order_detail_time_count));
        assertEquals("76.50kWh", text(detail, R.id.tv_order_detail_elec));
        assertEquals("App", text(detail, R.id.tv_order_detail_type));
    }

    @Test
    public void aRunningOrderOpensTheLoadingScreen() {
        logIn("13800000001");
        // A charge on gun 2 is started for this user before the list opens, so the first row shows
        // the running state.
        charging("13800000001", "10001002", 2);
        OrderListActivity activity = start(OrderListActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_orders);
        waitUntil(() -> rows(list) == 10 && list.getChildCount() > 0);
        assertEquals("正在充电", text(list.getChildAt(0), R.id.tv_item_order_status));
        list.getChildAt(0).performClick();
        Intent intent = started(activity, ChargingLoadingActivity.class);
        assertEquals("10001002", intent.getStringExtra("deviceId"));
        assertEquals(2, intent.getIntExtra("deviceGun", 0));
        // charging_tag must arrive as 1; reading the default 0 would mean the extra was missing.
        assertEquals(1, intent.getIntExtra("charging_tag", 0));
    }

    private int rows(RecyclerView list) {
        // Counts the adapter's data list rather than getItemCount, which for BaseQuickAdapter can
        // include header, footer or load-more views.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }
}
