/*
 * Tests the start-charging screen. It shows the pile's details and prices, and a confirmed start
 * goes through the loading screen to the charging screen. A refused start shows the server's
 * message. The loading screen gives up after its polls, with a toast for a failed start or a
 * failed stop.
 */
package com.valnovik.charging.module.charging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valnovik.charging.R;
import com.valnovik.charging.module.charging.activity.ChargingLoadingActivity;
import com.valnovik.charging.module.charging.activity.OnChargingActivity;
import com.valnovik.charging.module.charging.activity.StartChargingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import server.Store;

public class StartChargingActivityTest extends ChargingAppTest {

    /**
     * Opens the screen with the gun's real-time data fetched from the server and passed in as the
     * intent extra.
     */
    private StartChargingActivity open(String deviceId, int gunNo) {
        return start(StartChargingActivity.class, new Intent(context(), StartChargingActivity.class)
                .putExtra("pile_real_data", realData(deviceId, gunNo)));
    }

    @Test
    public void showsThePileAndStartsUntilCharging() {
        logIn("13800000001");
        // The server prices the current period when it answers.
        StartChargingActivity activity = sameMinute(() -> {
            StartChargingActivity opened = open("10001001", 1);
            waitUntil(() -> "测试电站".equals(text(opened, R.id.tv_start_charging_station)));
            return opened;
        });
        // The expected electricity price is the std rate's price for the period of the minute the
        // screen was opened in, rounded half up to two places; for example, 1.2 gives ¥1.20/度.
        Store.Rate rate = server.store().rates.get("std");
        assertEquals("10001001", text(activity, R.id.tv_start_charging_device_id));
        assertEquals("1", text(activity, R.id.tv_start_charging_device_gun));
        assertEquals("直流快充", text(activity, R.id.tv_start_charging_type));
        assertEquals("60kW", text(activity, R.id.tv_start_charging_power));
        assertEquals("¥" + rate.prices.get(Store.period(rate, minute)).setScale(2, BigDecimal.ROUND_HALF_UP) + "/度",
                text(activity, R.id.tv_start_charging_ele_price));
        assertEquals("¥0.80/度", text(activity, R.id.tv_start_charging_service_price));

        click(activity, R.id.tv_start_charging_ok);
        waitUntil(activity::isFinishing);
        assertEquals(2, server.store().findGun("10001001", 1).status);
        ActivityController<ChargingLoadingActivity> loading = next(activity, ChargingLoadingActivity.class);
        // Tag 1 marks a start. The loading screen finishes into OnChargingActivity once the gun is
        // charging.
        assertEquals(1, loading.get().getIntent().getIntExtra("charging_tag", 0));
        waitUntil(15, loading.get()::isFinishing);
        assertEquals(OnChargingActivity.class.getName(), nextStarted(loading.get()));
        loading.pause();
    }

    @Test
    public void startRefusedGivesTheServersMessage() {
        logIn("13800000001");
        // Gun 2 of this pile gets a refusal from the server. The screen shows the refusal text and
        // opens nothing.
        StartChargingActivity activity = open("10001001", 2);
        click(activity, R.id.tv_start_charging_ok);
        waitForToast("请插枪后再启动充电");
        assertNull(nextStarted(activity));
    }

    @Test
    public void loadingGivesUpAfterThreePolls() {
        logIn("13800000001");
        charging("13800000001", "10001002", 2);
        long begun = System.currentTimeMillis();
        // Three loading screens run at once: a start that never begins, a stop on a gun that keeps
        // charging, and a start whose charge begins late.
        ActivityController<ChargingLoadingActivity> starting = loading("10001002", 1, 1);
        ActivityController<ChargingLoadingActivity> stopping = loading("10001002", 2, 2);
        // this one's charge begins between the second and the third poll: a start, with no failure told
        ActivityController<ChargingLoadingActivity> late = loading("10001003", 1, 1);
        // With polls every 3 seconds, 7.5 seconds falls after the second poll and before the
        // third.
        waitUntil(() -> System.currentTimeMillis() - begun >= 7500);
        charging("13800000002", "10001003", 1);
        waitUntil(20, starting.get()::isFinishing);
        // Giving up takes three polls, so at least 9 seconds pass before the failed start
        // finishes.
        assertTrue(System.currentTimeMillis() - begun >= 9000);
        assertTrue(ShadowToast.showedToast("启动失败，请重新扫码"));
        waitUntil(5, stopping.get()::isFinishing);
        assertTrue(ShadowToast.showedToast("停止失败"));
        waitUntil(5, late.get()::isFinishing);
        assertEquals(OnChargingActivity.class.getName(), nextStarted(late.get()));
        // Only the failed start and the failed stop show toasts; the late start shows none.
        assertEquals(2, ShadowToast.shownToastCount());
        starting.pause();
        stopping.pause();
        late.pause();
    }

    /**
     * Builds a loading screen straight from an intent with the tag, device id and gun number,
     * without going through the start or charging screen.
     */
    private ActivityController<ChargingLoadingActivity> loading(String deviceId, int gunNo, int tag) {
        Intent intent = new Intent(context(), ChargingLoadingActivity.class).putExtra("charging_tag", tag)
                .putExtra("deviceId", deviceId).putExtra("deviceGun", gunNo);
        return Robolectric.buildActivity(ChargingLoadingActivity.class, intent).setup();
    }
}
