/*
 * Live view of a running charge. It is opened with a PileRealData snapshot and takes the device id
 * and gun from it. While the screen is resumed, a Handler runnable asks MainPresenter for fresh
 * real-time data, and getRealDataSuccess writes the charge fields of each reply into the text
 * views. Tapping stop sends a stop request through the same presenter. A 200 reply hands over to
 * ChargingLoadingActivity in stop mode, which waits for the pile to leave status 2 before it opens
 * the order.
 */
package com.valnovik.charging.module.charging.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.widget.TextView;

import com.valnovik.charging.R;
import com.valnovik.charging.module.charging.model.ChargingStartOrStopResult;
import com.valnovik.charging.module.home.model.EquipAuth;
import com.valnovik.charging.module.home.model.PileRealData;
import com.valnovik.charging.module.home.presenter.MainPresenter;
import com.valnovik.charging.module.home.view.MainView;
import com.valnovik.charging.module.order.model.Order;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import butterknife.BindView;
import butterknife.OnClick;
import per.goweii.basic.core.base.BaseActivity;
import per.goweii.basic.utils.SPUtils;

public class OnChargingActivity extends BaseActivity<MainPresenter> implements MainView {

    @BindView(R.id.tv_on_charging_a)
    TextView tvOnChargingA;
    @BindView(R.id.tv_on_charging_v)
    TextView tvOnChargingV;
    @BindView(R.id.tv_on_charging_power)
    TextView tvOnChargingPower;
    @BindView(R.id.tv_on_charging_time)
    TextView tvOnChargingTime;
    @BindView(R.id.tv_on_charging_money)
    TextView tvOnChargingMoney;
    @BindView(R.id.tv_on_charging_stop)
    TextView tvOnChargingStop;

    private String deviceId;
    private int deviceGun;
    /**
     * Launch snapshot, whose device id, gun and order number are used for polling, for the stop
     * request and for the hand-off.
     */
    private PileRealData pileRealData;

    public static void start(Context context, PileRealData data) {
        context.startActivity(new Intent(context, OnChargingActivity.class).putExtra("pile_real_data", data));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_on_charging;
    }

    @Override
    protected MainPresenter initPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        setTheme(R.style.AppTheme_Oncharging);
        getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.c62)));
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        // Expects the extra that start puts in, and uses it at once, so this screen must be opened
        // through start.
        pileRealData = (PileRealData) getIntent().getSerializableExtra("pile_real_data");
        Logger.d(pileRealData.toJson());
        deviceId = this.pileRealData.getData().getDeviceId();
        deviceGun = this.pileRealData.getData().getDeviceGun();
    }

    private Handler handler = new Handler();
    // Polls the pile's real-time data every 7 seconds
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            presenter.subPileRealData(deviceId, deviceGun);
            // Rescheduling from inside run keeps the cycle going until onPause removes the pending
            // callback.
            handler.postDelayed(this, 7000);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        if (handler != null) {
            // Posting at once gives an immediate poll on each resume; later polls follow every 7
            // s.
            handler.post(runnable);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the pending runnable breaks the self-rescheduling cycle while the screen is
        // hidden.
        handler.removeCallbacks(runnable);
    }

    @Override
    public void getEquipAuthSuccess(EquipAuth auth) {

    }

    @Override
    public void getRealDataSuccess(PileRealData data) {
        Logger.d(data.toJson());
        if (data != null) {
            PileRealData.DataBean bean = data.getData();
            tvOnChargingA.setText(bean.getChargeCur() + "");
            tvOnChargingV.setText(bean.getChargeVol() + "");
            tvOnChargingPower.setText(bean.getChargeElec() + "");
            // chargeTime is treated as seconds: 3725 becomes 3,725,000 ms, which shows as
            // 01:02:05.
            long time = (bean.getChargeTime() * 1000);
            tvOnChargingTime.setText(mills2HSM(time));
            tvOnChargingMoney.setText(bean.getChargeAmount() + "");
        }
    }

    @Override
    public void chargingStartOrStopResult(ChargingStartOrStopResult result) {
        Logger.d(result.toJson());
        if (result != null) {
            // Only code 200 moves on to the stop-mode loading screen; any other code shows the
            // server's message and the screen stays.
            if (result.getCode() == 200) {
                // Tag 2 opens the loading screen in stop mode for the same device and gun as the
                // snapshot.
                ChargingLoadingActivity.start(this, pileRealData.getData().getDeviceId(), pileRealData.getData().getDeviceGun(), 2);
                dismissLoadingDialog();
                finish();
            } else {
                showShortToast(result.getMessage());
            }
        }
    }

    @Override
    public void selectOrderList(Order order) {

    }


    private String mills2HSM(long mills) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.US);
        // GMT keeps the local offset out of the result, so the milliseconds read as a duration. A
        // 25-hour duration would show as 01:00:00 because HH is the hour of the day.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        return formatter.format(mills);
    }

    @OnClick(R.id.tv_on_charging_stop)
    public void onViewClicked() {
        if (handler != null) {
            handler.post(runnable);
        }
        // The club code comes from shared preferences, and an empty string is sent when none is
        // stored.
        String clubCode = SPUtils.newInstance("sp_name_kstar").get("sp_key_user_club_code", "");
        // Action 2 means stop here, sent with the stored club code and the running charge's order
        // number.
        presenter.subChargingStartOrStop(deviceId, deviceGun, 2, clubCode, pileRealData.getData().getOrderNum());
    }
}
