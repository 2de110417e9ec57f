/*
 * Shows a charging pile reached by QR code and lets the user pick a gun and start charging.
 * initView reads the bean from the intent and checks the balance: a low balance opens a recharge
 * dialog, state 2 jumps straight to OnChargingActivity, and states 0, 1, 3 and 4 request the rate
 * rule. The rate-rule callback fills in price, pile details and gun layout, then requests a
 * real-time reading of the chosen gun. A start click calls the presenter's startCharge. A
 * successful booking result starts a 3-second charge-state poll on handler, which hands over to
 * OnChargingActivity once the state is 2.
 */
package com.valnovik.charging.ui.charging.act;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valnovik.charging.R;
import com.valnovik.charging.bean.BookChargingBean;
import com.valnovik.charging.bean.QRChargingBean;
import com.valnovik.charging.bean.RateRulBean;
import com.valnovik.charging.bean.RealTimeChargeBean;
import com.valnovik.charging.bean.RefreshChargeStateBean;
import com.valnovik.charging.ui.charging.contract.StartChargeContract.ChargeFinishView;
import com.valnovik.charging.ui.charging.presenter.ChargeFinishPresenter;
import com.valnovik.charging.ui.charging.model.StartChargeModel;
import com.valnovik.charging.ui.pay.act.PayMoneyActivity;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import kstar.mycommon.base.BaseActivity;
import kstar.mycommon.baseapp.BaseApplication;
import com.valnovik.charging.utils.JsonUtils;
import kstar.mycommon.commonutils.LogUtils;
import kstar.mycommon.commonutils.SPUtils;
import kstar.mycommon.commonutils.TimeUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 开始充电 -- 说明：
 * 如果充电状态为充电状态，那么就进入充电界面
 */
public class ChargingActivity extends BaseActivity<ChargeFinishPresenter, StartChargeModel> implements ChargeFinishView {


    /**
     * These fields have no access modifier because the ViewBinder in this package assigns them
     * directly; making them private would stop binding from compiling.
     */
    @Bind(R.id.iv_back)
    ImageButton ivBack;
    @Bind(R.id.tv_start_charge_terminal)
    TextView tvStartChargeTerminal;
    @Bind(R.id.tv_start_charge_time)
    TextView tvStartChargeTime;
    @Bind(R.id.tv_start_charge_price)
    TextView tvStartChargePrice;
    @Bind(R.id.tv_start_charge_index)
    TextView tvStartChargeIndex;
    @Bind(R.id.tv_start_charge_of_who)
    TextView tvStartChargeOfWho;
    @Bind(R.id.tv_start_charge_type)
    TextView tvStartChargeType;
    @Bind(R.id.tv_start_charge_voltage)
    TextView tvStartChargeVoltage;
    @Bind(R.id.tv_start_charge_electrity)
    TextView tvStartChargeElectrity;
    @Bind(R.id.tv_start_charge_a)
    TextView tvStartChargeA;
    /**
     * Rows A to D serve the four-gun pile type 4, shown through llStartChargeGuntype1. Each row's
     * tag, set in showGunTypeLayout, becomes grabFlag when that row is clicked.
     */
    @Bind(R.id.rl_start_charge_a)
    RelativeLayout rlStartChargeA;
    @Bind(R.id.tv_start_charge_b)
    TextView tvStartChargeB;
    @Bind(R.id.rl_start_charge_b)
    RelativeLayout rlStartChargeB;
    @Bind(R.id.tv_start_charge_c)
    TextView tvStartChargeC;
    @Bind(R.id.rl_start_charge_c)
    RelativeLayout rlStartChargeC;
    @Bind(R.id.tv_start_charge_d)
    TextView tvStartChargeD;
    @Bind(R.id.rl_start_charge_d)
    RelativeLayout rlStartChargeD;
    /**
     * Two views animated with breath_wave; the second starts 400 ms after the first.
     */
    @Bind(R.id.view_startcharge1)
    View viewStartCharge1;
    @Bind(R.id.view_startcharge2)
    View viewStartCharge2;
    @Bind(R.id.tv_start_charge_leftmoney)
    TextView tvStartChargeLeftMoney;
    @Bind(R.id.ll_startcharge_guntype1)
    LinearLayout llStartChargeGuntype1;
    @Bind(R.id.ll_startcharge_guntype2)
    LinearLayout llStartChargeGuntype2;
    /**
     * A2 and B2 serve the two-gun pile types 1 and 3, shown through llStartChargeGuntype2.
     */
    @Bind(R.id.rl_start_charge_a2)
    RelativeLayout rlStartChargeA2;
    @Bind(R.id.rl_start_charge_b2)
    RelativeLayout rlStartChargeB2;
    @Bind(R.id.tv_start_charge_a2)
    TextView tvStartChargeA2;
    @Bind(R.id.tv_start_charge_b2)
    TextView tvStartChargeB2;
    /**
     * Recoloured together by setWaveImage: red while the gun reports status "02", green otherwise.
     */
    @Bind(R.id.iv11)
    ImageView iv11;
    @Bind(R.id.iv22)
    ImageView iv22;
    @Bind(R.id.iv33)
    ImageView iv33;


    /**
     * Ten stage prices and their times from the rate rule, aligned by index: stageArray[i] is the
     * price for the period that begins at stageTimeInterval[i].
     */
    private float[] stageArray = new float[10];
    private String[] stageTimeInterval = new String[10];
    /**
     * Index picked by currentStagePrice, or -1 when the current time is before the first boundary.
     */
    private int currentStage = 0;
    /**
     * Terminal number as the rate rule reports it. The request bodies read the one in chargeBean
     * instead.
     */
    private String terminalNumber = "";
    /**
     * Sent as grab_no when charging starts. It is 0 for single-gun types 0 and 2 and otherwise the
     * clicked row's tag, 1 to 4. Starts at 1 until showGunTypeLayout or handleChargeStatus sets
     * it.
     */
    private int grabFlag = 1;
    /**
     * Pile type code from kstar_msg. Codes 0 to 4 choose the gun layout and the type name; any
     * other code gets an error toast.
     */
    private int chargeType = 0;
    /**
     * 1-based position of the selected gun. It is sent with the real-time reading and saved to
     * preferences when charging begins.
     */
    private int gunIndex = 1;
    /**
     * Starts true, so Start works before the first reading arrives. onRealTimeCharge clears it
     * while the gun reports "02" and sets it again on any other status.
     */
    private boolean canCharge = true;
    /**
     * Set in initView. The request builders dereference it, so they rely on initView having run
     * first.
     */
    private QRChargingBean chargeBean;

    @Override public int getLayoutId() {
        return R.layout.activity_charging;
    }

    /**
     * Gives the presenter this view and the model, so its later calls can reach the callbacks
     * below.
     */
    @Override public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override public void showLoading(String title) {
        // not implement
    }

    /**
     * The loading and error callbacks leave the screen unchanged.
     */
    @Override public void stopLoading() {
    }

    @Override public void showErrorTip(String msg) {
    }

    /**
     * The launching intent must carry a QRChargingBean under qrcode.start.charge. It is stored in
     * chargeBean before handleChargeBean runs, because the callbacks that follow read the field.
     */
    @Override public void initView() {
        setStatusBar("#2F3662");
        chargeBean = getIntent().getExtras().getParcelable("qrcode.start.charge");
        LogUtils.logd(chargeBean.toString());
        handleChargeBean(chargeBean);
    }

    /**
     * A null bean does nothing. A missing account shows the dialog with balance 0, and a low
     * balance shows it with the real amount. Neither dialog path requests the rate rule, so the
     * pile info, price and gun layout stay unfilled.
     */
    private void handleChargeBean(QRChargingBean chargeBean){
        if(chargeBean!=null){
            QRChargingBean.AppuserChargeBean appuserChargeBean = chargeBean.getAppuser_charge();
            if(appuserChargeBean==null){//表示这个用户还没有充值
                // 弹出提示框，引导用户前去充值页面
                showRechargeDialog(0f);
            }else{
                // Only a balance above 10 passes; 10.5 does, 10.0 does not.
                float userLeftMoney = appuserChargeBean.getMoney();
                if(userLeftMoney>10){
                    // Reads the same AppuserChargeBean again through chargeBean to get its charge
                    // state.
                    int chargeStatus = chargeBean.getAppuser_charge().getIscharge();
                    handleChargeStatus(chargeStatus,chargeBean);
                }else{
                    showRechargeDialog(appuserChargeBean.getMoney());
                }
            }
        }
    }

    /**
     * States 0, 1, 3 and 4 behave alike: with a non-empty top-level terminal number they request
     * the rate rule, otherwise nothing loads. State 2 skips this page, passing grab_no from the
     * server and the gun index saved by an earlier onChargeStateRefreshed. Any other value does
     * nothing.
     */
    private void handleChargeStatus(int chargeStatus,QRChargingBean chargeBean){
        switch (chargeStatus) {
            case 0:
                if(!TextUtils.isEmpty(chargeBean.getTerminal_number())){
                    mPresenter.loadRateRule();
                }
                break;
            case 1:
                if(!TextUtils.isEmpty(chargeBean.getTerminal_number())){
                    mPresenter.loadRateRule();
                }
                break;
            case 2:
                grabFlag = chargeBean.getAppuser_charge().getGrab_no();
                gunIndex = SPUtils.getSharedIntData(ChargingActivity.this, "oncharging.other.grabno.key");
                startOnChargingPage();
                break;
            case 3:
                if(!TextUtils.isEmpty(chargeBean.getTerminal_number())){
                    mPresenter.loadRateRule();
                }
                break;
            case 4:
                if(!TextUtils.isEmpty(chargeBean.getTerminal_number())){
                    mPresenter.loadRateRule();
                }
                break;
        }
    }

    /**
     * JSON body {"terminal_number": …} taken from kstar_msg, not from the top-level terminal
     * number checked in handleChargeStatus.
     */
    @Override public RequestBody getRequestParams() {
        HashMap<String, Object> pramsMap = new HashMap<String, Object>();
        pramsMap.put("terminal_number", chargeBean.getKstar_msg().getTerminal_number());
        String json = JsonUtils.toJson(pramsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        return body;
    }

    /**
     * 刷新界面
     * @param rateRulBean 费率规则
     */
    @Override public void onRateRuleLoaded(RateRulBean rateRulBean) {
        LogUtils.logd(rateRulBean.toString());
        if(rateRulBean!=null){
            terminalNumber = rateRulBean.getTerminal_number();
            // Copies prices and times in matching order, so that index i of both arrays describes
            // the same stage before refreshStagePrice reads them.
            stageArray[0] = rateRulBean.getRates().getStage_price1();
            stageArray[1] = rateRulBean.getRates().getStage_price2();
            stageArray[2] = rateRulBean.getRates().getStage_price3();
            stageArray[3] = rateRulBean.getRates().getStage_price4();
            stageArray[4] = rateRulBean.getRates().getStage_price5();
            stageArray[5] = rateRulBean.getRates().getStage_price6();
            stageArray[6] = rateRulBean.getRates().getStage_price7();
            stageArray[7] = rateRulBean.getRates().getStage_price8();
            stageArray[8] = rateRulBean.getRates().getStage_price9();
            stageArray[9] = rateRulBean.getRates().getStage_price10();
            stageTimeInterval[0] = rateRulBean.getRates().getStage_time1();
            stageTimeInterval[1] = rateRulBean.getRates().getStage_time2();
            stageTimeInterval[2] = rateRulBean.getRates().getStage_time3();
            stageTimeInterval[3] = rateRulBean.getRates().getStage_time4();
            stageTimeInterval[4] = rateRulBean.getRates().getStage_time5();
            stageTimeInterval[5] = rateRulBean.getRates().getStage_time6();
            stageTimeInterval[6] = rateRulBean.getRates().getStage_time7();
            stageTimeInterval[7] = rateRulBean.getRates().getStage_time8();
            stageTimeInterval[8] = rateRulBean.getRates().getStage_time9();
            stageTimeInterval[9] = rateRulBean.getRates().getStage_time10();

            // One callback drives the whole first refresh: the stage price, then the pile info,
            // which sets the gun layout and so requests the first real-time reading.
            refreshStagePrice();
        }
    }

    /**
     * JSON body with terminal number, user id from preferences, grab_no and ischarge 1. For
     * example, type 0 sends grab_no 0, and a four-gun pile with row C clicked sends 3.
     */
    @Override public RequestBody buildStartChargeBody() {
        HashMap<String, Object> retMap = new HashMap<String, Object>();
        retMap.put("terminal_number", chargeBean.getKstar_msg().getTerminal_number());
        retMap.put("userinfoId", SPUtils.getSharedStringData(ChargingActivity.this, "kstar.charging.user_id"));
        retMap.put("grab_no", grabFlag);
        retMap.put("ischarge", 1);
        String json = JsonUtils.toJson(retMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        return body;
    }


    @Override public RequestBody buildRealTimeChargeBody() {
        HashMap<String, Object> retMap = new HashMap<String, Object>();
        retMap.put("terminal_number", chargeBean.getKstar_msg().getTerminal_number());
        // The reading uses gunIndex, the 1-based position of the selected gun, not grabFlag. For
        // single-gun piles the two differ: flag 0, index 1.
        retMap.put("grab_no", gunIndex);
        String json = JsonUtils.toJson(retMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        return body;
    }

    /**
     * A sign of 1 posts pollRunnable, which runs once at once and then every 3 seconds. Any other
     * sign shows a parameter-error toast and no polling begins.
     */
    @Override public void onBookChargingResult(BookChargingBean bookChargingResultBean) {
        LogUtils.logd(bookChargingResultBean.toString());
        if (bookChargingResultBean != null && bookChargingResultBean.getSign() == 1) {
            handler.post(pollRunnable);
        }else{
            showShortToast("传入参数有误");
        }
    }

    // 进入正在充电页面
    private void startOnChargingPage() {
        // The end code comes from preferences, where onChargeStateRefreshed stores it. finish
        // removes this page, so going back from the charging page does not return here.
        String endCode = SPUtils.getSharedStringData(ChargingActivity.this, "oncharging.end.code.key");
        OnChargingActivity.launch(this, chargeBean.getKstar_msg().getTerminal_number(), grabFlag, gunIndex,
                chargeBean.getKstar_msg().getAreas(), chargeBean.getKstar_msg().getOwning_site(), endCode);
        finish();
    }

    /**
     * An empty voltage or current leaves the previous text in place. The charge status alone
     * decides the wave colour and canCharge.
     */
    @Override public void onRealTimeCharge(RealTimeChargeBean realTimeChargeBean) {
        LogUtils.logd(realTimeChargeBean.toString());
        if (realTimeChargeBean != null) {
            RealTimeChargeBean.ChargemsgBean chargemsgBean = realTimeChargeBean.getChargemsg();
            String voltage = chargemsgBean.getCharge_V();
            if (!TextUtils.isEmpty(voltage)) {
                tvStartChargeVoltage.setText(voltage);// 电压
            }
            String electricity = chargemsgBean.getCharge_A();
            if (!TextUtils.isEmpty(electricity)) {
                tvStartChargeElectrity.setText(electricity);// 电流
            }
            String startChargeStatus = chargemsgBean.getCharge_status();
            if (startChargeStatus.equals("02")) {
                setWaveImage(R.drawable.bg_cicle_red);
                showShortToast(R.string.act_oncharging_busing);
                canCharge=false;
            }else{
                setWaveImage(R.drawable.bg_cicle_green);
                canCharge=true;
            }
        }
    }

    /**
     * JSON body holding only the user id from preferences, with no terminal or gun.
     */
    @Override public RequestBody buildChargeStateBody() {
        HashMap<String, Object> retMap = new HashMap<String, Object>();
        retMap.put("userinfoId", SPUtils.getSharedStringData(ChargingActivity.this, "kstar.charging.user_id"));
        String json = JsonUtils.toJson(retMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        return body;
    }

    /**
     * Only state 2 stops polling and leaves the page. State 1 and every other value do nothing, so
     * pollRunnable keeps asking every 3 seconds.
     */
    @Override public void onChargeStateRefreshed(RefreshChargeStateBean chargeBean) {
        LogUtils.logd(chargeBean.toString());
        final int chargeState = chargeBean.getAppcharge().getIscharge();
        if (chargeState == 1) {
            // do nothing
        } else if (chargeState == 2) {//充电中 -- 进入正在充电页面
            String endCode = chargeBean.getAppcharge().getKstar_appchargeid();
            if (!TextUtils.isEmpty(endCode)) {
                // Keeps the last four characters; for example, an id ending in "0571" stores
                // "0571". The id needs at least four characters.
                String transformEndCode = endCode.substring(endCode.length() - 4, endCode.length());
                SPUtils.setSharedStringData(ChargingActivity.this, "oncharging.end.code.key", transformEndCode);
            }
            // Saved so that a later launch in state 2 can restore the gun through
            // handleChargeStatus.
            SPUtils.setSharedIntData(ChargingActivity.this, "oncharging.other.grabno.key", gunIndex);
            // Removes every pending post of pollRunnable before leaving, so no refresh fires after
            // finish.
            handler.removeCallbacks(pollRunnable);
            stopProgressDialog();
            startOnChargingPage();
        }
    }

    /**
     * Gives all three wave images the same drawable, so they always match.
     */
    private void setWaveImage(int rid) {
        iv11.setImageResource(rid);
        iv22.setImageResource(rid);
        iv33.setImageResource(rid);
    }

    /**
     * Fills terminal, pile number, site and type name from kstar_msg. The balance is shown as a
     * coloured HTML span: no account shows "0.0", and a balance of 25.5 shows "25.5".
     */
    private void refreshChargeInfo() {
        if (chargeBean != null) {
            tvStartChargeTerminal.setText(chargeBean.getKstar_msg().getTerminal_number());
            tvStartChargeIndex.setText(chargeBean.getKstar_msg().getPile_number());
            tvStartChargeOfWho.setText(chargeBean.getKstar_msg().getOwning_site());
            chargeType = chargeBean.getKstar_msg().getType();
            String gunTypeName = gunTypeName(chargeType);
            if (!TextUtils.isEmpty(gunTypeName)) {
                tvStartChargeType.setText(gunTypeName);
            }

            if (chargeBean.getAppuser_charge() == null) {
                tvStartChargeLeftMoney.setText(Html.fromHtml("当前账户余额：<font color='#0FB2D4'>" + 0f + "</font>"));
            } else {
                float money = chargeBean.getAppuser_charge().getMoney();
                tvStartChargeLeftMoney.setText(Html.fromHtml("当前账户余额：<font color='#0FB2D4'>" + money + "</font>"));
            }

            // 显示枪类型
            showGunTypeLayout(chargeType);
        }
    }

    /**
     * Hides or shows the gun groups for the pile type and resets the selection to gun 1. An
     * unknown type only shows a toast, keeping the old flags and requesting no reading.
     */
    private void showGunTypeLayout(int chargeType) {
        switch (chargeType) {
            case 0:
                llStartChargeGuntype1.setVisibility(View.GONE);
                llStartChargeGuntype2.setVisibility(View.GONE);
                // Single-gun types hide both groups. updateGunSelection highlights nothing for
                // them but still loads the reading.
                grabFlag = 0;
                gunIndex = 1;
                updateGunSelection(chargeType);
                break;
            case 1:
                llStartChargeGuntype1.setVisibility(View.GONE);
                llStartChargeGuntype2.setVisibility(View.VISIBLE);
                rlStartChargeA2.setClickable(true);
                rlStartChargeB2.setClickable(true);
                // Each tag is the gun's number, stored as an Integer and read back with an (int)
                // cast in onViewClicked, so grabFlag equals gunIndex after a click.
                rlStartChargeA2.setTag(1);
                rlStartChargeB2.setTag(2);
                grabFlag = 1;
                gunIndex = 1;
                updateGunSelection(chargeType);
                break;
            case 2:
                llStartChargeGuntype1.setVisibility(View.GONE);
                llStartChargeGuntype2.setVisibility(View.GONE);
                grabFlag = 0;
                gunIndex = 1;
                updateGunSelection(chargeType);
                break;
            case 3:
                llStartChargeGuntype1.setVisibility(View.GONE);
                llStartChargeGuntype2.setVisibility(View.VISIBLE);
                rlStartChargeA2.setClickable(true);
                rlStartChargeB2.setClickable(true);
                rlStartChargeA2.setTag(1);
                rlStartChargeB2.setTag(2);
                grabFlag = 1;
                gunIndex = 1;
                updateGunSelection(chargeType);
                break;
            case 4:
                llStartChargeGuntype1.setVisibility(View.VISIBLE);
                llStartChargeGuntype2.setVisibility(View.GONE);
                rlStartChargeA.setTag(1);
                rlStartChargeB.setTag(2);
                rlStartChargeC.setTag(3);
                rlStartChargeD.setTag(4);
                rlStartChargeB.setClickable(true);
                rlStartChargeC.setClickable(true);
                rlStartChargeD.setClickable(true);
                grabFlag = 1;
                gunIndex = 1;
                updateGunSelection(chargeType);
                break;
            default:
                showShortToast("pileShowRule : error");
                break;
        }
    }

    /**
     * Highlights gun 1 to match the gunIndex of 1 that showGunTypeLayout has just set, then asks
     * for that gun's reading.
     */
    private void updateGunSelection(int gunType) {
        if (gunType == 4) {//四枪
            highlightGunGroup1(1);
        } else if (gunType == 1 || gunType == 3) {//双枪
            highlightGunGroup2(1);
        }
        mPresenter.loadRealTimeCharge();// -- 显示相应的枪信息
    }

    private int currentStagePrice() {
        // The current hour and minute as text in dateFormatHM, turned into an HHMM number for
        // comparison.
        String currentHourMinuteTime = TimeUtil.getCurrentNetTime(TimeUtil.dateFormatHM);
        int curTime = parseTimeMinutes(currentHourMinuteTime);
        // A time after every boundary falls in the last stage.
        currentStage = stageTimeInterval.length - 1;
        // Finds the first boundary later than now. For example, with boundaries 06:00 and 12:00
        // and now 09:15, 915 < 1200 holds at i = 1, so stage 0 applies and 06:00 and stageArray[0]
        // are shown. This works only if the ten times are in ascending order.
        for (int i = 0; i < stageTimeInterval.length; i++) {
            int stepStageTime = parseTimeMinutes(stageTimeInterval[i]);
            if (curTime < stepStageTime) {
                // If now is earlier than the first boundary, this gives -1 and the placeholders
                // below are shown.
                currentStage = i-1;
                break;
            }
        }
        if (currentStage == -1) {
            tvStartChargeTime.setText("99:99");
            tvStartChargePrice.setText("99.99");
        } else {
            tvStartChargeTime.setText(stageTimeInterval[currentStage]);
            // The float is shown through string concatenation; for example, 1.2f shows "1.2".
            tvStartChargePrice.setText(stageArray[currentStage] + "");
        }
        return currentStage;
    }

    /**
     * The price is computed first, then the pile info is filled, which also sets the gun layout
     * and loads the reading.
     */
    private void refreshStagePrice() {
        currentStagePrice();
        refreshChargeInfo();
    }

    // 去掉冒号后转为整数，如 08:30 -> 830
    private int parseTimeMinutes(String time) {
        String spliteTime = time.replace(":", "");
        return Integer.parseInt(spliteTime);
    }

    /**
     * Codes 0 to 4 map to AC single, AC dual, DC single, DC dual and DC four-gun. Any other code
     * returns an empty string, which refreshChargeInfo does not display.
     */
    private String gunTypeName(int chargeType) {
        String result = "";
        switch (chargeType) {
            case 0:
                result = "交流单枪";
                break;
            case 1:
                result = "交流双枪";
                break;
            case 2:
                result = "直流单枪";
                break;
            case 3:
                result = "直流双枪";
                break;
            case 4:
                result = "直流四枪";
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Dispatches on the clicked view's id. For a gun row it proceeds only if the row is clickable,
     * then highlights it, takes grabFlag from its tag, fixes gunIndex and loads that gun's
     * reading.
     */
    @OnClick({R.id.iv_back, R.id.rl_start_charge_a, R.id.rl_start_charge_b, R.id.rl_start_charge_c, R.id.rl_start_charge_d, R.id.rl_start_charge, R.id.rl_start_charge_a2, R.id.rl_start_charge_b2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_start_charge_a:
                if (rlStartChargeA.isClickable()) {
                    highlightGunGroup1(1);
                    // Relies on showGunTypeLayout having tagged the row with an Integer before the
                    // click.
                    grabFlag = (int) rlStartChargeA.getTag();
                    gunIndex = 1;
                    mPresenter.loadRealTimeCharge();// -- 显示相应的枪信息
                }
                break;
            case R.id.rl_start_charge_b:
                if (rlStartChargeB.isClickable()) {
                    highlightGunGroup1(2);
                    grabFlag = (int) rlStartChargeB.getTag();
                    gunIndex = 2;
                    mPresenter.loadRealTimeCharge();// -- 显示相应的枪信息
                }
                break;
            case R.id.rl_start_charge_c:
                if (rlStartChargeC.isClickable()) {
                    highlightGunGroup1(3);
                    grabFlag = (int) rlStartChargeC.getTag();
                    gunIndex = 3;
                    mPresenter.loadRealTimeCharge();// -- 显示相应的枪信息
                }
                break;
            case R.id.rl_start_charge_d:
                if (rlStartChargeD.isClickable()) {
                    highlightGunGroup1(4);
                    grabFlag = (int) rlStartChargeD.getTag();
                    gunIndex = 4;
                    mPresenter.loadRealTimeCharge();// -- 显示相应的枪信息
                }
                break;
            case R.id.rl_start_charge_a2:
                if (rlStartChargeA2.isClickable()) {
                    highlightGunGroup2(1);
                    grabFlag = (int) rlStartChargeA2.getTag();
                    gunIndex = 1;
                    mPresenter.loadRealTimeCharge();// -- 显示相应的枪信息
                }
                break;
            case R.id.rl_start_charge_b2:
                if (rlStartChargeB2.isClickable()) {
                    highlightGunGroup2(2);
                    grabFlag = (int) rlStartChargeB2.getTag();
                    gunIndex = 2;
                    mPresenter.loadRealTimeCharge();// -- 显示相应的枪信息
                }
                break;
            case R.id.rl_start_charge://开始充电，监听充电接口，然后跳转到开始充电界面
                // canCharge is false after an "02" reading, so Start then repeats the busy toast
                // instead of calling the presenter.
                if (canCharge) {
                    mPresenter.startCharge();
                } else {
                    showShortToast(R.string.act_oncharging_busing);
                }
                break;
        }
    }

    /**
     * Loads breath_wave each time it is called and starts it on the given view.
     */
    private void startBreathAnimation(View view){
        Animation breathAnim = AnimationUtils.loadAnimation(this, R.anim.breath_wave);
        view.startAnimation(breathAnim);
    }

    /**
     * The balance goes to the pay page through RechargeClickListener. setCancelable(true) lets
     * back dismiss the dialog without recharging.
     */
    private void showRechargeDialog(float balance) {
        AlertDialog.Builder rechargeDialog = new AlertDialog.Builder(this);
        rechargeDialog.setTitle(R.string.act_start_charge_tip);
        rechargeDialog.setMessage(R.string.act_start_charge_left_money_tip);
        rechargeDialog.setCancelable(true);
        rechargeDialog.setPositiveButton("充值",new RechargeClickListener(this,balance));
        rechargeDialog.setNegativeButton("取消",new CancelClickListener());
        rechargeDialog.show();

    }



    /**
     * Each resume restarts the animation and schedules the second wave 400 ms after the first.
     */
    @Override protected void onResume() {
        super.onResume();
        startBreathWaves();
    }

    @Override protected void onPause() {
        super.onPause();
        // Stops both waves; onResume starts them again through startBreathWaves.
        viewStartCharge1.clearAnimation();
        viewStartCharge2.clearAnimation();
        // Stops the charge-state polling while the page is hidden. The wave Timer is cancelled
        // only in onDestroy or on the next startBreathWaves.
        handler.removeCallbacks(pollRunnable);
    }

    /**
     * Holds the pending second-wave task; each resume creates a new Timer.
     */
    private Timer waveTimer;

    /**
     * Cancels any earlier Timer first, so resuming twice within 400 ms leaves only one pending
     * second wave.
     */
    private void startBreathWaves() {
        startBreathAnimation(viewStartCharge1);
        cancelWaveTimer();
        waveTimer = new Timer();
        waveTimer.schedule(new SecondWaveTask(), 400L);
    }

    /**
     * Sets the field to null after cancel because a cancelled Timer cannot schedule again;
     * startBreathWaves always creates a fresh one.
     */
    private void cancelWaveTimer() {
        if (waveTimer != null) {
            waveTimer.cancel();
            waveTimer = null;
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so posted runnables run there
     * and may touch views.
     */
    Handler handler = new Handler();
    /**
     * One shared instance, so handler.removeCallbacks in onPause and onChargeStateRefreshed
     * matches every post of it.
     */
    Runnable pollRunnable = new ChargeStateRunnable(this);
    /**
     * Runs on the Timer's own thread, so it hands off through runOnUiThread, because animations
     * must start on the main thread.
     */
    class SecondWaveTask extends TimerTask {

        private SecondWaveTask() {}

        @Override public void run() {
            runOnUiThread(new SecondWaveRunnable());
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Ends the Timer and its thread, so no second-wave task runs after destroy.
        cancelWaveTimer();
    }

    /**
     * The parameter shadows the gunIndex field and leaves the field unchanged. The selected row
     * turns blue with white text and the other white with gray text; A2 uses the left-rounded
     * drawables. Values other than 1 or 2 change nothing.
     */
    private void highlightGunGroup2(int gunIndex){
        switch (gunIndex){
            case 1://第一枪被选中
                rlStartChargeA2.setBackgroundDrawable(BaseApplication.getAppResources().getDrawable(R.drawable.rect_blue3_left));
                tvStartChargeA2.setTextColor(BaseApplication.getAppResources().getColor(R.color.white));
                rlStartChargeB2.setBackgroundColor(BaseApplication.getAppResources().getColor(R.color.white));
                tvStartChargeB2.setTextColor(BaseApplication.getAppResources().getColor(R.color.gray5));
                break;
            case 2://第二枪被选中
                rlStartChargeB2.setBackgroundColor(BaseApplication.getAppResources().getColor(R.color.blue3));
                tvStartChargeB2.setTextColor(BaseApplication.getAppResources().getColor(R.color.white));
                rlStartChargeA2.setBackgroundDrawable(BaseApplication.getAppResources().getDrawable(R.drawable.rect_white_left));
                tvStartChargeA2.setTextColor(BaseApplication.getAppResources().getColor(R.color.gray5));
                break;
        }
    }

    /**
     * Same scheme for four rows. A uses the left drawables, D the right ones, and B and C plain
     * colours. Values outside 1 to 4 change nothing.
     */
    private void highlightGunGroup1(int gunIndex){
        switch (gunIndex){
            case 1://第一枪被选中
                rlStartChargeA.setBackgroundDrawable(BaseApplication.getAppResources().getDrawable(R.drawable.rect_blue3_left));
                tvStartChargeA.setTextColor(BaseApplication.getAppResources().getColor(R.color.white));
                rlStartChargeB.setBackgroundColor(BaseApplication.getAppResources().getColor(R.color.white));
                tvStartChargeB.setTextColor(BaseApplication.getAppResources().getColor(R.color.gray5));
                rlStartChargeC.setBackgroundColor(BaseApplication.getAppResources().getColor(R.color.white));
                tvStartChargeC.setTextColor(BaseApplication.getAppResources().getColor(R.color.gray5));
                rlStartChargeD.setBackgroundDrawable(BaseApplication.getAppResources().getDrawable(R.drawable.rect_white_right));
                tvStartChargeD.setTextColor(BaseApplication.getAppResources().getColor(R.color.gray5));
                break;
            case 2://第二枪被选中
                rlStartChargeB.setBackgroundColor(BaseApplication.getAppResources().getColor(R.color.blue3));
                tvStartChargeB.setTextColor(BaseApplication.getAppResources().getColor(R.color.white));
                rlStartChargeA.setBackgroundDrawable(BaseApplication.getAppResources().getDrawable(R.drawable.rect_white_left));
                tvStartChargeA.setTextColor(BaseApplication.getAppResources().getColor(R.color.gray5));
                rlStartChargeC.setBackgroundColor(BaseApplication.getAppResources().getColor(R.color.white));
                tvStartChargeC.setTextColor(BaseApplication.getAppResources().getColor(R.color.gray5));
                rlStartChargeD.setBackgroundDrawable(BaseApplication.getAppResources().getDrawable(R.drawable.rect_white_right));
                tvStartChargeD.setTextColor(BaseApplication.getAppResources().getColor(R.color.gray5));
                break;
            case 3://第三枪被选中
                rlStartChargeC.setBackgroundColor(BaseApplication.getAppResources().getColor(R.color.blue3));
                tvStartChargeC.setTextColor(BaseApplication.getAppResources().getColor(R.color.white));
                rlStartChargeA.setBackgroundDrawable(BaseApplication.getAppResources().getDrawable(R.drawable.rect_white_left));
                tvStartChargeA.setTextColor(BaseApplication.getAppResources().getColor(R.color.gray5));
                rlStartChargeB.setBackgroundColor(BaseApplication.getAppResources().getColor(R.color.white));
                tvStartChargeB.setTextColor(BaseApplication.getAppResources().getColor(R.color.gray5));
                rlStartChargeD.setBackgroundDrawable(BaseApplication.getAppResources().getDrawable(R.drawable.rect_white_right));
                tvStartChargeD.setTextColor(BaseApplication.getAppResources().getColor(R.color.gray5));
                break;
            case 4://第四枪被选中
                rlStartChargeD.setBackgroundDrawable(BaseApplication.getAppResources().getDrawable(R.drawable.rect_blue3_right));
                tvStartChargeD.setTextColor(BaseApplication.getAppResources().getColor(R.color.white));
                rlStartChargeA.setBackgroundDrawable(BaseApplication.getAppResources().getDrawable(R.drawable.rect_white_left));
                tvStartChargeA.setTextColor(BaseApplication.getAppResources().getColor(R.color.gray5));
                rlStartChargeB.setBackgroundColor(BaseApplication.getAppResources().getColor(R.color.white));
                tvStartChargeB.setTextColor(BaseApplication.getAppResources().getColor(R.color.gray5));
                rlStartChargeC.setBackgroundColor(BaseApplication.getAppResources().getColor(R.color.white));
                tvStartChargeC.setTextColor(BaseApplication.getAppResources().getColor(R.color.gray5));
                break;
        }
    }

    /**
     * 定时刷新充电状态，直到 onChargeStateRefreshed 看到充电中或 onPause 移除它
     */
    static class ChargeStateRunnable implements Runnable {
        private final ChargingActivity activity;

        ChargeStateRunnable(ChargingActivity activity) {
            this.activity = activity;
        }

        @Override public void run() {
            activity.mPresenter.refreshChargeState();
            // Reposts itself 3000 ms after each request, whether or not the answer has arrived,
            // until removeCallbacks drops it.
            activity.handler.postDelayed(this, 3 * 1000);
        }
    }

    /**
     * 在主线程启动第二圈呼吸波纹，比第一圈晚 400 毫秒
     */
    class SecondWaveRunnable implements Runnable {

        /**
         * Declared as an inner class so it can reach startBreathAnimation and viewStartCharge2.
         */
        @Override public void run() {
            startBreathAnimation(viewStartCharge2);
        }
    }

    /**
     * 去充值：带上当前余额打开充值页面
     */
    static class RechargeClickListener implements DialogInterface.OnClickListener {
        private final ChargingActivity activity;
        private final float balance;

        RechargeClickListener(ChargingActivity activity, float balance) {
            this.activity = activity;
            this.balance = balance;
        }

        /**
         * Uses the balance captured when the dialog was built, not a newly fetched one.
         */
        @Override public void onClick(DialogInterface dialog, int which) {
            Bundle bundle = new Bundle();
            bundle.putFloat("startcharge.left.money.key", balance);
            activity.startActivity(PayMoneyActivity.class, bundle);
        }
    }

    /**
     * 取消：关闭对话框
     */
    static class CancelClickListener implements DialogInterface.OnClickListener {

        @Override public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
}
