/*
 * Drives ChargingActivity through QRCodeActivity under the older login. The first test checks the
 * terminal, type, balance, gun layout and the rate period holding the current minute. It then
 * picks gun 2 and starts a charge, waiting until the order runs and OnChargingActivity opens. The
 * gun and end code must be in that screen's extras and in the config preferences. Other tests
 * cover the period shown at its edges, a busy gun refused with a toast, and the recharge dialog
 * for a low balance.
 */
package com.valnovik.charging.ui.charging.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.valnovik.charging.R;
import com.valnovik.charging.ui.pay.act.PayMoneyActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

public class ChargingActivityTest extends LegacyChargeTest {

    @Test
    public void showsRateAndGuns_startPollsUntilChargingAndOpensOnCharging() {
        Store.Account me = legacyLogin("kstar01");
        // The expected period is computed from minute, so the screen is opened and read inside
        // sameMinute.
        ChargingActivity activity = sameMinute(() -> {
            ChargingActivity shown = chargingAt("10001002");
            // Waiting for the voltage text makes sure the terminal's readings are on screen before
            // any field is checked.
            waitUntil(() -> "400.0".equals(text(shown, R.id.tv_start_charge_voltage)));
            return shown;
        });
        assertEquals("10001002", text(activity, R.id.tv_start_charge_terminal));
        assertEquals("直流双枪", text(activity, R.id.tv_start_charge_type));
        assertEquals("当前账户余额：200.0", text(activity, R.id.tv_start_charge_leftmoney));
        // This terminal is a two-gun DC unit, so the dual-gun layout is visible and the single-gun
        // one is gone.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_startcharge_guntype2).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_startcharge_guntype1).getVisibility());
        assertEquals("0.0", text(activity, R.id.tv_start_charge_electrity));
        // the std rate's period that holds the minute the screen read
        Store.Rate rate = store().rates.get("std");
        // Store.period gives the index of the period holding that minute; times and prices share
        // that index.
        int slot = Store.period(rate, minute);
        assertEquals(rate.times.get(slot), text(activity, R.id.tv_start_charge_time));
        // The price is shown as the BigDecimal's float text, so 1.25 prints as 1.25 and 1 would
        // print as 1.0.
        assertEquals(rate.prices.get(slot).floatValue() + "", text(activity, R.id.tv_start_charge_price));

        // Choosing gun 2 before start decides which gun the order and the next screen carry.
        click(activity, R.id.rl_start_charge_b2);
        click(activity, R.id.rl_start_charge);
        waitUntil(activity::isFinishing);
        Store.Order order = store().ordersOf(me).get(0);
        assertEquals(1, order.status);
        assertEquals(2, order.gunNo);
        Intent next = started(activity, OnChargingActivity.class);
        assertEquals(2, next.getIntExtra("oncharging.other.grabno.key", 0));
        // The end code is the order number's last four characters. For a number ending in 0012, it
        // would be 0012.
        String endCode = order.orderNum.substring(order.orderNum.length() - 4);
        assertEquals(endCode, next.getStringExtra("oncharging.end.code.key"));
        assertEquals(endCode, prefs("config").getString("oncharging.end.code.key", ""));
        assertEquals(2, prefs("config").getInt("oncharging.other.grabno.key", 0));
    }

    @Test
    public void periodStartsAtItsTime_afterAllTheLastHolds_beforeTheFirstOneShowsPlaceholders() {
        legacyLogin("kstar01");
        Store.Rate rate = store().rates.get("std");
        // All ten periods cost one except index 1 at 1.25, so the price alone tells which period
        // the screen picked.
        rate.prices = new ArrayList<>(Collections.nCopies(10, BigDecimal.ONE));
        rate.prices.set(1, new BigDecimal("1.25"));
        ChargingActivity activity = sameMinute(() -> {
            // Period 1 starts exactly at the current minute and the later ones at 24:00, which no
            // minute reaches. The screen must therefore show period 1, so a period already counts
            // in its own starting minute.
            rate.times = new ArrayList<>(Arrays.asList("00:00", minute, "24:00", "24:00", "24:00", "24:00", "24:00", "24:00", "24:00", "24:00"));
            return chargingAt("10001002");
        });
        assertEquals(minute, text(activity, R.id.tv_start_charge_time));
        assertEquals("1.25", text(activity, R.id.tv_start_charge_price));

        // every period has begun: the last one holds
        rate.prices.set(9, new BigDecimal("1.75"));
        activity = sameMinute(() -> {
            // With all ten periods starting now, the last one is chosen, priced at 1.75.
            rate.times = new ArrayList<>(Collections.nCopies(10, minute));
            return chargingAt("10001002");
        });
        assertEquals("1.75", text(activity, R.id.tv_start_charge_price));

        // A first start of 24:00 puts every minute of the day before the first period. For that
        // case the screen shows its 99:99 and 99.99 placeholders, even though later entries have
        // begun.
        rate.times.set(0, "24:00");
        activity = chargingAt("10001002");
        assertEquals("99:99", text(activity, R.id.tv_start_charge_time));
        assertEquals("99.99", text(activity, R.id.tv_start_charge_price));
    }

    @Test
    public void busyGunGivesToastAndIsNotStarted() {
        Store.Account me = legacyLogin("kstar01");
        // Another account starts on gun 2 first, so gun 2 is busy when this user opens the screen.
        assertNull(store().startCharge(store().findAccount("kstar02"), store().findGun("10001002", 2)));
        ChargingActivity activity = chargingAt("10001002");
        // gun 1's reading comes first, so that it cannot land after gun 2's
        waitUntil(() -> "0.0".equals(text(activity, R.id.tv_start_charge_electrity)));
        click(activity, R.id.rl_start_charge_b2);
        // Selecting the busy gun already raises the toast; after that, the energy field switches
        // to gun 2's reading of 150.0.
        waitForToast("该充电枪正在使用中");
        waitUntil(() -> "150.0".equals(text(activity, R.id.tv_start_charge_electrity)));
        // Clears the recorded toasts, so the next check can only see a toast raised by the start
        // button.
        ShadowToast.reset();
        click(activity, R.id.rl_start_charge);
        assertEquals("该充电枪正在使用中", ShadowToast.getTextOfLatestToast());
        // Five seconds of looper time give any polling a chance to run. The screen must stay open,
        // and this user's first order keeps status 0.
        idleFor(5000);
        assertFalse(activity.isFinishing());
        assertEquals(0, store().ordersOf(me).get(0).status);
    }

    @Test
    public void balanceOfTenOrLessOffersRecharge() {
        Store.Account poor = legacyLogin("kstar02");
        ChargingActivity activity = chargingAt("10001002");
        // This account's balance is 8.50, at or under ten, so a dialog opens instead of the
        // terminal details, which stay empty.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("", text(activity, R.id.tv_start_charge_terminal));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent next = started(activity, PayMoneyActivity.class);
        // The pay screen receives the balance as a float extra, 8.5.
        assertEquals(8.5f, next.getFloatExtra("startcharge.left.money.key", -1f), 0.001);

        // Exactly 10.00 still opens the dialog, so the limit includes ten; the negative button
        // only dismisses it.
        poor.balance = new BigDecimal("10.00");
        chargingAt("10001002");
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }
}
