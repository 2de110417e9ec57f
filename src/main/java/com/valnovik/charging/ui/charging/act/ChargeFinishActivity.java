/*
 * Shows a summary once a charge ends. launch packs the terminal, grab number, area and site name
 * into intent extras. initView reads these back, fills the site, terminal and area labels, and
 * asks the presenter for real-time charge data. The presenter takes its request body from
 * getRealTimeChargeParams and passes the reply to returnRealTimeCharge, which fills the time,
 * power and money labels. The OK button closes the screen. The remaining contract methods return
 * null or do nothing.
 */
package com.valnovik.charging.ui.charging.act;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valnovik.charging.R;
import com.valnovik.charging.bean.BookChargingBean;
import com.valnovik.charging.bean.RateRulBean;
import com.valnovik.charging.bean.RealTimeChargeBean;
import com.valnovik.charging.bean.RefreshChargeStateBean;
import com.valnovik.charging.ui.charging.contract.ChargeContract.ChargeFinishView;
import com.valnovik.charging.ui.charging.presenter.ChargeFinishPresenter;
import com.valnovik.charging.ui.charging.model.StartChargeModel;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import kstar.mycommon.base.BaseActivity;
import com.valnovik.charging.utils.JsonUtils;
import kstar.mycommon.commonutils.LogUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ChargeFinishActivity
        extends BaseActivity<ChargeFinishPresenter, StartChargeModel> implements ChargeFinishView {
    /**
     * These keys are shared by launch and initData. Changing one side without the other silently
     * loses the extra.
     */
    private static final String TERMINAL_KEY = "oncharging.terminal.key";
    private static final String GRABNO_KEY = "oncharging.other.grabno.key";
    private static final String AREA_KEY = "oncharging.area.key";
    private static final String OWINGSITE_KEY = "oncharging.owing.site.key";

    @Bind(R.id.tv_charge_finish_owingsite)
    TextView tvChargeFinishOwingsite;
    @Bind(R.id.tv_charge_finish_terminal)
    TextView tvChargeFinishTerminal;
    @Bind(R.id.tv_charge_finish_area)
    TextView tvChargeFinishArea;
    @Bind(R.id.tv_charge_finish_time)
    TextView tvChargeFinishTime;
    @Bind(R.id.tv_charge_finish_power)
    TextView tvChargeFinishPower;
    @Bind(R.id.tv_charge_finish_money)
    TextView tvChargeFinishMoney;
    @Bind(R.id.bt_charge_finish_ok)
    Button btChargeFinishOk;
    private String area;
    private String owingSite;
    private String terminalNumber;
    /**
     * Holds -1 when the launching intent carried no grab number.
     */
    private int grabNo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chargefinish;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Sets the status bar color, then loads data once the bound views exist.
        setStatusBar("#FFFFFFFF");
        initData();
    }

    private void initData() {
        terminalNumber = getIntent().getStringExtra(TERMINAL_KEY);
        grabNo = getIntent().getIntExtra(GRABNO_KEY, -1);
        area = getIntent().getStringExtra(AREA_KEY);
        owingSite = getIntent().getStringExtra(OWINGSITE_KEY);
        tvChargeFinishOwingsite.setText(owingSite);
        // The terminal number is substituted into the act_chrgefinish_terminal format string from
        // resources.
        tvChargeFinishTerminal.setText(String.format(getString(R.string.act_chrgefinish_terminal), terminalNumber));
        tvChargeFinishArea.setText(area);
        // The request must come after terminalNumber and grabNo are read, because
        // getRealTimeChargeParams sends those two fields.
        mPresenter.requestRealTimeCharge();
    }

    /**
     * 页面启动
     *
     * @param context
     * @param terminal
     * @param grabNo
     * @param area
     * @param chargingSite
     */
    public static void launch(Context context, String terminal, int grabNo, String area, String chargingSite) {
        // The extras use the same keys that initData reads back.
        Intent intent = new Intent(context, ChargeFinishActivity.class);
        intent.putExtra(TERMINAL_KEY, terminal);
        intent.putExtra(GRABNO_KEY, grabNo);
        intent.putExtra(AREA_KEY, area);
        intent.putExtra(OWINGSITE_KEY, chargingSite);
        context.startActivity(intent);
    }

    @Override
    public RequestBody getRealTimeChargeParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("terminal_number", terminalNumber);
        // grabNo is boxed to Integer, so it serializes as a JSON number, such as
        // {"terminal_number":"T1","grab_no":2}.
        map.put("grab_no", grabNo);
        String publicMap = JsonUtils.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), publicMap);
        return body;
    }

    @Override
    public void returnRealTimeCharge(RealTimeChargeBean bean) {
        LogUtils.logd(bean.toString());
        RealTimeChargeBean.ChargemsgBean chargemsg = bean.getChargemsg();
        // A reply without chargemsg leaves the time, power and money labels unchanged.
        if (chargemsg != null) {
            String charge_time = chargemsg.getCharge_time();
            String charge_power = chargemsg.getCharge_power();
            String charge_money = chargemsg.getCharge_money();

            // charge_time is taken as seconds and converted to milliseconds. For example, "3725"
            // becomes 3,725,000 ms and displays as 01:02:05. A null or non-numeric value makes
            // parseLong throw NumberFormatException.
            String format_charge_time = formatTime(Long.parseLong(charge_time) * 1000);

            tvChargeFinishMoney.setText(charge_money);
            tvChargeFinishTime.setText(format_charge_time);
            tvChargeFinishPower.setText(charge_power);
        }
    }

    private String formatTime(long ms) {
        // GMT keeps a duration from being shifted by the local offset. HH wraps at 24 hours, so
        // 90000 seconds shows as 01:00:00.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(ms);
    }

    @OnClick(R.id.bt_charge_finish_ok)
    public void onViewClicked() {
        finish();
    }

    @Override
    public RequestBody getRequestParams() {
        return null;
    }

    @Override
    public void returnRateRule(RateRulBean bean) {

    }

    @Override
    public RequestBody getBookChargingParams() {
        return null;
    }

    @Override
    public void returnBookCharging(BookChargingBean bean) {

    }

    @Override
    public RequestBody getRefreshChargeStateParams() {
        return null;
    }

    @Override
    public void returnRefreshChargeState(RefreshChargeStateBean bean) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
