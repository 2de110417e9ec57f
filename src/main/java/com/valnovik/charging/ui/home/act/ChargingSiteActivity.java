/*
 * Shows one charging site's detail as two tabbed, swipeable pages. The tab titles and fragments
 * are built as field initializers in matching order and handed to the pager adapter in initView.
 * The site arrives as a parcelable extra under the key that ChargeStationActivity writes, and it
 * is kept in the public chargingSite field.
 */
package com.valnovik.charging.ui.home.act;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.valnovik.charging.R;
import com.valnovik.charging.bean.ChargingSitePlusBean;
import com.valnovik.charging.ui.home.adapter.ChargingSitePagerAdapter;
import com.valnovik.charging.ui.home.fragment.ChargingSiteFragment;
import com.valnovik.charging.ui.home.fragment.ChargingStationFragment;

import java.util.ArrayList;

import kstar.mycommon.base.BaseActivity;
import kstar.mycommon.commonutils.LogUtils;

// 充电站详情界面
public class ChargingSiteActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageButton ivBack;
    @Bind(R.id.tl_charge_detail)
    TabLayout tlChargeDetail;
    @Bind(R.id.vp_charge_detail)
    ViewPager vpChargeDetail;
    /**
     * Entry i of titles labels entry i of fragments, so both lists must keep the same length and
     * order.
     */
    private ArrayList<String> titles = new TitleList();
    private ArrayList<Fragment> fragments = new FragmentList();
    public ChargingSitePlusBean chargingSite;

    @Override
    public int getLayoutId() {
        return R.layout.activity_charging_site;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setStatusBar("#FFFFFF");
        initViewPager();
        chargingSite = getIntent().getExtras().getParcelable("main.charging.plussite.key");
        LogUtils.logd(chargingSite.toString());
    }

    private void initViewPager() {
        ChargingSitePagerAdapter adapter = new ChargingSitePagerAdapter(getSupportFragmentManager(), titles, fragments);
        vpChargeDetail.setAdapter(adapter);
        // Passing true makes the tabs rebuild themselves whenever the adapter's data set changes.
        tlChargeDetail.setupWithViewPager(vpChargeDetail, true);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 两页的标题，顺序与 FragmentList 一致
     */
    static class TitleList extends ArrayList<String> {
        TitleList() {
            add("充电站");
            add("充电桩");
        }
    }

    /**
     * 两页：充电站信息和它的充电桩列表
     */
    static class FragmentList extends ArrayList<Fragment> {
        FragmentList() {
            add(new ChargingStationFragment());
            add(new ChargingSiteFragment());
        }
    }
}
