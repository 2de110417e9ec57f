/*
 * Logs in, hosts MineFragment in a bare FragmentActivity, waits for the balance text, and checks
 * that tapping the balance row starts the account screen.
 */
package com.valnovik.charging.module.order;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.valnovik.charging.R;
import com.valnovik.charging.module.LoggedInTest;
import com.valnovik.charging.module.order.fragment.MineFragment;
import com.valnovik.charging.ui.drawer.act.MyAcccountActivity;

import org.junit.Test;

/** The second copy of the mine page, which MainActivity does not use, hosted on its own. */
public class MineFragmentTest extends LoggedInTest {

    @Test
    public void showsTheBalanceAndItsRowOpensTheBalanceScreen() {
        logIn("13800000001");
        FragmentActivity host = start(FragmentActivity.class);
        // commitNow runs the transaction synchronously, so the fragment's views can be looked up
        // on the very next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        TextView balance = host.findViewById(R.id.tv_mine_user_balance_show);
        // The balance arrives asynchronously, so the text is polled until it shows the amount with
        // two decimals and the unit.
        waitUntil(() -> "200.00 元".equals(balance.getText().toString()));
        click(host, R.id.rl_mine_user_balance);
        assertEquals(MyAcccountActivity.class.getName(), nextStarted(host));
    }
}
