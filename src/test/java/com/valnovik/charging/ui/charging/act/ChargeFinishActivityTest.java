/*
 * Builds a finished charge directly in the store, then opens the finish screen with the extras the
 * charging flow passes and checks what it shows. Three ticks of the gun before the stop must read
 * as 00:03:00 and 3.00. The money must match the stored order's amount exactly. The OK button
 * closes the screen.
 */
package com.valnovik.charging.ui.charging.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valnovik.charging.R;

import org.junit.Test;

import server.Store;

public class ChargeFinishActivityTest extends LegacyChargeTest {

    @Test
    public void showsTheFinishedCharge_okCloses() {
        Store.Account me = legacyLogin("kstar01");
        Store.Gun gun = store().findGun("10001002", 2);
        assertNull(store().startCharge(me, gun));
        // Each tick advances the gun once; three of them are what later appear as three minutes
        // and 3.00.
        store().tick(gun);
        store().tick(gun);
        store().tick(gun);
        assertNull(store().stopCharge(me, gun, null));
        Store.Order order = store().ordersOf(me).get(0);
        ChargeFinishActivity activity = start(ChargeFinishActivity.class, new Intent(context(), ChargeFinishActivity.class)
                .putExtra("oncharging.terminal.key", "10001002").putExtra("oncharging.other.grabno.key", 2)
                .putExtra("oncharging.area.key", "深圳市宝安区石岩街道田寮").putExtra("oncharging.owing.site.key", "测试电站"));
        assertEquals("测试电站", text(activity, R.id.tv_charge_finish_owingsite));
        assertEquals("终端号：10001002", text(activity, R.id.tv_charge_finish_terminal));
        assertEquals("深圳市宝安区石岩街道田寮", text(activity, R.id.tv_charge_finish_area));
        // The readings arrive after the screen opens, so the time is polled before the other
        // fields are read.
        waitUntil(() -> "00:03:00".equals(text(activity, R.id.tv_charge_finish_time)));
        assertEquals("3.00", text(activity, R.id.tv_charge_finish_power));
        assertEquals(order.amount.toPlainString(), text(activity, R.id.tv_charge_finish_money));
        click(activity, R.id.bt_charge_finish_ok);
        assertTrue(activity.isFinishing());
    }
}
