/*
 * Checks the charge record list for one account. A charge on gun 1 is started, ticked once and
 * stopped, and a second charge is left running on gun 2. The adapter must count exactly two items.
 * The first row must be titled by site and terminal and show the stopped order's amount as a
 * debit.
 */
package com.valnovik.charging.ui.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.aspsine.irecyclerview.IRecyclerView;
import com.valnovik.charging.AppTest;
import com.valnovik.charging.R;
import com.valnovik.charging.ui.drawer.act.ChargeRecordListActivity;

import org.junit.Test;

import server.Store;

public class ChargeRecordListActivityTest extends AppTest {

    @Test
    public void listsTheUsersFinishedChargesOnly() {
        // Both generations' charging start and stop through these store calls.
        Store store = server.store();
        Store.Account me = legacyLogin("kstar02");
        Store.Gun gun = store.findGun("10001002", 1);
        assertNull(store.startCharge(me, gun));
        store.tick(gun);
        assertNull(store.stopCharge(me, gun, null));
        assertNull(store.startCharge(me, store.findGun("10001002", 2)));
        // The gun's last order number leads to the stopped order, whose amount the row shows with
        // a minus sign.
        String amount = store.findOrder(gun.lastOrderNum).amount.toPlainString();

        ChargeRecordListActivity activity = start(ChargeRecordListActivity.class);
        IRecyclerView list = activity.findViewById(R.id.recy_chargelist_records);
        // Waiting for more than one item and then asserting exactly two means a listed running
        // charge would push the count past two.
        waitUntil(() -> list.getAdapter().getItemCount() > 1);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("测试电站 10001002", text(row, R.id.tv_item_myaccount_title));
        assertEquals("-" + amount, text(row, R.id.tv_item_myaccount_money));
    }
}
