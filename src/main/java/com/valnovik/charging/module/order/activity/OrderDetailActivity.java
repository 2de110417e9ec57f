/*
 * Shows one charging order in detail: amount, order number, device and gun, start and end times,
 * duration, energy and payment source. The order arrives as a Serializable extra set by start, and
 * initView copies its fields into the bound text views. The back button, wired by the binding
 * class, closes the screen. No presenter is used.
 */
package com.valnovik.charging.module.order.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnovik.charging.R;
import com.valnovik.charging.module.order.model.Order;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import per.goweii.basic.core.base.BaseActivity;
import per.goweii.basic.core.mvp.MvpPresenter;

public class OrderDetailActivity extends BaseActivity {

    ImageView ivBack;
    TextView tvOrderDetailMoney;
    TextView tvOrderDetailNum;
    TextView tvOrderDetailDeviceId;
    TextView tvOrderDetailDeviceGun;
    TextView tvOrderDetailTimeStart;
    TextView tvOrderDetailTimeEnd;
    TextView tvOrderDetailTimeCount;
    TextView tvOrderDetailType;
    TextView tvOrderDetailElec;


    /**
     * This extra key must match the one read in initView.
     */
    public static void start(Context context, Order.RowsBean orderInfo) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("order_row_bean", orderInfo);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_order_detail;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {

        // Expects the row stored by start; if the activity is started without that extra, bean is
        // null.
        Order.RowsBean bean = (Order.RowsBean) getIntent().getSerializableExtra("order_row_bean");

        tvOrderDetailMoney.setText("-¥ " + bean.getChargeAmount());
        tvOrderDetailNum.setText(bean.getOrderNum());
        tvOrderDetailDeviceId.setText(bean.getDeviceId());
        tvOrderDetailDeviceGun.setText(bean.getDeviceGun() + "");
        tvOrderDetailTimeStart.setText(bean.getChargeStartTime());
        tvOrderDetailTimeEnd.setText(bean.getChargeEndTime());
        tvOrderDetailElec.setText(bean.getChargeElec() + "kWh");

        // Converts the charge time from seconds to milliseconds: 3725 becomes 3725000, which is
        // shown as 01小时02分钟05秒.
        tvOrderDetailTimeCount.setText(mills2HSM(bean.getChargeTime() * 1000));

        // Card types other than 112 and 113 leave the type view with the layout's own text.
        int cardType = bean.getCardType();

        // 112: charging card, 113: app
        if (cardType == 112) {
            tvOrderDetailType.setText("充电卡");
        } else if (cardType == 113) {
            tvOrderDetailType.setText("App");
        }


    }

    @Override
    protected void loadData() {

    }

    public void onViewClicked() {

        finish();
    }


    /**
     * Formats a duration as a time of day counted from the epoch in GMT, so no zone offset is
     * added. Hours wrap at 24: 25 hours (90000000 ms) shows as 01小时00分钟00秒.
     */
    private String mills2HSM(long mills) {

        // Locale.US keeps the digits ASCII whatever the device locale is.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH小时mm分钟ss秒", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return simpleDateFormat.format(mills);
    }

}
