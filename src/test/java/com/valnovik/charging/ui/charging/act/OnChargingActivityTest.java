/*
 * Exercises OnChargingActivity on a charge the store has already started on gun 2, opened with the
 * extras ChargingActivity sends. The screen polls live readings. Stopping switches it to polling
 * the charge state until the charge ends, then it opens the finish screen and clears the stored
 * terminal. Leaving mid-stop must drop the state poll from the handler. Confirming the back dialog
 * leaves the charge running with its terminal and gun saved, so scanning that terminal again goes
 * straight back to this screen.
 */
package com.valnovik.charging.ui.charging.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.valnovik.charging.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

public class OnChargingActivityTest extends LegacyChargeTest {

    /** kstar01's charge on gun 2 of 10001002, as ChargingActivity opens the screen for it. */
    private Intent charging(Store.Account me) {
        // The charge is started in the store before the screen opens, so the first poll already
        // finds it running.
        assertNull(store().startCharge(me, store().findGun("10001002", 2)));
        return new Intent(context(), OnChargingActivity.class)
                .putExtra("oncharging.terminal.key", "10001002").putExtra("oncharging.grabno.key", 2)
                .putExtra("oncharging.other.grabno.key", 2).putExtra("oncharging.area.key", "深圳市宝安区石岩街道田寮")
                .putExtra("oncharging.owing.site.key", "测试电站").putExtra("oncharging.end.code.key", "0001");
    }

    @Test
    public void pollShowsReadings_stopPollsUntilEndedAndOpensFinish() {
        Store.Account me = legacyLogin("kstar01");
        OnChargingActivity activity = start(OnChargingActivity.class, charging(me));
        assertEquals("结束码：0001", text(activity, R.id.tv_oncharging_end_code));
        // The first poll shows one minute and a later one shows two after ten seconds of looper
        // time, so the screen keeps polling rather than reading once.
        waitUntil(() -> "00:01:00".equals(text(activity, R.id.tv_oncharging_time)));
        idleFor(10000);
        waitUntil(() -> "00:02:00".equals(text(activity, R.id.tv_oncharging_time)));
        Store.Order order = store().ordersOf(me).get(0);
        assertEquals("2.00", text(activity, R.id.tv_oncharging_power));
        // The money text is two decimals rounded half-up, so the expected value is built the same
        // way from the order's amount.
        assertEquals(order.amount.setScale(2, RoundingMode.HALF_UP).toPlainString(), text(activity, R.id.tv_oncharging_money));

        click(activity, R.id.ib_oncharging_stop);
        waitUntil(activity::isFinishing);
        // Status 0 marks the ended order, and the balance must drop from 200.00 by exactly the
        // amount charged.
        assertEquals(0, order.status);
        assertEquals(new BigDecimal("200.00").subtract(order.amount), me.balance);
        assertEquals(2, started(activity, ChargeFinishActivity.class).getIntExtra("oncharging.other.grabno.key", 0));
        // The stored terminal must be the empty string; a removed key would return the null
        // default here instead.
        assertEquals("", prefs("config").getString("oncharging.terminal.key", null));
    }

    @Test
    public void leavingBeforeTheStopHasEndedDropsTheStatePolling() {
        Store.Account me = legacyLogin("kstar01");
        // Built through a controller so the test can pause, stop and destroy the screen itself.
        ActivityController<OnChargingActivity> screen = Robolectric.buildActivity(OnChargingActivity.class, charging(me)).setup();
        OnChargingActivity activity = screen.get();
        // the user's other gun still charges, so the state stays at running after this one stops
        assertNull(store().startCharge(me, store().findGun("10001002", 1)));
        click(activity, R.id.ib_oncharging_stop);
        // the live poll is gone; what is posted now is the state poll
        waitUntil(() -> activity.handler.hasMessages(0));
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The screen is torn down after the back dialog is confirmed, and no message with what 0
        // may remain posted on its handler.
        screen.pause().stop().destroy();
        assertFalse(activity.handler.hasMessages(0));
    }

    @Test
    public void backAsksBeforeLeaving_theStoredChargeReopensFromTheScan() {
        Store.Account me = legacyLogin("kstar01");
        // An end code is saved beforehand, as ChargingActivity does when a charge begins.
        prefs("config").edit().putString("oncharging.end.code.key", "0001").apply();
        OnChargingActivity activity = start(OnChargingActivity.class, charging(me));
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button keeps the user on the screen; only the positive one leaves.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        // Leaving while charging saves the terminal and gun in the config preferences and leaves
        // the order running at status 1.
        assertEquals("10001002", prefs("config").getString("oncharging.terminal.key", ""));
        assertEquals(2, prefs("config").getInt("oncharging.other.grabno.key", 0));
        assertEquals(1, store().ordersOf(me).get(0).status);

        // Entering the same terminal again finds the saved charge. ChargingActivity finishes at
        // once and reopens this screen with gun 2 and the saved end code.
        ChargingActivity again = chargingAt("10001002");
        assertTrue(again.isFinishing());
        Intent next = started(again, OnChargingActivity.class);
        assertEquals(2, next.getIntExtra("oncharging.grabno.key", 0));
        assertEquals(2, next.getIntExtra("oncharging.other.grabno.key", 0));
        assertEquals("0001", next.getStringExtra("oncharging.end.code.key"));
    }
}
