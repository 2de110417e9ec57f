/*
 * Shows the charging sites stored in the local database as a searchable list and lets the user
 * open a site's detail screen or start driving navigation in an installed map app. The DAO is
 * fetched before the list is built, and every edit in the search box reruns the same LIKE query
 * and replaces the adapter's contents. A tap on an item opens ChargingSiteActivity with the site
 * as a parcelable extra. The item's navigation button opens a dialog, and choosing an option there
 * dismisses the dialog and launches that map app through an intent URI.
 */
package com.valnovik.charging.ui.home.act;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.irecyclerview.IRecyclerView;
import com.valnovik.charging.R;
import com.valnovik.charging.app.AppApplication;
import com.valnovik.charging.bean.ChargingSitePlusBean;
import com.valnovik.charging.db.ChargingSitePlusBeanDao;
import com.valnovik.charging.widget.NaviChoiceDialog;

import java.net.URISyntaxException;
import java.util.List;

import kstar.mycommon.base.BaseActivity;
import kstar.mycommon.commonutils.LogUtils;
import kstar.mycommon.recycleradapter.adapter.CommonRecyclerAdapter;
import kstar.mycommon.recycleradapter.base.ViewHolder;

// 充电站列表界面
public class ChargeStationActivity extends BaseActivity {

    @Bind(R.id.recy_home_stations)
    IRecyclerView recyHomeStations;
    @Bind(R.id.et_charge_station)
    EditText etChargeStation;
    @Bind(R.id.tv_charge_station_back)
    TextView tvChargeStationBack;

    /**
     * Created in initRecycler; loadSites and the search watcher write into it, so it must exist
     * before the watcher is attached.
     */
    CommonRecyclerAdapter<ChargingSitePlusBean> adapter;
    /**
     * Set by showNaviDialog, which builds a fresh dialog on each call; dismissNaviDialog sets it
     * back to null after dismissing it.
     */
    public NaviChoiceDialog naviDialog;
    private ChargingSitePlusBeanDao chargingSiteDao;

    @Override
    public int getLayoutId() {
        return R.layout.activity_charge_station;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setStatusBar("#FFFFFFFF");
        // The DAO comes from the application's DAO session and must be set before initRecycler,
        // because the first loadSites call queries it.
        chargingSiteDao = ((AppApplication)getApplication()).getDaoSession().getChargingSitePlusBeanDao();
        initRecycler();
        // 设置搜索框文本改变监听
        etChargeStation.addTextChangedListener(new SearchTextWatcher(this));
        tvChargeStationBack.setOnClickListener(new BackClickListener(this));
    }

    private void initRecycler() {
        recyHomeStations.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed as well as the context so that each row's navigation button can
        // call showNaviDialog.
        adapter = new SiteListAdapter(this, this,R.layout.item_pop_sitelist, true);
        recyHomeStations.setIAdapter(adapter);
        // 加载充电站数据
        loadSites("");
        // item点击监听
        adapter.setOnItemClickListener(new SiteItemClickListener(this));
    }

    /**
     * 打开充电站详情
     */
    private void openSiteDetail(ChargingSitePlusBean site) {
        Bundle bundle = new Bundle();
        // This key must match the one ChargingSiteActivity reads in its initView, or the detail
        // screen gets no site.
        bundle.putParcelable("main.charging.plussite.key", site);
        startActivity(ChargingSiteActivity.class, bundle);
    }

    /**
     * 加载充电站
     */
    private void loadSites(String searchName) {
        // Both columns use a contains pattern, so an empty search gives '%%', which returns every
        // row whose site or area name is not null, and typing 'east' gives '%east%'. The text is
        // bound as a query argument rather than spliced into the SQL, but a % or _ that the user
        // types still acts as a LIKE wildcard.
        List<ChargingSitePlusBean> list = chargingSiteDao.
                queryRaw("where owning_site like ? or area_ownership like ?",
                        "%" + searchName + "%",
                        "%" + searchName + "%");
        LogUtils.logd(list.toString());
        // An empty result empties the list too, so a search with no matches shows no stale rows.
        if (list != null)
            adapter.replaceAll(list);
    }

    /**
     * 导航模式选择对话框
     */
    public void showNaviDialog(ChargingSitePlusBean clickedSite) {
        // The click listener captures the tapped site, so the option chosen in the dialog
        // navigates to that site.
        naviDialog = new NaviChoiceDialog(this, R.style.dialog_home_navi, new NaviDialogClickListener(this,clickedSite));
        // The window attributes are changed before show, which centres the dialog on screen.
        naviDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        naviDialog.setOnKeyListener(new NaviDialogKeyListener(this));
        if (!naviDialog.isShowing())
            naviDialog.show();
    }

    /**
     * 导航地点
     */
    final void navigateByBaiduMap(ChargingSitePlusBean counterSite) {
        try {
            // The intent: URI names the target package and scheme. The destination is the site's
            // area text rather than coordinates, and the route mode is driving.
            Intent intent = Intent.getIntent("intent://map/direction?" +
                    "origin=我的位置" +
                    "&destination=" + counterSite.getArea_ownership() +
                    "&mode=driving&" +
                    "src=yourCompanyName|yourAppName#Intent;" +
                    "scheme=bdapp;package=com.baidu.BaiduMap;end");
            // The check comes before startActivity because starting an intent for a package that
            // is not installed would find no handler; in that case the user gets a toast instead.
            if (isAppInstalled("com.baidu.BaiduMap")) {//传入指定应用包名
                startActivity(intent); //启动调用
            } else {//未安装
                showShortToast("没有安装百度地图客户端");
            }
        } catch (URISyntaxException e) {
            // A malformed URI is only logged, so the tap has no visible effect.
            e.printStackTrace();
        }
    }

    final void navigateByAmap(ChargingSitePlusBean counterSite) {
        try {
            LogUtils.logd(counterSite.toString());
            // Unlike the Baidu route, this one gives the destination as the site's latitude and
            // longitude.
            Intent intent = Intent.getIntent(
                    "androidamap://route?sourceApplication=softname&" +
                    "sname=我的位置"+
                    "&dlat=" + counterSite.getLatitude() +
                    "&dlon=" + counterSite.getLongitude() +
                    "&dev=0&" +
                    "m=0&t=1");
            if (isAppInstalled("com.autonavi.minimap")) {//传入指定应用包名
                startActivity(intent); //启动调用
            } else {//未安装
                showShortToast("没有安装高德地图客户端");
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     *判断目标应用是否安装在手机上面
     */
    private boolean isAppInstalled(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, and
            // that exception is turned into false.
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

    }

    /**
     * 关闭导航对话框
     */
    public void dismissNaviDialog() {
        // The guard makes repeated calls harmless: the key listener receives the back key on both
        // press and release, and the second call finds naviDialog already null.
        if (naviDialog != null && naviDialog.isShowing()) {
            naviDialog.dismiss();
            naviDialog = null;
        }
    }

    /**
     * 搜索框文本改变时按充电站名或地区名过滤
     */
    static class SearchTextWatcher implements TextWatcher {
        private final ChargeStationActivity activity;

        SearchTextWatcher(ChargeStationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit reruns the database query on this thread. Because the text is trimmed,
            // typing only spaces shows the full list.
            activity.loadSites(s.toString().trim());
        }
    }

    /**
     * 返回
     */
    static class BackClickListener implements View.OnClickListener {
        private final ChargeStationActivity activity;

        BackClickListener(ChargeStationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    /**
     * 充电站列表的一项：名称、地区、距离、终端数和可用数，导航按钮选择导航方式
     */
    static class SiteListAdapter extends CommonRecyclerAdapter<ChargingSitePlusBean> {
        private final ChargeStationActivity activity;

        SiteListAdapter(ChargeStationActivity activity, Context context, int layoutId, boolean clickable) {
            super(context, layoutId);
            this.activity = activity;
        }

        @Override
        public void convert(ViewHolder holder, final ChargingSitePlusBean site) {
            holder.setText(R.id.tv_item_site_name, site.getOwning_site());
            holder.setText(R.id.tv_item_site_area, site.getArea_ownership());
            holder.setText(R.id.tv_item_site_distance, site.getDistance());
            // The counts are ints, so they are turned into strings before they are set as text.
            holder.setText(R.id.tv_item_site_all, site.getTerminal_num() + "");
            holder.setText(R.id.tv_item_site_can_use, site.getGun_num() + "");
            // Each bind sets a new listener, so a recycled row's button always refers to the site
            // it currently shows.
            holder.getView(R.id.tv_item_site_navi).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.showNaviDialog(site);
                }
            });
        }
    }

    /**
     * 点击一项进入充电站详情
     */
    static class SiteItemClickListener implements CommonRecyclerAdapter.OnItemClickListener<ChargingSitePlusBean> {
        private final ChargeStationActivity activity;

        SiteItemClickListener(ChargeStationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(View view, ChargingSitePlusBean site, int position) {
            activity.openSiteDetail(site);
        }
    }

    /**
     * 导航对话框的选项：百度或高德，选后关闭对话框
     */
    static class NaviDialogClickListener implements View.OnClickListener {
        private final ChargeStationActivity activity;
        private final ChargingSitePlusBean site;

        NaviDialogClickListener(ChargeStationActivity activity, ChargingSitePlusBean site) {
            this.activity = activity;
            this.site = site;
        }

        @Override
        public void onClick(View v) {
            // The dialog is dismissed first on any click, including a click whose id matches
            // neither map option.
            activity.dismissNaviDialog();
            switch (v.getId()) {
                case R.id.tv_navi_baidu:
                    activity.navigateByBaiduMap(site);
                    break;
                case R.id.tv_navi_amap:
                    activity.navigateByAmap(site);
                    break;
            }
        }
    }

    /**
     * 返回键关闭导航对话框
     */
    static class NaviDialogKeyListener implements DialogInterface.OnKeyListener {
        private final ChargeStationActivity activity;

        NaviDialogKeyListener(ChargeStationActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Returning true consumes the back key so the dialog's own back handling does not run
            // as well; other keys return false and keep their default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                activity.dismissNaviDialog();
                return true;
            }
            return false;
        }
    }
}
