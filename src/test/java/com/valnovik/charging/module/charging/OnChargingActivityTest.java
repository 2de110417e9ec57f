/*
 * Tests the charging-in-progress screen against the test server. Readings refresh from polls.
 * Stopping ends the order, passes through the loading screen and opens the order details. A stop
 * while the server is down keeps the screen open and shows error toasts.
 */
package com.valnovik.charging.module.charging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.valnovik.charging.R;
import com.valnovik.charging.module.charging.activity.ChargingLoadingActivity;
import com.valnovik.charging.module.charging.activity.OnChargingActivity;
import com.valnovik.charging.module.charging.activity.OrderActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import server.Store;

public class OnChargingActivityTest extends ChargingAppTest {

    @Test
    public void showsPolledReadingsAndStopsToTheOrder() {
        Store.Account account = logIn("13800000001");
        Store.Gun gun = charging("13800000001", "10001001", 1);
        // The number is kept so the finished order can be looked up after the stop.
        String orderNum = gun.lastOrderNum;
        OnChargingActivity activity = start(OnChargingActivity.class, new Intent(context(), OnChargingActivity.class)
                .putExtra("pile_real_data", realData("10001001", 1)));
        waitUntil(() -> "00:02:00".equals(text(activity, R.id.tv_on_charging_time)));
        assertEquals("150.0", text(activity, R.id.tv_on_charging_a));
        assertEquals("400.0", text(activity, R.id.tv_on_charging_v));
        assertEquals("2.00", text(activity, R.id.tv_on_charging_power));
        assertEquals(gun.order.amount.setScale(2, BigDecimal.ROUND_HALF_UP).toString(), text(activity, R.id.tv_on_charging_money));
        // Moving the main looper's clock on 7 seconds runs posted work that falls due. The wait
        // then expects the next reading: one minute more of charging time and power up from 2.00
        // to 3.00.
        idleFor(7000);
        waitUntil(() -> "00:03:00".equals(text(activity, R.id.tv_on_charging_time)));
        assertEquals("3.00", text(activity, R.id.tv_on_charging_power));

        click(activity, R.id.tv_on_charging_stop);
        waitUntil(activity::isFinishing);
        Store.Order order = server.store().findOrder(orderNum);
        // After the stop the order has status 0, and its amount has been taken off a starting
        // balance of 200.00.
        assertEquals(0, order.status);
        assertEquals(new BigDecimal("200.00").subtract(order.amount), account.balance);
        ActivityController<ChargingLoadingActivity> controller = next(activity, ChargingLoadingActivity.class);
        ChargingLoadingActivity loading = controller.get();
        // Tag 2 marks the loading screen as waiting for a stop; the start test expects tag 1.
        assertEquals(2, loading.getIntent().getIntExtra("charging_tag", 0));
        waitUntil(15, loading::isFinishing);
        controller.pause();

        OrderActivity shown = next(loading, OrderActivity.class).get();
        waitUntil(() -> ("-¥ " + order.amount).equals(text(shown, R.id.tv_order_money)));
        assertEquals(orderNum, text(shown, R.id.tv_order_num));
        assertEquals(order.elec + "kWh", text(shown, R.id.tv_order_elec));
        // The order page counts whole minutes only, so 180 seconds gives "00小时03分钟00秒".
        assertEquals(String.format("00小时%02d分钟00秒", order.seconds / 60), text(shown, R.id.tv_order_time_count));
    }

    @Test
    public void stopWithoutAnAnswerIsTold() {
        logIn("13800000001");
        charging("13800000001", "10001001", 1);
        OnChargingActivity activity = start(OnChargingActivity.class, new Intent(context(), OnChargingActivity.class)
                .putExtra("pile_real_data", realData("10001001", 1)));
        waitUntil(() -> "00:02:00".equals(text(activity, R.id.tv_on_charging_time)));
        // With the server down, the tap's requests fail. Toasts are reset first so that only those
        // shown after the tap are counted.
        server.stop();
        ShadowToast.reset();
        click(activity, R.id.tv_on_charging_stop);
        // The tap polls the readings again and sends the stop; each unanswered request is told.
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        // The screen stays open when the stop gets no answer.
        assertFalse(activity.isFinishing());
    }
}
