/*
 * Shows stations in a pull-to-refresh list and opens StationDetailActivity for a tapped row; each
 * row displays the name, DC and AC prices and not-running/total counts. initView wires the back
 * button and calls initAdapter, which binds the refresh helper, the adapter, the load-more
 * listener and the empty/error click. initAdapter reads rvStation, srl and msv, which
 * StationLoveActivity_ViewBinding assigns. A refresh resets paging and swaps the adapter data for
 * a single station built in refreshStationList. pageNum, totalPages and PAGE_SIZE are shared by
 * the refresh and load-more paths.
 */
package com.valnovik.charging.module.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kennyc.view.MultiStateView;
import com.valnovik.charging.R;
import com.valnovik.charging.module.charging.activity.StationDetailActivity;
import com.valnovik.charging.module.stations.model.Station01;
import com.valnovik.charging.utils.MultiStateUtils;
import com.valnovik.charging.utils.RvAnimUtils;
import com.valnovik.charging.utils.SettingUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import per.goweii.basic.core.base.BaseActivity;
import per.goweii.basic.core.mvp.MvpPresenter;
import per.goweii.basic.core.utils.SmartRefreshUtils;
import per.goweii.basic.utils.listener.SimpleListener;

public class StationLoveActivity extends BaseActivity {

    /**
     * Package-private and uninitialised because StationLoveActivity_ViewBinding assigns them by id
     * and sets them back to null on unbind.
     */
    RecyclerView rvStation;
    SmartRefreshLayout srl;
    MultiStateView msv;

    private SmartRefreshUtils mSmartRefreshUtils;

    /**
     * 1-based page index; a refresh resets it to 1 and loadMoreStationList adds one.
     */
    private int pageNum = 1;
    /**
     * Starts at 10, but every refresh sets it to 12.
     */
    private int PAGE_SIZE = 10;
    /**
     * Nothing here assigns totalPages, so it stays 0 and the test pageNum < totalPages is false
     * for any pageNum of 1 or more.
     */
    private int totalPages = 0;

    private String keywords;

    /**
     * The adapter starts on this list; a refresh hands setNewData a new list instead.
     */
    private List<Station01.RowsBean> stationList = new ArrayList<>();
    private BaseQuickAdapter<Station01.RowsBean, BaseViewHolder> adapter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stations_love;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StationLoveActivity.this.finish();
            }
        });
        initAdapter();
    }

    private void initAdapter(){
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.setRefreshListener(new SmartRefreshUtils.RefreshListener() {
            @Override
            public void onRefresh() {
                refreshStationList();
            }
        });
        rvStation.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<Station01.RowsBean, BaseViewHolder>(R.layout.item_station, stationList) {
            @Override
            protected void convert(final BaseViewHolder helper, final Station01.RowsBean item) {
                helper.setText(R.id.tv_item_station_name, item.getStationName());
                // Html.fromHtml renders the price inside two big tags, so the number shows larger
                // than the yuan sign and the fast-charge (DC) label.
                helper.setText(R.id.tv_item_station_price_dc, Html.fromHtml("¥ <font><big><big>" + item.getDcStationPrice() + "</big></big></font>/快充(直流)"));
                helper.setText(R.id.tv_item_station_price_ac, Html.fromHtml("¥ <font><big><big>" + item.getAcStationPrice() + "</big></big></font>/慢充(交流)"));
                // Counts read not-running/total; the station built on refresh gives 交流：1/0 here
                // and 直流：1/4 on the next line.
                helper.setText(R.id.tv_item_station_counts_ac, String.format("交流：%1$s/%2$s", item.getAcNotRunningCount(), item.getAcTotalCount()));
                helper.setText(R.id.tv_item_station_counts_dc, String.format("直流：%1$s/%2$s", item.getDcNotRunningCount(), item.getDcTotalCount()));
            }
        };
        RvAnimUtils.setAnim(adapter, SettingUtils.getInstance().getRvAnim());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
                Station01.RowsBean item = (Station01.RowsBean) adapter.getItem(position);
                if (item != null) {
                    StationDetailActivity.start(getContext(), item);
                }
            }
        });
        // Load-more starts disabled, and no code here turns it on again.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, pageNum 1 against totalPages 0 fails, so the else branch ends
                // loading and reports success to the refresh helper.
                if (pageNum < totalPages) {
                    loadMoreStationList();
                } else {
                    adapter.loadMoreEnd();
                    adapter.setEnableLoadMore(false);
                    mSmartRefreshUtils.success();
                }
            }
        }, rvStation);
        rvStation.setAdapter(adapter);
        MultiStateUtils.setEmptyAndErrorClick(msv, new SimpleListener() {
            @Override
            public void onResult() {
                loadData();
            }
        });
    }

    private void refreshStationList() {
        pageNum = 1;
        PAGE_SIZE = 12;
        // Scrolls back to the top because the list is about to be replaced from page one.
        rvStation.scrollToPosition(0);
        // Builds one station in code: DC price 1.07 with 1 of 4 not running, AC price 0 with 1 of
        // 0.
        Station01.RowsBean rowsBean = new Station01.RowsBean();
        rowsBean.setStationName("测试电站");
        rowsBean.setStationAddressDetail("田寮");
        rowsBean.setLatitude("22.750363");
        rowsBean.setLongitude("113.949319");
        rowsBean.setStationId("2020030317214945");
        rowsBean.setDcTotalCount(4);
        rowsBean.setDcStationPrice(1.07);
        rowsBean.setAcNotRunningCount(1);
        rowsBean.setDcNotRunningCount(1);
        rowsBean.setAcTotalCount(0);
        rowsBean.setAcStationPrice(0);
        // Switched to content so the new row is visible even if an empty or error state was
        // showing.
        MultiStateUtils.toContent(msv);
        List<Station01.RowsBean> stock = new ArrayList<>();
        stock.add(rowsBean);
        adapter.setNewData(stock);
        mSmartRefreshUtils.success();
    }

    private void loadMoreStationList() {
        pageNum++;
    }

    @Override
    protected void loadData() {

    }
}
