/*
 * Waiting screen shown after a charging start or stop request, whose mode comes from the
 * "charging_tag" extra: 1 for start, 2 for stop. initWindow reads the extras and picks theme and
 * window colour, and initView picks the matching GIF and background colour. loadData starts a
 * Timer that asks MainPresenter for the pile's real-time data every three seconds on the UI
 * thread. getRealDataSuccess opens OnChargingActivity or OrderActivity when the pile status fits
 * the mode, or gives up with a toast after enough polls. onPause stops the timer and both GIFs.
 */
package com.valnovik.charging.module.charging.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.widget.RelativeLayout;

import com.valnovik.charging.R;
import com.valnovik.charging.module.charging.model.ChargingStartOrStopResult;
import com.valnovik.charging.module.home.model.EquipAuth;
import com.valnovik.charging.module.home.model.PileRealData;
import com.valnovik.charging.module.home.presenter.MainPresenter;
import com.valnovik.charging.module.home.view.MainView;
import com.valnovik.charging.module.order.model.Order;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import butterknife.BindView;
import per.goweii.basic.core.base.BaseActivity;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class ChargingLoadingActivity extends BaseActivity<MainPresenter> implements MainView {

    @BindView(R.id.gif_charging_loading)
    GifImageView gifChargingLoading;
    @BindView(R.id.rl_charging_loading_bg)
    RelativeLayout rlChargingLoadingBg;

    private String deviceId;
    private int deviceGun;
    /**
     * Mode from the extra, 1 for start and 2 for stop. Any other value, including the -1 default,
     * matches no theme, GIF or outcome branch, so the screen keeps polling and never closes
     * itself.
     */
    private int tag;
    private Timer timer;
    private GifDrawable gifStart = null;
    private GifDrawable gifStop = null;

    public static void start(Context context, String deviceId, int deviceGun, int tag) {
        Intent intent = new Intent(context, ChargingLoadingActivity.class);
        intent.putExtra("charging_tag", tag);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("deviceGun", deviceGun);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_charging_loading;
    }

    @Override
    protected MainPresenter initPresenter() {
        return new MainPresenter();
    }


    @Override
    protected void initView() {
        try {
            // Both GIFs load from assets. If the first load throws, the second is not tried, the
            // exception is only printed, and the ImageView is given a null drawable.
            gifStart = new GifDrawable(getAssets(), "waiting.gif");
            gifStop = new GifDrawable(getAssets(), "gif_caculate_load.gif");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reads tag, which is only set in initWindow, so initWindow must have run first.
        if (tag == 1) {
            gifChargingLoading.setImageDrawable(gifStart);
            rlChargingLoadingBg.setBackgroundColor(ContextCompat.getColor(this, R.color.c68));
        } else if (tag == 2) {
            gifChargingLoading.setImageDrawable(gifStop);
            rlChargingLoadingBg.setBackgroundColor(ContextCompat.getColor(this, R.color.c67));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting on each resume restarts the three-poll limit whenever the screen comes back.
        counts = 0;
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        Intent intent = getIntent();
        deviceId = intent.getStringExtra("deviceId");
        deviceGun = intent.getIntExtra("deviceGun", -1);
        tag = intent.getIntExtra("charging_tag", -1);
        if (tag == 1) {
            setTheme(R.style.AppTheme_StartLoading);
            getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.c68)));
        } else if (tag == 2) {
            setTheme(R.style.AppTheme_StopLoading);
            getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.c67)));
        }
    }

    @Override
    protected void loadData() {
        // cancelTimer nulls the field, so after a pause this builds a new Timer; a cancelled
        // java.util.Timer cannot take new tasks.
        if (timer == null) {
            timer = new Timer();
        }
        // First poll after 3 s, then one every 3 s, so the third poll is sent at about 9 s and the
        // failure check can fire on the reply to it.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the Timer's own thread; posting to the UI thread means
                // counts is only changed on the main thread.
                ChargingLoadingActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        counts++;
                        presenter.subPileRealData(deviceId, deviceGun);
                    }
                });
            }
        }, 3000, 3000);
    }

    @Override
    public void getEquipAuthSuccess(EquipAuth auth) {

    }

    @Override
    public void getRealDataSuccess(PileRealData data) {
        Logger.d(data.toJson());
        if (data != null) {
            int status = data.getData().getPileStatus();
            // In start mode, status 2 is the value that moves on to OnChargingActivity with the
            // whole snapshot. In stop mode, any status other than 2 opens OrderActivity with the
            // order number. Both branches finish this screen.
            if (tag == 1 && status == 2) {
                OnChargingActivity.start(this, data);
                finish();
            } else if (tag == 2 && status != 2) {
                OrderActivity.start(this, data.getData().getOrderNum());
                finish();
            }
        }
        // The check runs only when a response arrives; from the third poll on, a response without
        // the expected status reports failure and closes the screen, unless it already advanced.
        if (!isFinishing() && counts >= 3) {
            if (tag == 1) {
                showShortToast("启动失败，请重新扫码");
                finish();
            } else if (tag == 2) {
                showShortToast("停止失败");
                finish();
            }
        }
    }

    @Override
    public void chargingStartOrStopResult(ChargingStartOrStopResult result) {

    }


    @Override
    public void selectOrderList(Order order) {

    }

    /**
     * Polls sent since the last resume, raised just before each request.
     */
    private int counts = 0;

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling stops further polls while the screen is hidden; the GIFs are stopped and
        // their fields cleared, and only initView creates them again.
        cancelTimer();
        if (gifStart != null) {
            gifStart.stop();
            gifStart = null;
        }
        if (gifStop != null) {
            gifStop.stop();
            gifStop = null;
        }
    }

    /**
     * Does nothing when no timer exists, so calling it twice is harmless.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
