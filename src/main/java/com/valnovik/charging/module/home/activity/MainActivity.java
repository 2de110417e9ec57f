/*
 * Hosts the two home tabs and drives the scan-to-charge flow. Tab clicks switch a ViewPager
 * between HomeFragment and MineFragment without animation. The scan button checks camera
 * permission, opens MyCaptureActivity for a result and parses the code into deviceId and deviceGun
 * before calling presenter.subEquipAuth. The answers come back in order: getEquipAuthSuccess
 * requests real-time pile data, then getRealDataSuccess opens the charging screen, sends the user
 * to top up, or requests the order list, whose answer opens StartChargingActivity. The fields
 * deviceId, deviceGun and pileRealData carry state between these asynchronous steps.
 */
package com.valnovik.charging.module.home.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnovik.charging.R;
import com.valnovik.charging.common.base.BaseFragmentAdapter;
import com.valnovik.charging.http.RxHttpRequestSetting;
import com.valnovik.charging.ui.pay.act.PayMoneyActivity;
import com.valnovik.charging.module.charging.activity.OnChargingActivity;
import com.valnovik.charging.module.charging.activity.StartChargingActivity;
import com.valnovik.charging.module.charging.model.ChargingStartOrStopResult;
import com.valnovik.charging.module.home.fragment.HomeFragment;
import com.valnovik.charging.module.home.model.EquipAuth;
import com.valnovik.charging.module.home.model.PileRealData;
import com.valnovik.charging.module.home.presenter.MainPresenter;
import com.valnovik.charging.module.home.view.MainView;
import com.valnovik.charging.module.mine.fragment.MineFragment;
import com.valnovik.charging.module.order.model.Order;
import com.valnovik.charging.utils.CollectionUtils;
import com.valnovik.charging.widget.MyViewPager;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import per.goweii.basic.core.base.BaseActivity;
import per.goweii.basic.utils.SPUtils;

public class MainActivity extends BaseActivity<MainPresenter> implements MainView {
    @BindView(R.id.index_vp_fragment_list_top)
    MyViewPager indexVpFragmentListTop;
    @BindView(R.id.iv_home_tab_index)
    ImageView ivHomeTabIndex;
    @BindView(R.id.ll_home_tab_index)
    LinearLayout llHomeTabIndex;
    @BindView(R.id.iv_home_tab_mine)
    ImageView ivHomeTabMine;
    @BindView(R.id.ll_home_tab_mine)
    LinearLayout llHomeTabMine;
    @BindView(R.id.iv_home_scan)
    ImageView ivHomeScan;

    private int deviceGun;//充电枪号
    private String deviceId;    //设备id（桩id）
    /**
     * Stored by getRealDataSuccess and read later by selectOrderList; it stays null until the
     * first real-time data answer.
     */
    private PileRealData pileRealData;

    /**
     * Starts this activity from any Context with a plain intent and no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    private BaseFragmentAdapter mHomeFragmentAdapter;
    /**
     * Order matters: index 0 is HomeFragment and index 1 is MineFragment, matching the currentItem
     * values chosen in onViewClicked.
     */
    public List<Fragment> mFragments;   //主页Fragment列表
    private static final int REQUEST_CODE_PERMISSION = 0x001;

    @Override
    protected MainPresenter initPresenter() {
        return new MainPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        //关闭登录请求头
        RxHttpRequestSetting.setLoginHeader(false);
        initFragment();
    }

    @Override
    protected void loadData() {
    }

    @Override
    public boolean swipeBackEnable() {
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //初始化主页的Fragment
    private void initFragment() {
        mFragments = new ArrayList<>();
        mFragments.add(new HomeFragment());
        mFragments.add(new MineFragment());
        initIndexFragmentAdapter();
    }

    //主页fragment适配器
    private void initIndexFragmentAdapter() {
        mHomeFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mFragments);
        indexVpFragmentListTop.setAdapter(mHomeFragmentAdapter);
        //默认选中首页标签
        llHomeTabIndex.setSelected(true);
        // Page 0 and the highlighted home tab are set together, so at start the highlighted tab
        // matches the visible page.
        indexVpFragmentListTop.setCurrentItem(0);
        indexVpFragmentListTop.setOffscreenPageLimit(0);
    }

    //重置所有文本的选中状态
    private void resetTextView() {
        // Clears both tabs so that exactly one is highlighted once onViewClicked selects the
        // clicked one.
        llHomeTabIndex.setSelected(false);
        llHomeTabMine.setSelected(false);
    }

    @OnClick({R.id.ll_home_tab_index, R.id.ll_home_tab_mine, R.id.iv_home_scan})
    public void onViewClicked(View view) {
        // Only the scan image and the two tab layouts are bound to this handler, so the else
        // branch always sees one of the two tab ids.
        if (view.getId() == R.id.iv_home_scan) {
            //调用扫码
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Request code 36 is matched in onRequestPermissionsResult, which opens the
                // scanner once CAMERA is granted.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 36);
            } else {
                toCameraActivity();
            }
        } else {
            resetTextView();
            int currentItem = 0;
            switch (view.getId()) {
                case R.id.ll_home_tab_index:    //首页fragment
                    llHomeTabIndex.setSelected(true);
                    currentItem = 0;
                    break;
                case R.id.ll_home_tab_mine: //个人中心fragment
                    llHomeTabMine.setSelected(true);
                    currentItem = 1;
                    break;
            }
            //false:去掉左右切换的动画效果
            indexVpFragmentListTop.setCurrentItem(currentItem, false);
        }

    }

    //跳转到带有返回的扫描页面
    private void toCameraActivity() {
        Intent intent = new Intent(this, MyCaptureActivity.class);
        // Request code 18 ties this launch to the branch in onActivityResult that reads the
        // scanned text.
        startActivityForResult(intent, 18);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 36) {
            // A cancelled request gives an empty grantResults, which counts as refused.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                toCameraActivity();
            } else {
                showShortToast("获取权限失败，不能扫码");
            }
        }
        // The superclass is still called for every request code, including 36.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the scanner with the back button returns a null data intent, which ends the flow
        // here; resultCode itself is not checked.
        if (requestCode == 18) {
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras == null) {
                    return;
                }
                // The key must match the one MyCaptureActivity stores the decoded text under.
                String result = extras.getString("key.result.of.scan");
                if (!TextUtils.isEmpty(result)) {
                    Uri deviceUri = Uri.parse(result);
                    // Example: a code whose query reads terminal_number=A7&gun_number=2 sets
                    // deviceId to A7 and, below, deviceGun to 2. deviceId is assigned before the
                    // emptiness check, so a rejected code still replaces the earlier value.
                    this.deviceId = deviceUri.getQueryParameter("terminal_number");
                    if (TextUtils.isEmpty(deviceId)) {
                        showShortToast("二维码规则不正确");
                        return;
                    }
                    String gunStr = deviceUri.getQueryParameter("gun_number");
                    // A missing or non-numeric gun_number is a code of the wrong form too.
                    try {
                        this.deviceGun = Integer.parseInt(gunStr);
                    } catch (NumberFormatException e) {
                        showShortToast("二维码规则不正确");
                        return;
                    }
                    //进行授权
                    presenter.subEquipAuth(deviceId);
                }
            }
        }
    }

    //设备授权成功后回调
    @Override
    public void getEquipAuthSuccess(EquipAuth equipAuth) {
        // A null answer is ignored without any message.
        if (equipAuth != null) {
            Logger.d(equipAuth.toJson());
            //桩状态
            int pileStatus = equipAuth.getData().getPileStatus();
            //站状态
            int stationStatus = equipAuth.getData().getStationStatus();
            // Only pile status 1 together with station status 50 goes on to the real-time data
            // request; any other pair shows the server's text from getMsgStatus.
            if (pileStatus == 1 && stationStatus == 50) {
                //发起实时数据的请求
                presenter.subPileRealData(deviceId, deviceGun);
            } else {
                showShortToast(equipAuth.getData().getMsgStatus());
            }
        }
    }

    //实时数据请求成功后回调
    @Override
    public void getRealDataSuccess(PileRealData pileRealData) {
        if (pileRealData != null) {
            Logger.d(pileRealData.toJson());
            // Kept for selectOrderList, which starts StartChargingActivity with this same data
            // once the order list returns.
            this.pileRealData = pileRealData;
            //获取桩状态
            int currentStatus = pileRealData.getData().getPileStatus();
            if (currentStatus == 2) {   //充电中，判断卡号是否相同
                // The club code falls back to an empty string when none is stored. A prepaid card
                // equal to it reopens OnChargingActivity, and any other card gets the busy-gun
                // message.
                String clubCode = SPUtils.newInstance("sp_name_kstar").get("sp_key_user_club_code", "");
                String prepaidCard = pileRealData.getData().getPrepaidCard();
                if (prepaidCard.equals(clubCode)) {
                    //直接跳转到正在充电界面
                    OnChargingActivity.start(this, pileRealData);
                } else {
                    showShortToast("该枪正在充电中，请选择其他空闲枪");
                }
            } else if (!(currentStatus == 0) && !(currentStatus == 3)) {  //判断余额是否达标
                String balance = SPUtils.newInstance("sp_name_kstar").get("sp_key_user_account", "");
                // The limit is inclusive: a stored balance of "10" gives 10.0 <= 10 and opens
                // PayMoneyActivity, while "10.5" goes on to the order list request.
                if (Double.parseDouble(balance) <= 10) {
                    showShortToast("余额不够 10 元，请充值后再充电");
                    PayMoneyActivity.start(this);
                } else {
                    // Requests the order list with 1, 1 and the stored club code; the answer
                    // arrives in selectOrderList.
                    presenter.subOrderList(1, 1, SPUtils.newInstance("sp_name_kstar").get("sp_key_user_club_code", ""));//获取订单列表
                }
            } else {
                showShortToast("请重新插枪");
            }
        }
    }

    //获取订单列表
    @Override
    public void selectOrderList(Order order) {
        // StartChargingActivity is started with the stored pileRealData whatever the answer holds,
        // including when order is null or has no rows.
        if (order != null) {
            List<Order.RowsBean> orderlist = order.getRows();
            if (!CollectionUtils.isNullOrEmpty(orderlist)) {
                orderlist.get(0).getOrderStatus();
            }
        }
        StartChargingActivity.start(this, pileRealData);
    }

    //充电开始或结束后回调
    @Override
    public void chargingStartOrStopResult(ChargingStartOrStopResult chargingStartOrStopResult) {

    }
}
