/*
 * Shows the pile the user has just scanned and sends the request that starts charging on it. The
 * device id and gun number come from the PileRealData in the launching Intent; initView shows
 * them, and loadData uses the id to ask the presenter for the station, pile type, power and
 * current prices, which come back in startPileInfo. Tapping the start button sends a start
 * command. startPileInfo and chargingStartOrStopResult both rely on initView having set deviceId
 * and deviceGun first.
 */
package com.valnovik.charging.module.charging.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnovik.charging.R;
import com.valnovik.charging.module.charging.model.ChargingStartOrStopResult;
import com.valnovik.charging.module.charging.model.StartChargingEntity;
import com.valnovik.charging.module.charging.presenter.ChargingPresenter;
import com.valnovik.charging.module.charging.view.ChargingView;
import com.valnovik.charging.module.home.model.PileRealData;
import com.orhanobut.logger.Logger;

import java.math.BigDecimal;

import butterknife.BindView;
import butterknife.OnClick;
import per.goweii.basic.core.base.BaseActivity;
import per.goweii.basic.utils.SPUtils;

/**
 * 启动充电：显示扫到的桩（站名、桩号、枪号、类型、功率、当前电价），点击启动后等待桩开始充电。
 */
public class StartChargingActivity extends BaseActivity<ChargingPresenter> implements ChargingView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_start_charging_station)
    TextView tvStartChargingStation;
    @BindView(R.id.tv_start_charging_device_id)
    TextView tvStartChargingDeviceId;
    @BindView(R.id.tv_start_charging_device_gun)
    TextView tvStartChargingDeviceGun;
    @BindView(R.id.tv_start_charging_type)
    TextView tvStartChargingType;
    @BindView(R.id.tv_start_charging_power)
    TextView tvStartChargingPower;
    @BindView(R.id.tv_start_charging_ele_price)
    TextView tvStartChargingElePrice;
    @BindView(R.id.tv_start_charging_service_price)
    TextView tvStartChargingServicePrice;
    @BindView(R.id.tv_start_charging_ok)
    TextView tvStartChargingOk;

    /**
     * Read once from the Intent in initView; used by the info request, the start command and the
     * hand-off to the loading screen.
     */
    private String deviceId;
    private int deviceGun;

    /**
     * Puts the Serializable PileRealData under the key "pile_real_data", which initView reads
     * back, so the two keys must stay the same.
     */
    public static void start(Context context, PileRealData data) {
        context.startActivity(new Intent(context, StartChargingActivity.class).putExtra("pile_real_data", data));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_start_charging;
    }

    @Override
    protected ChargingPresenter initPresenter() {
        return new ChargingPresenter();
    }

    @Override
    protected void initView() {
        // Expects the extra and its data to be present, as put there by start.
        PileRealData pileRealData = (PileRealData) getIntent().getSerializableExtra("pile_real_data");
        deviceId = pileRealData.getData().getDeviceId();
        deviceGun = pileRealData.getData().getDeviceGun();
        tvStartChargingDeviceId.setText(deviceId);
        // Appending to "" turns the int into text; passing the int itself to setText would be read
        // as a string resource id.
        tvStartChargingDeviceGun.setText(deviceGun + "");
    }

    @Override
    protected void loadData() {
        presenter.subChargingStartPileInfo(deviceId);
    }

    @Override
    public void startPileInfo(StartChargingEntity chargingEntity) {
        // A null entity changes nothing, so the station, type, power and price fields keep the
        // layout's text.
        if (chargingEntity != null) {
            Logger.d(chargingEntity.toJson());
            StartChargingEntity.DataBean bean = chargingEntity.getData();
            tvStartChargingStation.setText(bean.getStationName());
            // 1: 直流, 2: 交流
            if (bean.getPileType() == 1) {
                tvStartChargingType.setText("直流快充");
            } else if (bean.getPileType() == 2) {
                tvStartChargingType.setText("交流慢充");
            }
            tvStartChargingPower.setText(bean.getPower() + "kW");
            // setScale(2, ROUND_HALF_UP) rounds to two places for display: an elecPrice of 1.235
            // shows as "¥1.24/度", and 0.8 shows as "¥0.80/度".
            tvStartChargingElePrice.setText("¥" + bean.getElecPrice().setScale(2, BigDecimal.ROUND_HALF_UP) + "/度");
            tvStartChargingServicePrice.setText("¥" + bean.getServiceRate().setScale(2, BigDecimal.ROUND_HALF_UP) + "/度");
        }
    }

    @Override
    public void chargingStartOrStopResult(ChargingStartOrStopResult result) {
        if (result != null) {
            Logger.d(result.toJson());
            // Code 200 means the pile took the command; the loading screen (tag 1) waits until the
            // gun is charging.
            if (result.getCode() == 200) {
                // The loading dialog is dismissed and this screen finished only after the next
                // screen is started. Back from the loading screen therefore does not return here.
                ChargingLoadingActivity.start(this, deviceId, deviceGun, 1);
                dismissLoadingDialog();
                finish();
            } else {
                // On any other code the screen stays open with the server's message, so the user
                // can tap start again.
                showShortToast(result.getMessage());
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_start_charging_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_start_charging_ok:
                // Type 1 starts; the user is the stored club code, and there is no order number
                // until the charge has started.
                String clubCode = SPUtils.newInstance("sp_name_kstar").get("sp_key_user_club_code", "");
                presenter.subChargingStartOrStop(deviceId, deviceGun, 1, clubCode, "");
                break;
        }
    }
}
