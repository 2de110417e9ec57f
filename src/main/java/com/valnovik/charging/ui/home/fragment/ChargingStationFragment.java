/*
 * Shows one charging station's details and offers navigation to it. initView copies the station
 * from the hosting activity into the bound text views. A click on either navigation view opens a
 * dialog to choose between two map apps. Picking one, or pressing back, closes the dialog through
 * dismissNaviDialog. A pick then builds a route intent for that app and starts it only if the
 * app's package is installed, and shows a toast otherwise. The naviDialog field holds the open
 * dialog and is cleared when the dialog is dismissed.
 */
package com.valnovik.charging.ui.home.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valnovik.charging.R;
import com.valnovik.charging.bean.ChargingSitePlusBean;
import com.valnovik.charging.ui.home.act.ChargingSiteActivity;
import com.valnovik.charging.widget.NaviChoiceDialog;

import java.net.URISyntaxException;

import kstar.mycommon.base.BaseFragment;
import kstar.mycommon.baseapp.BaseApplication;
import kstar.mycommon.commonutils.LogUtils;

/**
 * 充电站
 */
public class ChargingStationFragment extends BaseFragment {
    @Bind(R.id.tv_charging_station_name)
    TextView tvChargingStationName;
    @Bind(R.id.tv_station_address)
    TextView tvStationAddress;
    @Bind(R.id.tv_station_distance)
    TextView tvStationDistance;
    @Bind(R.id.tv_station_all)
    TextView tvStationAll;
    @Bind(R.id.tv_station_not_use)
    TextView tvStationNotUse;
    @Bind(R.id.tv_station_collect)
    TextView tvStationCollect;
    @Bind(R.id.iv_station_collect)
    ImageView ivStationCollect;
    @Bind(R.id.tv_station_phone)
    TextView tvStationPhone;
    @Bind(R.id.iv_station_phone)
    ImageView ivStationPhone;
    @Bind(R.id.tv_station_navi)
    TextView tvStationNavi;
    @Bind(R.id.iv_station_navi)
    ImageView ivStationNavi;
    /**
     * Set by showStation and read later by the navigation click; it stays null if the activity had
     * no station.
     */
    ChargingSitePlusBean station;
    // 导航
    public NaviChoiceDialog naviDialog;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_charging_station;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        showStation();
    }

    private void showStation() {
        // The host must be a ChargingSiteActivity; with no station, the views keep their layout
        // text.
        station = ((ChargingSiteActivity) getActivity()).chargingSite;
        if (station != null) {
            tvChargingStationName.setText(station.getOwning_site());
            tvStationAddress.setText(station.getArea_ownership());
            // Both counts go through format strings from resources, with each number turned into
            // text first; the not-in-use line shows the gun count.
            tvStationAll.setText(String.format(BaseApplication.getAppContext().getString(R.string.frag_charge_station_all), "" + station.getTerminal_num()));
            tvStationNotUse.setText(String.format(BaseApplication.getAppContext().getString(R.string.frag_charge_station_left), "" + station.getGun_num()));
            tvStationDistance.setText(station.getDistance());
        }
    }

    @OnClick({R.id.iv_station_collect, R.id.iv_station_phone, R.id.tv_station_navi, R.id.iv_station_navi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_station_collect:
                showShortToast(R.string.app_function_not_finish);
                break;
            case R.id.iv_station_phone:
                showShortToast(R.string.app_function_not_finish);
                break;
            case R.id.tv_station_navi:
            case R.id.iv_station_navi:
                // Without a station no dialog opens, because the intents need its address or
                // coordinates.
                if (station != null) {
                    showNaviDialog(station);
                }
                break;
        }
    }

    public void showNaviDialog(ChargingSitePlusBean station) {
        // A new dialog is built on each call and replaces the field, and the listener captures the
        // station so the later choice navigates to it.
        naviDialog = new NaviChoiceDialog(getActivity(), R.style.dialog_home_navi, new NaviChooserListener(this, station));
        Window window = naviDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Sends back presses to dismissNaviDialog so the field is cleared as well as the dialog
        // closed.
        naviDialog.setOnKeyListener(new DialogKeyListener(this));
        if (!naviDialog.isShowing()) {
            naviDialog.show();
        }
    }

    final void navigateBaidu(ChargingSitePlusBean station) {
        try {
            // The destination is the station's address, URI-encoded so spaces and non-ASCII text
            // survive, and the intent names the same package that is checked below.
            Intent intent = Intent.getIntent("intent://map/direction?origin=我的位置&destination=" + Uri.encode(station.getArea_ownership()) + "&mode=driving&src=yourCompanyName|yourAppName#Intent;" +
                    "scheme=bdapp;package=com.baidu.BaiduMap;end");
            // Checking first avoids starting an intent no app can handle; the toast tells the user
            // the Baidu map app is missing.
            if (isAppInstalled("com.baidu.BaiduMap")) {
                startActivity(intent); // 启动调用
            } else {
                showShortToast("没有安装百度地图客户端");
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    final void navigateAmap(ChargingSitePlusBean station) {

        try {
            LogUtils.logd(station.toString());
            // Unlike the Baidu route, this one uses the station's latitude and longitude as the
            // destination, inserted as they are.
            Intent intent = Intent.getIntent("androidamap://route?sourceApplication=softname&sname=我的位置&dlat="
                    + station.getLatitude() + "&dlon=" + station.getLongitude() + "&dev=0&m=0&t=1");
            if (isAppInstalled("com.autonavi.minimap")) {
                startActivity(intent);
            } else {
                showShortToast("没有安装高德地图客户端");
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否安装某应用
     */
    private boolean isAppInstalled(String packageName) {
        try {
            // Looking up package info throws NameNotFoundException for a package that is not
            // installed, and that is turned into false.
            getActivity().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void dismissNaviDialog() {
        // The field is cleared only when a showing dialog was closed, so a repeat call after that
        // does nothing.
        if (null != naviDialog && naviDialog.isShowing()) {
            naviDialog.dismiss();
            naviDialog = null;
        }
    }

    /**
     * 导航对话框的选项：百度或高德，选后关闭对话框
     */
    static class NaviChooserListener implements View.OnClickListener {
        private final ChargingStationFragment fragment;
        private final ChargingSitePlusBean station;

        NaviChooserListener(ChargingStationFragment fragment, ChargingSitePlusBean station) {
            this.fragment = fragment;
            this.station = station;
        }

        @Override
        public void onClick(View v) {
            // Closes the dialog before navigating, so it is gone when the map app opens; an id
            // other than the two options only closes it.
            fragment.dismissNaviDialog();
            switch (v.getId()) {
                case R.id.tv_navi_baidu:
                    fragment.navigateBaidu(station);
                    break;
                case R.id.tv_navi_amap:
                    fragment.navigateAmap(station);
                    break;
            }
        }
    }

    /**
     * 返回键关闭导航对话框
     */
    static class DialogKeyListener implements DialogInterface.OnKeyListener {
        private final ChargingStationFragment fragment;

        DialogKeyListener(ChargingStationFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // onKey fires for both the press and the release of back. The first call closes the
            // dialog and clears the field, so the second finds nothing to close. Both calls return
            // true, so the dialog's own back handling is skipped.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                fragment.dismissNaviDialog();
                return true;
            }
            return false;
        }
    }
}
