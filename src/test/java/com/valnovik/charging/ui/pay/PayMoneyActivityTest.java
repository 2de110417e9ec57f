/*
 * Tests the top-up screen, opened with a balance extra of 200 for a stored user. Checks read
 * server.store() for payment rows and the account balance. The tests cover tile and method
 * selection and the WeChat path, which records an unpaid payment and receives a form whose sign
 * matches the app's own. They also cover the Alipay path, failing and then paid via
 * PayTask.setTestAnswerPaid, and the toasts for a missing user and the third method.
 */
package com.valnovik.charging.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.alipay.sdk.app.PayTask;
import com.valnovik.charging.AppTest;
import com.valnovik.charging.R;
import com.valnovik.charging.bean.PayFormBean;
import com.valnovik.charging.ui.pay.act.PayMoneyActivity;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

public class PayMoneyActivityTest extends AppTest {

    private PayMoneyActivity open(String user) {
        // A null user stores no session.
        if (user != null) legacyLogin(user);
        return start(PayMoneyActivity.class, new Intent(context(), PayMoneyActivity.class)
                .putExtra("startcharge.left.money.key", 200f));
    }

    private Store.Payment lastPayment() {
        // The newest payment row; this throws if the list is empty.
        return server.store().payments.get(server.store().payments.size() - 1);
    }

    private static int imageOf(ImageView view) {
        // The resource id the drawable came from, so the tick and untick icons are compared by id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void choosingAmountAndMethodMarksThem() {
        PayMoneyActivity activity = open("kstar01");
        // On open, tile 2 is selected and the WeChat method carries the tick.
        assertTrue(activity.findViewById(R.id.rl_pay_money_2).isSelected());
        assertEquals(R.mipmap.icon_pay_type_yes, imageOf(activity.findViewById(R.id.iv_pay_type_wx)));

        click(activity, R.id.rl_pay_money_5);
        click(activity, R.id.iv_pay_type_zfb);
        assertTrue(activity.findViewById(R.id.rl_pay_money_5).isSelected());
        // Selecting one tile unselects the one before, and the same goes for the methods.
        assertFalse(activity.findViewById(R.id.rl_pay_money_2).isSelected());
        assertEquals(R.mipmap.icon_pay_type_yes, imageOf(activity.findViewById(R.id.iv_pay_type_zfb)));
        assertEquals(R.mipmap.icon_pay_type_no, imageOf(activity.findViewById(R.id.iv_pay_type_wx)));
    }

    @Test
    public void weChatGetsASignedFormAndSendsIt_balanceStays() {
        PayMoneyActivity activity = open("kstar01");
        // Tile 4 stands for 50, as the payment row shows below.
        click(activity, R.id.rl_pay_money_4);
        click(activity, R.id.bt_pay_money_ok);
        // The served OpenSDK finds no WeChat here and says so when the request is sent.
        waitUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(item -> item.msg.startsWith("sendReq")));
        Store.Payment payment = lastPayment();
        assertEquals(1001, payment.accountId);
        assertEquals(1, payment.type);
        assertEquals(50, payment.chargeMoney);
        // ispay 0 is unpaid; setScale(2) is needed because BigDecimal.equals also compares scale.
        assertEquals(0, payment.ispay);
        assertEquals(new BigDecimal("200.00"), server.store().findAccount("kstar01").balance.setScale(2));

        // The app's sign of a form is the one the merchant's server computed with its key.
        PayFormBean[] form = new PayFormBean[1];
        // Fetches a fresh form with the same parameters and recomputes its sign on the device.
        activity.mModel.getPayForm(activity.getRequestParams()).subscribe(bean -> form[0] = bean);
        waitUntil(() -> form[0] != null);
        assertEquals(form[0].getPaySign(), activity.buildWxSign(form[0]));
    }

    @Test
    public void alipayUnpaidIsTold_aPaidAnswerUploadsAndAddsTheMoney() {
        PayMoneyActivity activity = open("kstar01");
        click(activity, R.id.iv_pay_type_zfb);
        click(activity, R.id.rl_pay_money_3);
        click(activity, R.id.bt_pay_money_ok);
        waitForToast("支付失败");
        // Type 2 marks Alipay where WeChat was 1, and tile 3 stands for 30.
        assertEquals(2, lastPayment().type);
        assertEquals(30, lastPayment().chargeMoney);
        assertEquals(0, lastPayment().ispay);
        // compareTo ignores scale, unlike equals.
        assertEquals(0, new BigDecimal("200").compareTo(server.store().findAccount("kstar01").balance));

        // The switch is static and would outlive this test, so finally turns it off.
        PayTask.setTestAnswerPaid(true);
        try {
            // This second click makes a second payment row, which the paid answer uploads.
            click(activity, R.id.bt_pay_money_ok);
            waitForToast("支付成功");
            waitUntil(() -> lastPayment().ispay == 1);
        } finally {
            PayTask.setTestAnswerPaid(false);
        }
        // Twelve rows: the ten present before the test, as the last test shows, plus one for each
        // click.
        assertEquals(12, server.store().payments.size());
        // 200 plus the 30 paid gives 230.
        assertEquals(0, new BigDecimal("230").compareTo(server.store().findAccount("kstar01").balance));
    }

    @Test
    public void alipayWithoutOrderAndUnionPayGiveToasts() {
        // No session, so no order number can be made.
        PayMoneyActivity activity = open(null);
        click(activity, R.id.iv_pay_type_zfb);
        click(activity, R.id.bt_pay_money_ok);
        waitForToast("订单号信息为空");

        click(activity, R.id.iv_pay_type_yinlian);
        click(activity, R.id.bt_pay_money_ok);
        // The third method answers at once with a toast and never calls the server.
        assertEquals("Please wait", ShadowToast.getTextOfLatestToast());
        // Still ten rows, so neither click recorded a payment.
        assertEquals(10, server.store().payments.size());
    }
}
