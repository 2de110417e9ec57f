/*
 * Shows one finished charging order. start passes the order number as the order_num extra, and
 * initView reads it and shows it at once. loadData then asks OrderPresenter for the order, and the
 * presenter answers through chargingOrderInfo, which fills every field. The back icon only closes
 * the screen.
 */
package com.valnovik.charging.module.charging.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnovik.charging.R;
import com.valnovik.charging.module.charging.model.ChargingOrderInfo;
import com.valnovik.charging.module.charging.presenter.OrderPresenter;
import com.valnovik.charging.module.charging.view.OrderView;
import com.valnovik.charging.module.order.model.Order;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import butterknife.BindView;
import butterknife.OnClick;
import per.goweii.basic.core.base.BaseActivity;

/**
 * 充电结束后的订单：按订单号向服务器取订单并显示金额、电量、时间等。
 */
public class OrderActivity extends BaseActivity<OrderPresenter> implements OrderView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_station)
    TextView tvOrderStation;
    @BindView(R.id.tv_order_device_id)
    TextView tvOrderDeviceId;
    @BindView(R.id.tv_order_device_gun)
    TextView tvOrderDeviceGun;
    @BindView(R.id.tv_order_time_start)
    TextView tvOrderTimeStart;
    @BindView(R.id.tv_order_time_end)
    TextView tvOrderTimeEnd;
    @BindView(R.id.tv_order_time_count)
    TextView tvOrderTimeCount;
    @BindView(R.id.tv_order_elec)
    TextView tvOrderElec;

    /**
     * Null when the activity was started without the order_num extra; it is still passed to the
     * presenter.
     */
    private String orderNum;

    /**
     * The extra key must match the one initView reads.
     */
    public static void start(Context context, String orderNum) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("order_num", orderNum);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_order;
    }

    @Override
    protected OrderPresenter initPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected void initView() {
        orderNum = getIntent().getStringExtra("order_num");
        tvOrderNum.setText(orderNum);
    }

    @Override
    protected void loadData() {
        // Relies on initView having set orderNum first.
        presenter.subChargingOrderInfo(orderNum);
    }

    @Override
    public void chargingOrderInfo(ChargingOrderInfo orderInfo) {
        // A null answer leaves the screen showing only the number taken from the intent.
        if (orderInfo != null) {
            Logger.d(orderInfo.toJson());
            ChargingOrderInfo.DataBean bean = orderInfo.getData();
            tvOrderMoney.setText("-¥ " + bean.getChargeAmount());
            // Replaces the number taken from the intent with the one the server returns.
            tvOrderNum.setText(bean.getOrderNum());
            tvOrderStation.setText(bean.getStationName());
            tvOrderDeviceId.setText(bean.getDeviceId());
            // Concatenating with "" hands setText a String, because the int overload of setText
            // would treat the value as a string resource id.
            tvOrderDeviceGun.setText(bean.getDeviceGun() + "");
            tvOrderTimeStart.setText(bean.getChargeStartTime());
            tvOrderTimeEnd.setText(bean.getChargeEndTime());
            // The charge time is in seconds.
            tvOrderTimeCount.setText(mills2HSM(bean.getChargeTime() * 1000));
            // The kWh unit is appended to the number as the server sent it, with no rounding here.
            tvOrderElec.setText(bean.getChargeElec() + "kWh");
        }
    }

    /**
     * This screen shows one order, so it ignores this list callback from OrderView.
     */
    @Override
    public void selectOrderList(Order order) {
        /*No Op*/
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Elapsed time as hours, minutes and seconds, e.g. 3725000 ms gives "01小时02分钟05秒".
     */
    private String mills2HSM(long mills) {
        // Locale.US keeps the digits Western whatever the device language, e.g. 90000 ms shows as
        // 00小时01分钟30秒.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH小时mm分钟ss秒", Locale.US);
        // GMT adds no zone offset, so the millisecond count is formatted as a plain duration from
        // zero; format(Object) accepts a Number as milliseconds.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return simpleDateFormat.format(mills);
    }
}
