/*
 * Home screen of the charging app: a map of charging sites with a side drawer menu, a site popup
 * and a choice of external navigation apps. On start it opens the charging screen if a charging
 * session is saved, and otherwise checks for upgrades. It then sets up the drawer and the map and
 * asks for a single location fix. The location callback stores the position and asks the presenter
 * for sites; showSites saves them to the local database and draws one marker per site. Tapping a
 * marker opens a popup that leads to the detail screen or the navigation dialog, while the MapView
 * follows the activity lifecycle.
 */
package com.valnovik.charging.ui.home.act;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.aspsine.irecyclerview.IRecyclerView;
import com.valnovik.charging.R;
import com.valnovik.charging.app.AppApplication;
import com.valnovik.charging.bean.ChargingSiteBean;
import com.valnovik.charging.bean.ChargingSitePlusBean;
import com.valnovik.charging.bean.DrawMenuBean;
import com.valnovik.charging.bean.TokenResponse;
import com.valnovik.charging.db.ChargingSitePlusBeanDao;
import com.valnovik.charging.ui.charging.act.OnChargingActivity;
import com.valnovik.charging.ui.charging.act.QRCodeActivity;
import com.valnovik.charging.ui.drawer.act.ChargeRecordListActivity;
import com.valnovik.charging.ui.drawer.act.MyAcccountActivity;
import com.valnovik.charging.ui.home.contract.MainContract;
import com.valnovik.charging.ui.home.presenter.HomePresenter;
import com.valnovik.charging.ui.home.model.MainModel;
import com.valnovik.charging.ui.login.act.LoginActivity;
import com.valnovik.charging.widget.NaviChoiceDialog;
import com.tencent.bugly.beta.Beta;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import kstar.mycommon.base.BaseActivity;
import com.valnovik.charging.utils.CollectionUtils;
import com.valnovik.charging.utils.JsonUtils;
import kstar.mycommon.commonutils.LogUtils;
import kstar.mycommon.commonutils.SPUtils;
import kstar.mycommon.recycleradapter.base.CommonRecyclerAdapter;
import kstar.mycommon.recycleradapter.base.ViewHolder;

import okhttp3.RequestBody;

/**
 * Plays two roles. It is the view half of the home contract, which receives sites and errors, and
 * it is the map's marker click listener.
 */
public class MainActivity extends BaseActivity<HomePresenter, MainModel> implements AMap.OnMarkerClickListener,
        MainContract.HomeView {


    @Bind(R.id.ib_drawer_out)
    ImageButton ibDrawerOut;
    @Bind(R.id.tv_drawer_out)
    TextView tvDrawerOut;
    @Bind(R.id.tv_main_draw_username)
    TextView tvMainDrawUsername;
    @Bind(R.id.iv_home_menu)
    ImageButton ivHomeMenu;
    @Bind(R.id.mapview_home)
    MapView mapViewHome;
    @Bind(R.id.draw_home_layout)
    DrawerLayout drawHomeLayout;
    @Bind(R.id.bt_home_list_site)
    Button btHomeListSite;
    @Bind(R.id.ib_main_scan)
    ImageButton ibMainScan;
    @Bind(R.id.ll_main_search)
    LinearLayout llMainSearch;


    @Override
    public int getLayoutId() {
        return R.layout.activity_home_main;
    }

    @Override
    public void initPresenter() {
        // Hands the presenter this view and the model, so that the site request made later from
        // the location callback has both to work with.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setStatusBar("#FFFFFFFF");
        btHomeListSite.setText(R.string.act_home_status_list);
        // Runs first, so a saved charging session sends the user straight to the charging screen.
        // The rest of the home screen is still set up underneath it.
        openChargingIfNeeded();
        initDrawer();
        initMap();
        // The site table is emptied on every start, so it holds only the sites that saveSites
        // inserts during this activity's life.
        siteDao = ((AppApplication) getApplication()).getDaoSession().getChargingSitePlusBeanDao();
        siteDao.deleteAll();
    }

    /**
     * 如果正在充电则打开正在充电界面
     */
    private void openChargingIfNeeded() {
        //如果正在充电则跳转到正在充电界面，否则检查更新
        String terminal = SPUtils.getSharedStringData(this, "oncharging.terminal.key");
        String area = SPUtils.getSharedStringData(this, "oncharging.area.key");
        String owningSite = SPUtils.getSharedStringData(this, "oncharging.owing.site.key");
        int grabNo = SPUtils.getSharedIntData(this, "oncharging.grabno.key");
        int otherGrabNo = SPUtils.getSharedIntData(this, "oncharging.other.grabno.key");
        String endCode = SPUtils.getSharedStringData(this, "oncharging.end.code.key");
        // A session counts as active only when a terminal is saved and grabNo is not negative. For
        // example, a saved terminal with grabNo 0 launches the charging screen, while an empty
        // terminal leads to the upgrade check instead.
        if (!TextUtils.isEmpty(terminal) && grabNo >= 0) {
            OnChargingActivity.launch(this, terminal, grabNo, otherGrabNo, area, owningSite, endCode);
        }else {
            Beta.checkUpgrade(false,false);
        }


    }

    private void initMap() {
        // The MapView must receive onCreate before getMap is used. Its other lifecycle calls are
        // forwarded in onResume, onPause, onSaveInstanceState and onDestroy.
        mapViewHome.onCreate(getBundle());
        // aMap is fetched and configured only once. The zoom buttons and the my-location button
        // are hidden, but pinch zoom stays on.
        if (aMap == null) {
            aMap = mapViewHome.getMap();
            aMap.setOnMarkerClickListener(this);
            UiSettings settings = aMap.getUiSettings();
            //关闭myLocation按钮
            settings.setMyLocationButtonEnabled(false);
            settings.setZoomControlsEnabled(false);
            settings.setZoomGesturesEnabled(true);
        }
        // Location starts only after aMap exists, because the location callback moves aMap's
        // camera.
        startLocation();
    }

    /**
     * Each marker carries its site as its object, which onMarkerClick casts back to build the
     * popup. An empty list adds nothing.
     */
    private void addMarkers(List<ChargingSiteBean.StationMsgListBean> list) {
        MarkerOptions markerOptions;
        for (ChargingSiteBean.StationMsgListBean site : list) {
            markerOptions = new MarkerOptions();
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_home_site));
            markerOptions.position(new LatLng(site.getLatitude(), site.getLongitude()));
            aMap.addMarker(markerOptions).setObject(site);
        }
    }

    /**
     * A new client is created on each call with the options from buildLocationOption.
     * MyLocationListener stops it after the first result.
     */
    private void startLocation() {
        // 初始化locatinclient
        locationClient = new AMapLocationClient(this);
        locationClient.setLocationOption(buildLocationOption());
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
    }

    @Override
    public void showSites(ChargingSiteBean bean) {
        LogUtils.logd(bean.toString());
        List<ChargingSiteBean.StationMsgListBean> list = bean.getStation_msg_list();
        // Only a non-empty station list is stored and drawn. New markers are added to any already
        // on the map.
        if (!CollectionUtils.isNullOrEmpty(list)) {
            saveSites(list);
            addMarkers(list);
        }
    }

    /**
     * 本地化充电站数据
     */
    private void saveSites(List<ChargingSiteBean.StationMsgListBean> list) {
        // siteList is replaced on every call and collects the same beans that are inserted into
        // siteDao, one insert per site.
        siteList = new ArrayList<>();
        for (ChargingSiteBean.StationMsgListBean site : list) {
            //初始化
            ChargingSitePlusBean savedSite = new ChargingSitePlusBean();
            savedSite.setLatitude(site.getLatitude());
            savedSite.setGun_num(site.getGun_num());
            savedSite.setArea_ownership(site.getArea_ownership());
            savedSite.setLongitude(site.getLongitude());
            savedSite.setOwning_site(site.getOwning_site());
            savedSite.setTerminal_num(site.getTerminal_num());
            //计算距离
            if (currentLatLng != null) {
                // This branch is reached only after a successful fix has set currentLatLng.
                // Otherwise the else branch stores the location-failed text in place of a
                // distance.
                LatLng center = new LatLng(site.getLatitude(), site.getLongitude());
                float distance = AMapUtils.calculateLineDistance(currentLatLng, center);
                // The distance is in metres, so it is divided by 1000 and cut to four characters
                // when longer. For example, 1523.7 m becomes "1.5237" and then "1.52km".
                String distanceText = String.valueOf(distance / 1000);
                savedSite.setDistance((distanceText.length() > 4 ? distanceText.substring(0, 4) : distanceText) + "km");
            } else {
                savedSite.setDistance("定位失败");
            }
            siteList.add(savedSite);
            //本地化
            siteDao.insert(savedSite);

        }
    }

    /**
     * 显示错误提示，登录状态相关的错误码会注销
     */
    @Override
    public void showErrorTip(String errorText) {
        // The error text is parsed as a TokenResponse, and when that yields null nothing is shown
        // at all.
        TokenResponse bean = JsonUtils.fromJson(errorText, TokenResponse.class);
        if (bean != null) {
            int code = bean.getStatus();
            String errorMsg = bean.getMessege();
            // Status 401, 402, 403, 405 and 406 are treated as login problems: the server message
            // is shown and the user is logged out. Any other status shows the whole error text
            // exactly as it was passed in.
            switch (code) {
                case 401:
                case 402:
                case 403:
                case 405:
                case 406:
                    showShortToast(errorMsg);
                    logout();
                    break;
                default:
                    showShortToast(errorText);
                    break;
            }
        }
    }

    /**
     * Left empty, so no loading indicator appears while sites are requested.
     */
    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public RequestBody getRequestParams() {
        return null;
    }

    /**
     * Builds a new popup on every marker tap and fills it from the site. Its two click targets are
     * wired to a ChargingSitePlusBean copy that carries the formatted distance.
     */
    private void showSitePopup(ChargingSiteBean.StationMsgListBean data, float distance) {
        String distanceLabel = "";
        //初始化popupwindow ui
        View rootView = LayoutInflater.from(MainActivity.this).inflate(R.layout.popup_home_site, null);
        // Full width with content height, shown at the bottom. It is focusable and
        // outside-touchable, and it has a background drawable, so a tap outside it or the back key
        // closes it.
        sitePopup = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        sitePopup.setTouchable(true);
        sitePopup.setFocusable(true);
        sitePopup.setOutsideTouchable(true);
        //动画效果
        sitePopup.setAnimationStyle(R.style.popup_home_site);
        sitePopup.setBackgroundDrawable(new BitmapDrawable(getResources()));
        if (sitePopup.isShowing()) {
            sitePopup.dismiss();
        } else {
            TextView popSitename = (TextView) rootView.findViewById(R.id.tv_home_sitename);
            TextView popArea = (TextView) rootView.findViewById(R.id.tv_home_area);
            TextView popSiteDistance = (TextView) rootView.findViewById(R.id.tv_home_sitedistance);
            TextView popAllSite = (TextView) rootView.findViewById(R.id.tv_home_all_site);
            TextView popCanUse = (TextView) rootView.findViewById(R.id.tv_home_can_use);
            //赋值
            popSitename.setText(data.getOwning_site());
            popArea.setText(data.getArea_ownership());
            // Uses the same formatting as saveSites. With no fix, onMarkerClick passes 0, which
            // gives "0.0" (three characters, kept whole) and so "0.0km". A distance of 12345 m
            // gives "12.345", which is cut to "12.3km".
            String distanceText = String.valueOf(distance / 1000);
            distanceLabel = (distanceText.length() > 4 ? distanceText.substring(0, 4) : distanceText) + "km";
            popSiteDistance.setText(distanceLabel);
            // Appending "" turns the int counts into strings, so setText shows the number instead
            // of treating it as a string resource id.
            popAllSite.setText(data.getTerminal_num() + "");
            popCanUse.setText(data.getGun_num() + "");
            // Anchored to the root of the activity's own layout, as returned by getContentView.
            sitePopup.showAtLocation(getContentView(this), Gravity.BOTTOM, 0, 0);
        }
        //item信息
        ChargingSitePlusBean queryBean = new ChargingSitePlusBean();
        // The popup's buttons use this bean rather than the raw site, so the detail screen and the
        // navigation dialog see the same distance text as the popup. When the popup branch is
        // skipped, the label stays empty.
        queryBean.setDistance(distanceLabel);
        queryBean.setTerminal_num(data.getTerminal_num());
        queryBean.setOwning_site(data.getOwning_site());
        queryBean.setArea_ownership(data.getArea_ownership());
        queryBean.setGun_num(data.getGun_num());
        queryBean.setLatitude(data.getLatitude());
        queryBean.setLongitude(data.getLongitude());
        //导航按钮点击事件
        View naviBtn = rootView.findViewById(R.id.bt_home_navi);
        naviBtn.setOnClickListener(new NaviButtonClickListener(this, queryBean));
        //进入详情点击事件
        rootView.setOnClickListener(new SitePopupClickListener(this, queryBean));
    }

    /**
     * android.R.id.content is the frame that holds the layout set for the activity, and its first
     * child is the root view of that layout.
     */
    public static View getContentView(Activity activity) {
        ViewGroup view = (ViewGroup) activity.findViewById(android.R.id.content);
        return view.getChildAt(0);
    }

    /**
     * Passes the site to ChargingSiteActivity as a Parcelable extra. The key string must match the
     * one the receiving screen reads.
     */
    private void openSiteDetail(ChargingSitePlusBean queryBean) {
        Bundle params = new Bundle();
        params.putParcelable("main.charging.plussite.key", queryBean);
        startActivity(ChargingSiteActivity.class, params);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The cast relies on addMarkers having set every marker's object to a StationMsgListBean.
        ChargingSiteBean.StationMsgListBean site = (ChargingSiteBean.StationMsgListBean) marker.getObject();
        LogUtils.logd(site.toString());
        //计算距离
        LatLng center = new LatLng(site.getLatitude(), site.getLongitude());
        // Without a location fix, the distance stays 0, which the popup shows as 0.0km.
        float distance = 0;
        if (currentLatLng != null) {
            distance = AMapUtils.calculateLineDistance(currentLatLng, center);
        }
        showSitePopup(site, distance);
        return false;
    }

    /**
     * A fresh dialog is made on each call and replaces naviDialog. Its options go to
     * NaviDialogListener and the back key to NaviDialogKeyListener, and both close it through
     * dismissNaviDialog.
     */
    public void showNaviDialog(ChargingSitePlusBean site) {
        naviDialog = new NaviChoiceDialog(this, R.style.dialog_home_navi, new NaviDialogListener(this, site) );
        naviDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        naviDialog.setOnKeyListener(new NaviDialogKeyListener(this));
        if (!naviDialog.isShowing()) {
            naviDialog.show();
        }
    }

    /**
     * 利用百度地图导航
     */
    final void navigateWithBaidu(ChargingSitePlusBean site) {
        // The destination is the site's area name rather than its coordinates. The intent is
        // started only when com.baidu.BaiduMap is installed, and a URISyntaxException is printed
        // and otherwise ignored.
        try {
            Intent intent = Intent.getIntent("intent://map/direction?" +
                    "origin=我的位置&" +    //起点
                    "destination=" + site.getArea_ownership() + "&" +    //终点
                    "mode=driving&" +          //导航路线
                    "src=yourCompanyName|yourAppName#Intent;" +
                    "scheme=bdapp;package=com.baidu.BaiduMap;end");
            if (isAppInstalled("com.baidu.BaiduMap")) {
                startActivity(intent); //启动调用
            } else {
                showShortToast("没有安装百度地图客户端");
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * 利用高德地图导航
     */
    final void navigateWithAmap(ChargingSitePlusBean site) {
        // Unlike the Baidu route, this one passes the site's latitude and longitude as the
        // destination. It is started only when com.autonavi.minimap is installed, and otherwise a
        // toast is shown.
        try {
            LogUtils.logd(site.toString());
            Intent intent = Intent.getIntent("androidamap://route?" +
                    "sourceApplication=" + "softname" +
                    "&sname=" + "我的位置" +  //起点名称
                    "&dlat=" + site.getLatitude() +     //终点纬度
                    "&dlon=" + site.getLongitude() +     //终点经度
                    "&dev=" + 0 +
                    "&m=" + 0 +
                    "&t=" + 1);
            if (isAppInstalled("com.autonavi.minimap")) {
                startActivity(intent); //启动调用
            } else {
                showShortToast("没有安装高德地图客户端");
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decides whether the app is installed by asking the package manager for it.
     */
    private boolean isAppInstalled(String packagename) {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, and
        // that exception is turned into false.
        try {
            getPackageManager().getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Does nothing when there is no dialog or it is already hidden. naviDialog is cleared only
     * after a real dismiss.
     */
    public void dismissNaviDialog() {
        if (naviDialog != null && naviDialog.isShowing()) {
            naviDialog.dismiss();
            naviDialog = null;
        }
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption buildLocationOption() {
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        locationOption.setGpsFirst(false);//不优先使用gps
        locationOption.setHttpTimeOut(20000);//网络请求超时时间20秒
        locationOption.setInterval(2000);//定位间隔2秒
        locationOption.setNeedAddress(true);//返回逆地理地址信息
        locationOption.setOnceLocation(true);//单次定位
        locationOption.setOnceLocationLatest(false);//不等待wifi刷新
        // setLocationProtocol is static, so the HTTP choice applies to every location client in
        // the process, not just this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//网络请求使用HTTP协议
        locationOption.setSensorEnable(false);//不使用传感器
        locationOption.setWifiScan(true); //开启wifi扫描
        locationOption.setLocationCacheEnable(true); //使用缓存定位
        locationOption.setOnceLocationLatest(true);
        return locationOption;
    }

    /**
     * 侧拉菜单
     */
    private void initDrawer() {
        // The menu list sits inside the drawer layout, so it is looked up from there rather than
        // from the activity.
        recyclerDrawMenu = (IRecyclerView) drawHomeLayout.findViewById(R.id.recy_draw_menu);
        recyclerDrawMenu.setLayoutManager(new LinearLayoutManager(this));
        // Items come from buildMenuItems, and clicks are routed by their title resource in
        // DrawMenuItemClickListener.
        drawMenuAdapter = new DrawMenuAdapter(MainActivity.this, R.layout.item_draw_menu, buildMenuItems());
        recyclerDrawMenu.setAdapter(drawMenuAdapter);
        drawMenuAdapter.setOnItemClickListener(new DrawMenuItemClickListener(this));
        //侧滑菜单状态监听
        drawHomeLayout.addDrawerListener(new DrawerStateListener());
        //sp中获取用户名
        String userName = SPUtils.getSharedStringData(this, "kstar.charging.user_name");
        tvMainDrawUsername.setText(userName);
    }


    /**
     * Bound only to the menu icon. The other clickable views go to the overload that takes a View.
     */
    @OnClick(R.id.iv_home_menu)
    public void onViewClicked() {
        toggleDrawer();
    }

    /**
     * Closes the start drawer when it is visible and not locked open; otherwise it opens the
     * drawer unless it is locked closed. For example, a closed, unlocked drawer opens, and a
     * drawer locked open is never closed here.
     */
    final void toggleDrawer() {
        int openState = drawHomeLayout.getDrawerLockMode(Gravity.START);
        if (drawHomeLayout.isDrawerVisible(Gravity.START) && openState != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
            drawHomeLayout.closeDrawer(Gravity.START);
        } else if (openState != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
            //锁定关闭状态时不打开抽屉
            drawHomeLayout.openDrawer(Gravity.START);
        }
    }


    /**
     * Pairs menuTitleRes[i] with menuIconRes[i] by index. Both arrays hold five entries and must
     * stay the same length, or the icon lookup runs past the end of menuIconRes.
     */
    private List<DrawMenuBean> buildMenuItems() {
        List<DrawMenuBean> datas = new ArrayList<>();
        for (int i = 0; i < menuTitleRes.length; i++) {
            DrawMenuBean bean = new DrawMenuBean();
            bean.setContentRes(menuTitleRes[i]);
            bean.setIconRes(menuIconRes[i]);
            datas.add(bean);
        }
        return datas;
    }

    /**
     * Search and the site list button both open ChargeStationActivity, scan opens QRCodeActivity,
     * and both logout views log out. Unknown ids do nothing.
     */
    @OnClick({R.id.ll_main_search, R.id.bt_home_list_site,R.id.ib_main_scan,R.id.ib_drawer_out,R.id.tv_drawer_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_main_search:
                startActivity(ChargeStationActivity.class);
                break;
            case R.id.bt_home_list_site:
                startActivity(ChargeStationActivity.class);
                break;
            case R.id.ib_main_scan:
                startActivity(QRCodeActivity.class);
                break;
            case R.id.ib_drawer_out:
            case R.id.tv_drawer_out:
                logout();
                break;
            default:
                break;
        }
    }

    /**
     * 注销
     */
    private void logout() {
        // Writes empty strings over the stored tokens, type, user id and user name, then opens
        // login. finish removes this screen so that back does not return to it.
        SPUtils.setSharedStringData(this, "kstar.charging.refresh_token", "");
        SPUtils.setSharedStringData(this, "kstar.charging.type_key", "");
        SPUtils.setSharedStringData(this, "kstar.charging.access_token", "");
        SPUtils.setSharedStringData(this, "kstar.charging.user_id", "");
        SPUtils.setSharedStringData(this,"kstar.charging.user_name","");
        startActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only when the drawer is closed does the activity
        // handle back itself.
        if (drawHomeLayout.isDrawerOpen(Gravity.START)) {
            drawHomeLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The MapView and the location client are released after the base teardown. The null
        // checks cover either one not having been assigned.
        super.onDestroy();
        if (mapViewHome != null) {
            mapViewHome.onDestroy();
        }
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //地图随activity恢复
        mapViewHome.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //地图随activity暂停
        mapViewHome.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存地图状态
        mapViewHome.onSaveInstanceState(outState);
    }

    /**
     * Set once in initMap and moved by the location callback.
     */
    private AMap aMap;
    /**
     * Null until the first successful fix. saveSites then stores the location-failed text, and
     * onMarkerClick uses a distance of 0.
     */
    private LatLng currentLatLng;

    // 声明AMapLocationClient类对象
    public AMapLocationClient locationClient = null;
    // 声明定位回调监听器
    public AMapLocationListener locationListener = new MyLocationListener();

    /**
     * Runs parallel to menuIconRes: index i gives the title of the i-th drawer item, and that
     * title id is also what DrawMenuItemClickListener switches on.
     */
    private int[] menuTitleRes = {R.string.act_home_wallet, R.string.act_home_collect, R.string.act_home_action,
            R.string.act_home_record, R.string.act_home_setting};
    private int[] menuIconRes = {R.mipmap.icon_wallet, R.mipmap.icon_collect, R.mipmap.icon_activity,
            R.mipmap.icon_record, R.mipmap.icon_set};

    /**
     * RecyclerView及其适配器
     */
    IRecyclerView recyclerDrawMenu;
    private CommonRecyclerAdapter<DrawMenuBean> drawMenuAdapter;
    public NaviChoiceDialog naviDialog;
    PopupWindow sitePopup;
    private ChargingSitePlusBeanDao siteDao;
    /**
     * Rebuilt on each saveSites call, holding the beans inserted during that call.
     */
    private List<ChargingSitePlusBean> siteList = null;

    /**
     * 定位完成后回调监听器
     */
    public class MyLocationListener implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Sites are requested whether or not the fix succeeded; after an error they are saved
            // with the location-failed text. A null result requests nothing and only shows a
            // toast.
            if (aMapLocation != null) {
                // Error code 0 marks a successful fix. The position is stored before the site
                // request below, so the distances computed when the sites arrive can use it.
                if (aMapLocation.getErrorCode() == 0) {
                    LogUtils.logd(aMapLocation.toString());
                    //将地图移动到当前位置并设定缩放级别
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 16));
                    //保存当前经纬度坐标
                    currentLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                } else {
                    //显示错误码和错误信息
                    LogUtils.logd("location error, Error code:" + aMapLocation.getErrorCode() + "  errorinfo:" + aMapLocation.getErrorInfo());
                    showShortToast(aMapLocation.getErrorInfo());
                }
                //请求充电站数据
                mPresenter.loadChargingSites();

            } else {
                showShortToast(R.string.act_home_location_error);
            }
            //定位完成后停止定位
            locationClient.stopLocation();
        }
    }

    /**
     * 弹窗的导航按钮：选择导航方式
     */
    static class NaviButtonClickListener implements View.OnClickListener {
        private final MainActivity activity;
        private final ChargingSitePlusBean site;

        /**
         * Keeps the activity and the site bean that were fixed when the popup was built.
         */
        NaviButtonClickListener(MainActivity activity, ChargingSitePlusBean site) {
            this.activity = activity;
            this.site = site;
        }

        @Override
        public void onClick(View v) {
            activity.showNaviDialog(site);
        }
    }

    /**
     * 点击弹窗：关闭弹窗并进入充电站详情
     */
    static class SitePopupClickListener implements View.OnClickListener {
        private final MainActivity activity;
        private final ChargingSitePlusBean site;

        SitePopupClickListener(MainActivity activity, ChargingSitePlusBean site) {
            this.activity = activity;
            this.site = site;
        }

        @Override
        public void onClick(View v) {
            // The popup is dismissed before the detail screen opens, so it is no longer showing
            // when the user returns.
            activity.sitePopup.dismiss();
            activity.openSiteDetail(site);
        }
    }

    /**
     * 导航对话框的选项：百度或高德，选后关闭对话框
     */
    static class NaviDialogListener implements View.OnClickListener {
        private final MainActivity activity;
        private final ChargingSitePlusBean site;

        NaviDialogListener(MainActivity activity, ChargingSitePlusBean site) {
            this.activity = activity;
            this.site = site;
        }

        @Override
        public void onClick(View v) {
            // The dialog is closed before either app is launched. A click on any other id only
            // closes it.
            activity.dismissNaviDialog();
            switch (v.getId()) {
                case R.id.tv_navi_baidu:
                    activity.navigateWithBaidu(site);
                    break;
                case R.id.tv_navi_amap:
                    activity.navigateWithAmap(site);
                    break;
            }
        }
    }

    /**
     * 返回键关闭导航对话框
     */
    static class NaviDialogKeyListener implements DialogInterface.OnKeyListener {
        private final MainActivity activity;

        NaviDialogKeyListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Back closes the dialog through the activity, so naviDialog is cleared as well.
            // Returning true consumes the key, while other keys pass through.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                activity.dismissNaviDialog();
                return true;
            }
            return false;
        }
    }

    /**
     * 侧拉菜单的一项：图标和文字
     */
    static class DrawMenuAdapter extends CommonRecyclerAdapter<DrawMenuBean> {

        DrawMenuAdapter(Context context, int layoutId, List<DrawMenuBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, DrawMenuBean bean) {
            // Fills one row, taking the icon from the icon resource and the text from the title
            // resource id.
            holder.setImageResource(R.id.iv_draw_menu_icon, bean.getIconRes());
            TextView content = holder.getView(R.id.tv_draw_menu_content);
            content.setText(bean.getContentRes());
        }
    }

    /**
     * 侧拉菜单点击：钱包和充电记录有界面，其余提示功能未完成
     */
    static class DrawMenuItemClickListener implements CommonRecyclerAdapter.OnItemClickListener<DrawMenuBean> {
        private final MainActivity activity;

        DrawMenuItemClickListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(View view, DrawMenuBean bean, int position) {
            // Only the wallet and record titles lead to screens. The other three titles show the
            // not-finished toast.
            switch (bean.getContentRes()) {
                case R.string.act_home_wallet:
                    activity.startActivity(MyAcccountActivity.class);
                    break;
                case R.string.act_home_record:
                    activity.startActivity(ChargeRecordListActivity.class);
                    break;
                default:
                    activity.showShortToast(R.string.app_function_not_finish);
                    break;
            }
        }
    }

    /**
     * 侧拉菜单状态
     */
    static class DrawerStateListener extends DrawerLayout.SimpleDrawerListener {

        @Override
        public void onDrawerStateChanged(int newState) {
            // Only logs each drawer state change; nothing else reacts to it.
            LogUtils.logd("drawer state: " + newState);
        }
    }
}
