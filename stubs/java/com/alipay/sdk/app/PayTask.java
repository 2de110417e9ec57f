// Stand-in for the Alipay SDK (com.alipay.sdk.app, not served): a pay call that answers unpaid (resultStatus 6001, cancelled), unless a test has called setTestAnswerPaid(true).
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean testAnswerPaid;

    public PayTask(Activity activity) {
    }

    /**
     * Test hook (stand-in only; the app never calls it): true makes later payV2 calls answer paid (resultStatus 9000)
     * for the order they are given; false, the default, restores the unpaid answer.
     */
    public static void setTestAnswerPaid(boolean paid) {
        testAnswerPaid = paid;
    }

    /**
     * Pays the order given as Alipay's signed order string (key=value pairs joined by '&', biz_content a JSON
     * object). Answers the keys resultStatus, result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // Answers at once, ignoring isShowPayLoading; the real call blocks while Alipay's cashier
        // shows, so it runs off the main thread.
        Map<String, String> answer = new HashMap<>();
        if (!testAnswerPaid) {
            answer.put("resultStatus", "6001");
            answer.put("result", "");
            answer.put("memo", "用户中途取消");
            return answer;
        }
        try {
            Uri order = Uri.parse("alipay://pay?" + orderInfo);
            String bizContent = order.getQueryParameter("biz_content");
            JSONObject biz = bizContent != null ? new JSONObject(bizContent) : new JSONObject();
            JSONObject response = new JSONObject();
            response.put("code", "10000");
            response.put("msg", "Success");
            response.put("app_id", order.getQueryParameter("app_id"));
            response.put("out_trade_no", biz.optString("out_trade_no"));
            response.put("total_amount", biz.optString("total_amount"));
            response.put("trade_no", String.valueOf(System.currentTimeMillis()));
            answer.put("resultStatus", "9000");
            answer.put("result", new JSONObject().put("alipay_trade_app_pay_response", response).toString());
            answer.put("memo", "");
        } catch (JSONException e) {
            answer.put("resultStatus", "4000");
            answer.put("result", "");
            answer.put("memo", "订单信息有误");
        }
        return answer;
    }
}
