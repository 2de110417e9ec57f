/*
 * Runs a recharge screen where the user picks one of six fixed amounts and one of three payment
 * types, then starts a WeChat or Alipay payment. Taps from the bound views all land in
 * onViewClicked, which moves the highlight and updates the chargeAmount and payType fields.
 * Confirming hands off to the presenter, while the PayMoneyView methods here build JSON request
 * bodies from those fields and receive the order forms. The WeChat request is signed locally and
 * sent through the WeChat SDK. Alipay runs on a worker thread whose result is posted to a
 * main-thread handler, which on success uploads it with the order id saved by showAliPay.
 */
package com.valnovik.charging.ui.pay.act;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.valnovik.charging.R;
import com.valnovik.charging.util.SignUtils;
import com.valnovik.charging.bean.AliPayFormBean;
import com.valnovik.charging.bean.PayFormBean;
import com.valnovik.charging.ui.pay.contract.PayApi.PayMoneyView;
import com.valnovik.charging.ui.pay.presenter.PayMoneyPresenter;
import com.valnovik.charging.ui.pay.model.PayFormModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import kstar.mycommon.base.BaseActivity;
import com.valnovik.charging.utils.JsonUtils;
import kstar.mycommon.commonutils.LogUtils;
import kstar.mycommon.commonutils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * mPresenter and mModel used below are typed by these two parameters and come from BaseActivity;
 * initPresenter links them to this view.
 */
public class PayMoneyActivity extends BaseActivity<PayMoneyPresenter, PayFormModel> implements PayMoneyView {

    @Bind(R.id.iv_back)
    ImageButton ivBack;
    @Bind(R.id.tv_pay_money_1)
    TextView tvPayMoney1;
    @Bind(R.id.rl_pay_money_1)
    RelativeLayout rlPayMoney1;
    @Bind(R.id.tv_pay_money_2)
    TextView tvPayMoney2;
    @Bind(R.id.rl_pay_money_2)
    RelativeLayout rlPayMoney2;
    @Bind(R.id.tv_pay_money_3)
    TextView tvPayMoney3;
    @Bind(R.id.rl_pay_money_3)
    RelativeLayout rlPayMoney3;
    @Bind(R.id.tv_pay_money_4)
    TextView tvPayMoney4;
    @Bind(R.id.rl_pay_money_4)
    RelativeLayout rlPayMoney4;
    @Bind(R.id.tv_pay_money_5)
    TextView tvPayMoney5;
    @Bind(R.id.rl_pay_money_5)
    RelativeLayout rlPayMoney5;
    @Bind(R.id.tv_pay_money_6)
    TextView tvPayMoney6;
    @Bind(R.id.rl_pay_money_6)
    RelativeLayout rlPayMoney6;
    @Bind(R.id.iv_pay_type_wx)
    ImageView ivPayTypeWx;
    @Bind(R.id.iv_pay_type_zfb)
    ImageView ivPayTypeZfb;
    @Bind(R.id.iv_pay_type_yinlian)
    ImageView ivPayTypeYinlian;
    @Bind(R.id.bt_pay_money_ok)
    Button btPayMoneyOk;

    /**
     * Amount of the selected option, one of 10, 20, 30, 50, 100 or 200. It is sent as total_fee
     * for WeChat and as charge_money for Alipay.
     */
    private int chargeAmount;
    /**
     * 1 leads confirm to payWx, 2 to payAlipay, and 3 to neither.
     */
    private int payType;
    /**
     * Balance passed in by start; only the WeChat request sends it, under money.
     */
    private float leftMoney;
    /**
     * Set from the Alipay order form in showAliPay and read by PayResultHandler when reporting a
     * successful payment, so it always refers to the latest order form received.
     */
    private String kstarPayId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_paymoney;
    }

    /**
     * Opens the recharge screen from the home and coupon screens, with the balance it stored as the
     * left money.
     */
    public static void start(Context context) {
        Bundle bundle = new Bundle();
        // Reads the stored balance string, defaulting to "0" when absent, and parses it to a
        // float. A stored value that is not a number makes parseFloat throw before the screen
        // opens. The extra key must match the one initView reads.
        bundle.putFloat("startcharge.left.money.key", Float.parseFloat(per.goweii.basic.utils.SPUtils.newInstance("sp_name_kstar").get("sp_key_user_account", "0")));
        context.startActivity(new Intent(context, PayMoneyActivity.class).putExtras(bundle));
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setStatusBar("#FFFFFFFF");
        // The visual selection and its backing field are set together, so the screen opens with 20
        // and payType 1 consistent; changing one default means changing the other too.
        selectMoneyOption(rlPayMoney2, tvPayMoney2);
        chargeAmount = 20;
        selectPayType(ivPayTypeWx);
        payType = 1;
        // Relies on the activity being opened through start, which always puts this extra;
        // getExtras returns null for an intent that carries none.
        leftMoney = getIntent().getExtras().getFloat("startcharge.left.money.key");
    }

    @OnClick({R.id.iv_back, R.id.rl_pay_money_1, R.id.rl_pay_money_2, R.id.rl_pay_money_3, R.id.rl_pay_money_4, R.id.rl_pay_money_5, R.id.rl_pay_money_6, R.id.iv_pay_type_wx, R.id.iv_pay_type_zfb, R.id.iv_pay_type_yinlian, R.id.bt_pay_money_ok})
    public void onViewClicked(View view) {
        // Amount taps set chargeAmount and pay-type taps set payType; nothing is sent until the
        // confirm button.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_pay_money_1:
                selectMoneyOption(rlPayMoney1, tvPayMoney1);
                chargeAmount = 10;
                break;
            case R.id.rl_pay_money_2:
                selectMoneyOption(rlPayMoney2, tvPayMoney2);
                chargeAmount = 20;
                break;
            case R.id.rl_pay_money_3:
                selectMoneyOption(rlPayMoney3, tvPayMoney3);
                chargeAmount = 30;
                break;
            case R.id.rl_pay_money_4:
                selectMoneyOption(rlPayMoney4, tvPayMoney4);
                chargeAmount = 50;
                break;
            case R.id.rl_pay_money_5:
                selectMoneyOption(rlPayMoney5, tvPayMoney5);
                chargeAmount = 100;
                break;
            case R.id.rl_pay_money_6:
                selectMoneyOption(rlPayMoney6, tvPayMoney6);
                chargeAmount = 200;
                break;
            case R.id.iv_pay_type_wx:
                selectPayType(ivPayTypeWx);
                payType = 1;
                break;
            case R.id.iv_pay_type_zfb:
                selectPayType(ivPayTypeZfb);
                payType = 2;
                break;
            case R.id.iv_pay_type_yinlian:
                selectPayType(ivPayTypeYinlian);
                payType = 3;
                break;
            case R.id.bt_pay_money_ok:

                // Example: with the defaults, confirm calls payWx. After tapping the third
                // pay-type image, payType is 3 and only a toast is shown, with no request made.
                if (payType == 1) {
                    mPresenter.payWx();
                } else if (payType == 2) {
                    mPresenter.payAlipay();
                } else {
                    showShortToast("Please wait");
                }
                break;
            default:
        }
    }

    /**
     * Clears all six backgrounds and resets all six labels before marking the chosen pair, so
     * exactly one option looks selected; doing it the other way round would clear the choice just
     * made. The caller must pass the container and label of the same option.
     */
    private void selectMoneyOption(RelativeLayout moneyOptionBg, TextView moneyOptionTv) {

        rlPayMoney1.setSelected(false);
        rlPayMoney2.setSelected(false);
        rlPayMoney3.setSelected(false);
        rlPayMoney4.setSelected(false);
        rlPayMoney5.setSelected(false);
        rlPayMoney6.setSelected(false);
        moneyOptionBg.setSelected(true);
        tvPayMoney1.setTextColor(getResources().getColor(R.color.bule_login));
        tvPayMoney2.setTextColor(getResources().getColor(R.color.bule_login));
        tvPayMoney3.setTextColor(getResources().getColor(R.color.bule_login));
        tvPayMoney4.setTextColor(getResources().getColor(R.color.bule_login));
        tvPayMoney5.setTextColor(getResources().getColor(R.color.bule_login));
        tvPayMoney6.setTextColor(getResources().getColor(R.color.bule_login));
        moneyOptionTv.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Same pattern for the three pay-type images: all get the unchecked icon, then the passed one
     * gets the checked icon.
     */
    private void selectPayType(ImageView checkbox) {
        ivPayTypeWx.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pay_type_no));
        ivPayTypeZfb.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pay_type_no));
        ivPayTypeYinlian.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pay_type_no));
        checkbox.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pay_type_yes));
    }

    @Override
    public RequestBody getRequestParams() {

        // Built from the fields at call time, so it reflects the last selection. Example with the
        // defaults: total_fee 20, type 1, and money set to the balance from start. A HashMap gives
        // no fixed key order in the JSON.
        Map<String, Object> params = new HashMap<>();
        params.put("device_info", "Android");
        params.put("total_fee", chargeAmount);
        // User id and name are read from shared preferences and sent as stored.
        params.put("userinfoId", SPUtils.getSharedStringData(this, "kstar.charging.user_id"));
        params.put("username", SPUtils.getSharedStringData(this, "kstar.charging.user_name"));
        params.put("type", payType);
        params.put("notify_url", "http://api.evcharge.example:9002/chargeapi/apppay/pay_record");
        params.put("money", leftMoney);
        String json = JsonUtils.toJson(params);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        return body;
    }

    @Override
    public void showWxPay(PayFormBean payFormBean) {
        LogUtils.logd(payFormBean.toString());
        // The sign set below comes from buildWxSign using the same appId, nonce, package, partner
        // id, prepay id and timestamp placed on this request. Those constants must stay equal in
        // both places or the signature will not cover what is sent.
        com.tencent.mm.opensdk.openapi.IWXAPI api = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WX_APP_ID");
        com.tencent.mm.opensdk.modelpay.PayReq request = new com.tencent.mm.opensdk.modelpay.PayReq();

        request.appId = "YOUR_WX_APP_ID";
        request.partnerId = payFormBean.getMchID();
        request.prepayId = payFormBean.getPrepay_id();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = payFormBean.getNonce_str();
        request.timeStamp = payFormBean.getTimeStamp();
        request.sign = buildWxSign(payFormBean);
        api.sendReq(request);
    }

    /**
     * Differs from getRequestParams: the amount goes under charge_money, and neither device_info
     * nor money is sent.
     */
    @Override
    public RequestBody getAlipayRequestParams() {

        Map<String, Object> params = new HashMap<>();
        params.put("charge_money", chargeAmount);
        params.put("userinfoId", SPUtils.getSharedStringData(this, "kstar.charging.user_id"));
        params.put("username", SPUtils.getSharedStringData(this, "kstar.charging.user_name"));
        params.put("type", payType);
        params.put("notify_url", "http://api.evcharge.example:9002/chargeapi/apppay/received_alipay_record");
        String json = JsonUtils.toJson(params);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        return body;
    }

    @Override
    public void showAliPay(AliPayFormBean payFormBean) {
        LogUtils.logd(payFormBean.toString());

        String payInfo = payFormBean.getBody();
        // Stored before the payment starts so PayResultHandler can attach it to the upload when
        // the result arrives.
        kstarPayId = payFormBean.getKstar_apppayid();

        // An empty or null body shows a toast and starts no payment, but kstarPayId has already
        // been replaced by then.
        if (!TextUtils.isEmpty(payInfo)) {
            // 调用支付接口
            startAlipay(payInfo);
        } else {
            showShortToast("订单号信息为空");
        }
    }

    /**
     * payV2 blocks until the Alipay flow returns, so it runs on a new thread rather than the main
     * thread; the result comes back through handler.
     */
    public void startAlipay(String payInfo) {
        Runnable payRunnable = new AlipayTask(this, payInfo);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new PayResultHandler(this);


    @Override
    public void showLoading(String message) {
    }

    @Override
    public void stopLoading() {
    }

    /**
     * Errors, including upload failures reported by PayResultHandler, are only logged and never
     * shown to the user.
     */
    @Override
    public void showErrorTip(String msg) {
        LogUtils.logd(msg);
    }

    public String buildWxSign(PayFormBean payBean) {
        // The TreeMap keeps keys in ascending order, which createSign depends on: appid, noncestr,
        // package, partnerid, prepayid, timestamp. The signing key is the merchant secret from the
        // server form.
        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        parameters.put("appid", "YOUR_WX_APP_ID");
        parameters.put("noncestr", payBean.getNonce_str());
        parameters.put("package", "Sign=WXPay");
        parameters.put("partnerid", payBean.getMchID());
        parameters.put("prepayid", payBean.getPrepay_id());
        parameters.put("timestamp", payBean.getTimeStamp());
        return createSign("UTF-8", parameters, payBean.getMchSecret());
    }


    /**
     * 微信支付 签名算法
     */
    public static String createSign(String characterEncoding, SortedMap<Object, Object> parameters, String key) {
        // Joins each entry as k=v& in map order, skipping null or empty-string values and the keys
        // sign and key. It then appends key=<key> last, digests the string with SignUtils in the
        // given encoding and upper-cases the result. Example: {a=1, b="", c=3} with key K gives
        // "a=1&c=3&key=K"; an empty map gives just "key=K".
        StringBuffer sb = new StringBuffer();
        Set<Map.Entry<Object, Object>> es = parameters.entrySet();// 所有参与传参的参数按照accsii排序（升序）
        Iterator<Map.Entry<Object, Object>> it = es.iterator();
        while (it.hasNext()) {
            Map.Entry<Object, Object> entry = it.next();
            // Keys must be Strings; any other key type throws ClassCastException here.
            String k = (String) entry.getKey();
            Object v = entry.getValue();
            if (null != v && !"".equals(v)
                    && !"sign".equals(k) && !"key".equals(k)) {
                sb.append(k + "=" + v + "&");
            }
        }
        sb.append("key=" + key);
        return SignUtils.digest(sb.toString(), characterEncoding).toUpperCase();
    }

    /**
     * 在子线程调起支付宝支付，结果交给 handler
     */
    static class AlipayTask implements Runnable {
        /**
         * Holds the activity strongly for the whole payment; the activity is both the context for
         * PayTask and the owner of the handler that receives the result.
         */
        private final PayMoneyActivity activity;
        private final String payInfo;

        AlipayTask(PayMoneyActivity activity, String payInfo) {
            this.activity = activity;
            this.payInfo = payInfo;
        }

        @Override
        public void run() {
            PayTask alipay = new PayTask(activity);
            // Blocks this worker thread until the Alipay flow ends, then returns its outcome as a
            // string map.
            Map<String, String> result = alipay.payV2(payInfo, true);
            // The map travels as msg.obj, and PayResultHandler casts it back.
            Message msg = new Message();
            msg.obj = result;
            activity.handler.sendMessage(msg);
        }
    }

    /**
     * 支付宝支付结果：9000 为支付成功，提示后把支付结果上传服务器；其余为未支付
     */
    static class PayResultHandler extends Handler {
        private final PayMoneyActivity activity;

        PayResultHandler(PayMoneyActivity activity) {
            this.activity = activity;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            // The cast holds because AlipayTask, which puts a Map<String, String> in obj, is the
            // only sender to this handler in this class.
            Map<String, String> result = (Map<String, String>) msg.obj;
            // TextUtils.equals tolerates a missing resultStatus, which counts as failure along
            // with any status other than 9000.
            if (TextUtils.equals(result.get("resultStatus"), "9000")) {
                activity.showShortToast("支付成功");
                // The upload body pairs the order id saved in showAliPay with the raw result
                // string from the SDK.
                Map<String, Object> params = new HashMap<>();
                params.put("kstar_apppayid", activity.kstarPayId);
                params.put("result", result.get("result"));
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.toJson(params));
                // A successful upload only logs the response. An error goes to showErrorTip, which
                // also only logs, so the user sees the success toast either way.
                activity.mModel.getPayUploadResult(body).subscribe(
                        o -> LogUtils.logd("pay upload: " + o),
                        e -> activity.showErrorTip(e.getMessage()));
            } else {
                activity.showShortToast("支付失败");
            }
        }
    }
}
