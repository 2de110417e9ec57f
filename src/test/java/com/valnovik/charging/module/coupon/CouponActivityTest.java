/*
 * Tests the coupon screen. It should list only the templates the account has not claimed and that
 * are still within their deadline. Claiming a template removes it from the list, and a
 * pull-to-refresh keeps it removed. The OK button goes to recharge. The claim made before the
 * screen opens and the claim made by tapping are both checked in the store.
 */
package com.valnovik.charging.module.coupon;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valnovik.charging.R;
import com.valnovik.charging.module.LoggedInTest;
import com.valnovik.charging.module.coupon.activity.CouponActivity;
import com.valnovik.charging.ui.pay.act.PayMoneyActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import server.Store;

public class CouponActivityTest extends LoggedInTest {

    /**
     * Joins each laid-out row's price and description with a space. Only attached children are
     * read, so this lists only the rows that are currently on screen.
     */
    private static List<String> shown(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_item_coupon_price)).getText() + " "
                    + ((TextView) list.getChildAt(i).findViewById(R.id.tv_item_coupon_des)).getText());
        }
        return texts;
    }

    @Test
    public void listsUnclaimedTemplatesAndClaimingOneRemovesIt() {
        Store.Account account = logIn("13800000001");
        // Template 2 is claimed in the store before the screen loads, so it is left out of the
        // list from the start.
        server.store().claim(account, server.store().findTemplate(2));
        CouponActivity activity = start(CouponActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_coupons);
        waitUntil(() -> list.getChildCount() > 0);
        // template 2 is claimed, template 4 is past its deadline
        assertEquals("[￥10 充电返利券，充值满100元可用, ￥3 新用户服务券]", shown(list).toString());

        // The use button on the first row claims template 1, the 10-yuan coupon, and the list
        // drops it after the server answers.
        list.getChildAt(0).findViewById(R.id.tv_item_coupon_use).performClick();
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("[￥3 新用户服务券]", shown(list).toString());
        assertEquals(2, server.store().claimsOf(account).size());
        // Claims are listed in the order they were made: template 2 comes first, then the template
        // 1 just claimed.
        assertEquals(1, server.store().claimsOf(account).get(1).templateId);

        // The pull triggers a reload of the templates, and the assertion after it shows that the
        // claimed template stays out.
        pull(activity.findViewById(R.id.srl));
        // the refresh ends once the templates are in: the list is back in its place
        waitUntil(() -> list.getTranslationY() == 0f);
        assertEquals("[￥3 新用户服务券]", shown(list).toString());
    }

    @Test
    public void okGoesToRecharge() {
        logIn("13800000001");
        CouponActivity activity = start(CouponActivity.class);
        click(activity, R.id.tv_ok);
        assertEquals(PayMoneyActivity.class.getName(), nextStarted(activity));
    }
}
