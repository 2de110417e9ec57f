/*
 * Shows a charging session that is in progress. It reads terminal and slot details from the
 * launching intent, then polls real-time charge data every 10 seconds while resumed and writes
 * power, money and elapsed time into the views. The presenter calls back into the build*Params
 * methods for its request bodies, so those methods rely on the fields set in readIntentExtras. A
 * booking result with sign 1 starts a second poll every 3 seconds, and a state of 3 from that poll
 * stops both polls and hands over to ChargeFinishActivity. Pressing back saves the session fields
 * to shared preferences before the exit dialog is shown.
 */
package com.valnovik.charging.ui.charging.act;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valnovik.charging.R;
import com.valnovik.charging.bean.BookChargingBean;
import com.valnovik.charging.bean.RateRulBean;
import com.valnovik.charging.bean.RealTimeChargeBean;
import com.valnovik.charging.bean.RefreshChargeStateBean;
import com.valnovik.charging.ui.charging.contract.ChargeFinishContract;
import com.valnovik.charging.ui.charging.presenter.ChargeFinishPresenter;
import com.valnovik.charging.ui.charging.model.StartChargeModel;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;

import kstar.mycommon.base.BaseActivity;
import kstar.mycommon.baseapp.BaseApplication;
import com.valnovik.charging.utils.JsonUtils;
import kstar.mycommon.commonutils.LogUtils;
import kstar.mycommon.commonutils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 正在充电状态
 */

public class OnChargingActivity extends BaseActivity<ChargeFinishPresenter, StartChargeModel> implements ChargeFinishContract.ChargeFinishView {


    /**
     * 充电时间
     */
    @Bind(R.id.tv_oncharging_time)
    TextView tvOnchargingTime;
    /**
     * 已充电量
     */
    @Bind(R.id.tv_oncharging_power)
    TextView tvOnchargingPower;

    /**
     * 已充金额
     */
    @Bind(R.id.tv_oncharging_money)
    TextView tvOnchargingMoney;
    /**
     * 结束充电
     */
    @Bind(R.id.ib_oncharging_stop)
    ImageButton ibOnchargingStop;

    /**
     * 结束充电码
     */
    @Bind(R.id.tv_oncharging_end_code)
    TextView tvOnchargingEndCode;

    private String terminalNumber;//充电桩编号，后续其他接口需要
    private int grabNo;//充电标号，后续过程中可能会用到
    private int otherGrabNo;//充电标号，后续过程中可能会用到
    private String area;//扫描此终端所在地理位置
    private String owingSite;//扫描此终端所属人的名字

    private final int maxValue = 100;
    private int counter = 0;
    private Timer timer;
    private boolean active = true;

    /**
     * Both pollTask and refreshTask are posted on this one handler, and the removeCallbacks calls
     * on it are the only way either loop stops.
     */
    Handler handler = new Handler();

    /**
     * Nothing in this class sets this to false, so back always goes through showExitDialog.
     */
    boolean confirmExit = true;

    private String endCode = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_oncharging;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        readIntentExtras();
    }

    /**
     * 外部tag传值
     */
    private void readIntentExtras() {
        // A missing extra leaves the ints at -1 and the strings at null; the -1 matches the reset
        // value written by clearSavedState.
        terminalNumber = getIntent().getStringExtra("oncharging.terminal.key");
        grabNo = getIntent().getIntExtra("oncharging.grabno.key", -1);
        otherGrabNo = getIntent().getIntExtra("oncharging.other.grabno.key", -1);
        area = getIntent().getStringExtra("oncharging.area.key");
        owingSite = getIntent().getStringExtra("oncharging.owing.site.key");
        endCode = getIntent().getStringExtra("oncharging.end.code.key");

        tvOnchargingEndCode.setText(String.format(BaseApplication.getAppContext().getString(R.string.act_oncharging_end_code), endCode));
    }

    /**
     * The extra keys here must match the ones read in readIntentExtras; saveState and
     * clearSavedState use the same strings as preference keys.
     */
    public static void launch(Context context, String number, int grabNo, int otherGrabNo, String area, String owingSite, String endCode) {
        Intent intent = new Intent(context, OnChargingActivity.class);
        intent.putExtra("oncharging.terminal.key", number);
        intent.putExtra("oncharging.grabno.key", grabNo);
        intent.putExtra("oncharging.other.grabno.key", otherGrabNo);
        intent.putExtra("oncharging.area.key", area);
        intent.putExtra("oncharging.owing.site.key", owingSite);
        intent.putExtra("oncharging.end.code.key", endCode);
        context.startActivity(intent);
    }


    @OnClick(R.id.ib_oncharging_stop)
    public void onViewClicked() {
        // The real-time poll is removed before the stop is sent, so no further data requests go
        // out once the stop has been requested.
        if (handler != null) handler.removeCallbacks(pollTask);
        if (timer != null) timer.cancel();
        mPresenter.stopCharge();
        // The saved session is wiped, so later reads of these preferences find empty strings and
        // -1 instead of the stopped session.
        clearSavedState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first real-time request goes out at once, and pollTask then reposts itself. Because
        // onPause removes it, each resume starts exactly one chain.
        handler.post(pollTask);
    }

    /**
     * Writes the same empty or -1 values that readIntentExtras falls back to. It also clears the
     * end-code key, which saveState never writes.
     */
    private void clearSavedState() {
        SPUtils.setSharedStringData(this, "oncharging.terminal.key", "");
        SPUtils.setSharedIntData(this, "oncharging.grabno.key", -1);
        SPUtils.setSharedIntData(this, "oncharging.other.grabno.key", -1);
        SPUtils.setSharedStringData(this, "oncharging.area.key", "");
        SPUtils.setSharedStringData(this, "oncharging.owing.site.key", "");
        SPUtils.setSharedStringData(this, "oncharging.end.code.key", "");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the real-time poll stops here; refreshTask keeps running while paused until state 3
        // or onDestroy removes it.
        handler.removeCallbacks(pollTask);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A stop that has not reached state 3 leaves the state polling posted; it ends with the screen.
        handler.removeCallbacks(refreshTask);
    }

    @Override
    public void showLoading(String msg) {

    }


    @Override
    public RequestBody getRequestParams() {
        return null;
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * The stop body uses grabNo, while the real-time body uses otherGrabNo. HashMap gives no key
     * order, so the JSON fields can come out in any order.
     */
    @Override
    public RequestBody buildStopParams() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("terminal_number", terminalNumber);
        maps.put("userinfoId", SPUtils.getSharedStringData(this, "kstar.charging.user_id"));
        maps.put("grab_no", grabNo);
        maps.put("ischarge", 4);

        String strEntity = JsonUtils.toJson(maps);
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), strEntity);
    }

    @Override
    public void onBookResult(BookChargingBean bookChargingBean) {
        LogUtils.logd(bookChargingBean.toString());
        if (bookChargingBean != null) {
            if (bookChargingBean.getSign() == 1) {
                // On sign 1 the saved other slot is reset to -1 before state polling begins.
                SPUtils.setSharedIntData(this, "oncharging.other.grabno.key", -1);
                // Begins 3-second state polling; it runs until state 3 or onDestroy removes it.
                handler.post(refreshTask);
            }
        }
    }

    @Override
    public RequestBody buildRealTimeChargeParams() {
        // The body holds only the terminal and otherGrabNo, for example
        // {"terminal_number":"T1","grab_no":2} in some key order.
        Map<String, Object> maps = new HashMap<>();
        maps.put("terminal_number", terminalNumber);
        maps.put("grab_no", otherGrabNo);

        String strEntity = JsonUtils.toJson(maps);
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), strEntity);
    }

    /**
     * The time zone is set to GMT so the milliseconds format as a duration rather than a local
     * clock time. For example, 3725 s becomes 3725000 ms and formats as "01:02:05". Anything of 24
     * hours or more wraps, so 90000 s shows "01:00:00".
     */
    private String formatTime(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.US);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        return formatter.format(time);
    }


    @Override
    public void onRateRule(RateRulBean rateRulBean) {
        //nothing
    }

    @Override
    public void onRealTimeCharge(RealTimeChargeBean realTimeChargeBean) {
        String kwhs = realTimeChargeBean.getChargemsg().getCharge_power();
        String tatalPrices = realTimeChargeBean.getChargemsg().getCharge_money();
        tvOnchargingPower.setText(kwhs);
        tvOnchargingMoney.setText(tatalPrices);
        // charge_time is parsed as whole seconds and multiplied by 1000 for formatTime; a
        // non-numeric value makes Long.parseLong throw NumberFormatException.
        String time = formatTime(Long.parseLong(realTimeChargeBean.getChargemsg().getCharge_time()) * 1000);
        tvOnchargingTime.setText(time);
    }

    @Override
    public RequestBody buildUserParams() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("userinfoId", SPUtils.getSharedStringData(this, "kstar.charging.user_id"));
        String strEntity = JsonUtils.toJson(maps);
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), strEntity);
    }

    @Override
    public void onChargeStateRefresh(RefreshChargeStateBean refreshChargeStateBean) {
        LogUtils.logd(refreshChargeStateBean.toString());
        int chargeState = refreshChargeStateBean.getAppcharge().getIscharge();
        // Only state 3 changes anything. For 1, 2 or any other value both polls keep running and a
        // fresh state arrives 3 seconds later.
        switch (chargeState) {
            case 1://正常充电中
                break;
            case 2:
                break;
            case 3://主动结束充电
                //先关闭正在充电状态，再关闭刷新状态
                handler.removeCallbacks(pollTask);
                handler.removeCallbacks(refreshTask);
                stopProgressDialog();
                showLongToast("结束充电完成");
                // The finish screen gets otherGrabNo, not grabNo, and this activity is finished so
                // it is no longer on the back stack.
                ChargeFinishActivity.launch(this, terminalNumber, otherGrabNo, area, owingSite);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Saving happens before the dialog, so the session is already stored even if the user then
        // cancels and stays.
        saveState();
        if (confirmExit)
            showExitDialog();
        else
            finish();
    }

    private void saveState() {
        SPUtils.setSharedStringData(this, "oncharging.terminal.key", terminalNumber);
        SPUtils.setSharedIntData(this, "oncharging.grabno.key", grabNo);
        SPUtils.setSharedIntData(this, "oncharging.other.grabno.key", otherGrabNo);
        SPUtils.setSharedStringData(this, "oncharging.area.key", area);
        SPUtils.setSharedStringData(this, "oncharging.owing.site.key", owingSite);
    }

    /**
     * 弹出退出对话框
     */
    private void showExitDialog() {
        // The positive button finishes the activity; the negative button and a cancel both just
        // close the dialog and leave charging on screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.act_start_charge_tip);
        builder.setMessage(R.string.act_on_charge_exit_tip);
        builder.setCancelable(true);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    /**
     * 定时获取实时充电数据
     */
    private Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            mPresenter.requestRealTimeCharge();
            // The next request is scheduled 10 seconds after this one is sent, whether or not the
            // earlier response has arrived.
            handler.postDelayed(this, 10 * 1000);
        }
    };

    /**
     * 结束充电后定时刷新充电状态
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            mPresenter.refreshChargeState();
            // Same self-reposting pattern as pollTask but every 3 seconds, driving
            // onChargeStateRefresh until state 3 removes it.
            handler.postDelayed(this, 3 * 1000);
        }
    };

}
