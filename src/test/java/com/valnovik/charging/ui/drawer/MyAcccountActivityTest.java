/*
 * Tests the account screen for the older login and for a user who signs up through the newer home
 * screen. The balance is shown, and payment records arrive a page at a time until the footer
 * reports no more. Add-money opens the pay screen with the balance, and refund only gives a toast.
 * For the new user, a pay attempt adds one unpaid record for this account, which the list shows
 * after the screen resumes, while the balance stays the same.
 */
package com.valnovik.charging.ui.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.aspsine.irecyclerview.IRecyclerView;
import com.valnovik.charging.AppTest;
import com.valnovik.charging.R;
import com.valnovik.charging.module.home.activity.MainActivity;
import com.valnovik.charging.ui.drawer.act.MyAcccountActivity;
import com.valnovik.charging.ui.pay.act.PayMoneyActivity;
import com.valnovik.charging.widget.LoadMoreFooterView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MyAcccountActivityTest extends AppTest {

    private MyAcccountActivity openAsKstar01() {
        legacyLogin("kstar01");
        MyAcccountActivity activity = start(MyAcccountActivity.class);
        // The balance loads asynchronously, so the screen is returned only once its text is
        // non-empty.
        waitUntil(() -> text(activity, R.id.tv_myaccount_money).length() > 0);
        return activity;
    }

    /** The rows of the record list, without the load-more footer. */
    private static int rows(IRecyclerView list) {
        // With nothing loaded this gives 0, as the new-user test expects.
        return list.getAdapter().getItemCount() - 1;
    }

    private static String row(IRecyclerView list, int position, int id) {
        return text(list.findViewHolderForAdapterPosition(position).itemView, id);
    }

    @Test
    public void showsBalanceAndPaymentRecordsAPageAtATime() {
        MyAcccountActivity activity = openAsKstar01();
        assertEquals("200.0", text(activity, R.id.tv_myaccount_money));
        IRecyclerView list = activity.findViewById(R.id.recy_myaccount_records);
        // The first page has eight records, and the first row is a top-up of +50.
        waitUntil(() -> rows(list) == 8);
        assertEquals("支付宝充值", row(list, 0, R.id.tv_item_myaccount_title));
        assertEquals("+50", row(list, 0, R.id.tv_item_myaccount_money));
        LoadMoreFooterView footer = (LoadMoreFooterView) list.getLoadMoreFooterView();

        // Scrolling far past the end triggers loading. The second page adds two records for ten in
        // all, and the footer can still load more.
        list.scrollBy(0, 5000);
        waitUntil(() -> rows(list) == 10);
        assertTrue(footer.canLoadMore());
        list.scrollBy(0, 5000);
        // The next scroll finds nothing more, so the footer stops loading and the count stays at
        // ten.
        waitUntil(() -> !footer.canLoadMore());
        assertEquals(10, rows(list));
    }

    @Test
    public void addMoneyOpensPayWithTheBalance_refundIsNotFinished() {
        MyAcccountActivity activity = openAsKstar01();
        click(activity, R.id.rl_myaccount_add_money);
        // The pay screen receives the 200 balance as a float extra.
        assertEquals(200f, started(activity, PayMoneyActivity.class).getFloatExtra("startcharge.left.money.key", -1f), 0.001);

        click(activity, R.id.rl_myaccount_back_money);
        assertEquals("该功能暂未开放", ShadowToast.getTextOfLatestToast());
        // Refund is not offered: a toast appears and no activity is started.
        assertNull(nextStarted(activity));
    }

    @Test
    public void newUserOfTheProgramIsServedByAccountAndPay() {
        MainActivity main = start(MainActivity.class, newUserLogsIn("13800000002", "abc123"));
        click(main, R.id.ll_home_tab_mine);
        waitUntil(() -> text(main, R.id.tv_mine_user_balance_show).equals("8.50 元"));
        click(main, R.id.rl_mine_user_balance);

        ActivityController<MyAcccountActivity> controller =
                Robolectric.buildActivity(MyAcccountActivity.class, started(main, MyAcccountActivity.class)).setup();
        MyAcccountActivity account = controller.get();
        IRecyclerView list = account.findViewById(R.id.recy_myaccount_records);
        LoadMoreFooterView footer = (LoadMoreFooterView) list.getLoadMoreFooterView();
        waitUntil(() -> !footer.canLoadMore() && text(account, R.id.tv_myaccount_money).equals("8.5"));
        // A new account has no payment records, so the list is empty once loading is done.
        assertEquals(0, rows(list));

        click(account, R.id.rl_myaccount_add_money);
        PayMoneyActivity pay = start(PayMoneyActivity.class, started(account, PayMoneyActivity.class));
        click(pay, R.id.bt_pay_money_ok);
        // Pressing pay adds an eleventh payment on the server, recorded for account id 1002.
        waitUntil(() -> server.store().payments.size() == 11);
        assertEquals(1002, server.store().payments.get(10).accountId);

        // Back on the account screen: the form is listed unpaid and the balance is the same.
        controller.pause().resume();
        // The new record only appears after the pause and resume, so the list is polled until it
        // holds one row.
        waitUntil(() -> rows(list) == 1);
        assertEquals("微信充值（未支付）", row(list, 0, R.id.tv_item_myaccount_title));
        assertEquals("+20", row(list, 0, R.id.tv_item_myaccount_money));
        assertEquals("8.5", text(account, R.id.tv_myaccount_money));
    }
}
