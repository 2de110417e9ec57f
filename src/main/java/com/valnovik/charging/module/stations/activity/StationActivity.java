/*
 * Lists charging stations page by page, with keyword search, pull-to-refresh and
 * scroll-to-load-more. Search, refresh, the empty/error retry and loadData all go through
 * refreshStationList, which resets to page 1 and asks StationPresenter for a page; load-more asks
 * for the next page. The presenter answers in getStationListSuccess. It works out the page count
 * from the total, replaces the list on page 1 or appends on later pages, and reports the finished
 * load. Tapping a station opens its detail screen.
 */
package com.valnovik.charging.module.stations.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kennyc.view.MultiStateView;
import com.valnovik.charging.R;
import com.valnovik.charging.module.charging.activity.StationDetailActivity;
import com.valnovik.charging.module.charging.model.PileRate;
import com.valnovik.charging.module.charging.model.PileStatus;
import com.valnovik.charging.module.home.model.EquipAuth;
import com.valnovik.charging.module.home.model.PileRealData;
import com.valnovik.charging.module.stations.model.Comment;
import com.valnovik.charging.module.stations.model.Station01;
import com.valnovik.charging.module.stations.presenter.StationPresenter;
import com.valnovik.charging.module.stations.view.StationView;
import com.valnovik.charging.utils.KeyboardUtils;
import com.valnovik.charging.utils.MultiStateUtils;
import com.valnovik.charging.utils.RvAnimUtils;
import com.valnovik.charging.utils.SettingUtils;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import per.goweii.basic.core.base.BaseActivity;
import per.goweii.basic.core.utils.SmartRefreshUtils;
import per.goweii.basic.utils.listener.SimpleListener;

public class StationActivity extends BaseActivity<StationPresenter> implements StationView {

    /**
     * Package-private so StationActivity_ViewBinding can assign them from the layout.
     */
    RecyclerView rvStation;
    EditText etStationListSearch;
    RelativeLayout rlStationListSubSearch;
    SmartRefreshLayout srl;
    MultiStateView msv;

    /**
     * Trimmed search text; null until the first search, and sent to the presenter as is on every
     * request.
     */
    private String keywords;
    /**
     * pageNum is 1-based and holds the page last requested; totalPages stays 0 until the first
     * successful response.
     */
    private int pageNum = 1;//当前页
    /**
     * refreshStationList sets this to 12 before any request is sent, so the initial 10 is never
     * used for a request; it is also the divisor for totalPages.
     */
    private int PAGE_SIZE = 10;//每页数量
    private int totalPages = 0; //总页数

    private List<Station01.RowsBean> stationList = new ArrayList<>();
    private BaseQuickAdapter<Station01.RowsBean, BaseViewHolder> adapter = null;
    private SmartRefreshUtils mSmartRefreshUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stations;
    }

    @Override
    protected StationPresenter initPresenter() {
        return new StationPresenter();
    }

    @Override
    protected void initView() {
        etStationListSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning false leaves the
                // editor's default handling in place.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        searchBeforeAction();
                        break;
                }
                return false;
            }
        });
        rlStationListSubSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchBeforeAction();
            }
        });
        initAdapter();
    }

    private void searchBeforeAction() {
        KeyboardUtils.hideKeyboard(etStationListSearch);
        // An empty box gives an empty keyword rather than null.
        keywords = etStationListSearch.getText().toString().trim();
        refreshStationList();
    }

    private void initAdapter() {
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.setRefreshListener(new SmartRefreshUtils.RefreshListener() {
            @Override
            public void onRefresh() {
                refreshStationList();
            }
        });
        rvStation.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row shows HTML-styled DC and AC prices, and counts formatted as not-running over
        // total, so 3 idle of 8 shows as 3/8.
        adapter = new BaseQuickAdapter<Station01.RowsBean, BaseViewHolder>(R.layout.item_station, stationList) {
            @Override
            protected void convert(BaseViewHolder helper, Station01.RowsBean item) {
                helper.setText(R.id.tv_item_station_name, item.getStationName());
                helper.setText(R.id.tv_item_station_price_dc, Html.fromHtml("¥ <font><big><big>" + item.getDcStationPrice() + "</big></big></font>/快充(直流)"));
                helper.setText(R.id.tv_item_station_price_ac, Html.fromHtml("¥ <font><big><big>" + item.getAcStationPrice() + "</big></big></font>/慢充(交流)"));
                helper.setText(R.id.tv_item_station_counts_ac, String.format("交流：%1$s/%2$s", item.getAcNotRunningCount(), item.getAcTotalCount()));
                helper.setText(R.id.tv_item_station_counts_dc, String.format("直流：%1$s/%2$s", item.getDcNotRunningCount(), item.getDcTotalCount()));
            }
        };
        RvAnimUtils.setAnim(adapter, SettingUtils.getInstance().getRvAnim());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Station01.RowsBean item = (Station01.RowsBean) adapter.getItem(position);
                // getItem returns null for a position outside the data, and the click is then
                // ignored.
                if (item != null) {
                    StationDetailActivity.start(getContext(), item);
                }
            }
        });
        // Load-more starts off and is switched on by the first successful response, so it cannot
        // fire before totalPages is known.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With 25 stations and 12 per page, totalPages is 3: pages 2 and 3 are fetched,
                // then the next trigger ends loading and disables it.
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
        // Tapping the empty or error state retries from page 1.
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
        // Scrolls to the top so the replaced page 1 is seen from its start.
        rvStation.scrollToPosition(0);
        presenter.subStationList01(pageNum, PAGE_SIZE, keywords);
    }

    private void loadMoreStationList() {
        // pageNum is advanced before the request, so the response handler sees the page it asked
        // for.
        pageNum++;
        presenter.subStationList01(pageNum, PAGE_SIZE, keywords);
    }

    @Override
    protected void loadData() {
        refreshStationList();
    }

    @Override
    public void getStationListSuccess(Station01 station) {
        if (station != null) {
            Logger.d(station.toJson());
            // total is a double, so the division below is floating point: 25 / 12 = 2.08, rounded
            // up to 3 pages, while 24 / 12 gives exactly 2.
            double total = station.getTotal();
            totalPages = (int) Math.ceil(total / PAGE_SIZE);
            // A zero total shows the empty state and gives totalPages 0, so the next load-more
            // trigger ends loading.
            if (total == 0) {
                MultiStateUtils.toEmpty(msv);
            }
            adapter.setEnableLoadMore(true);
            // Page 1 replaces the list after a new search or refresh; later pages append and end
            // the current load-more.
            if (pageNum == 1) {
                if (total != 0) MultiStateUtils.toContent(msv);
                adapter.setNewData(station.getRows());
            } else {
                adapter.addData(station.getRows());
                adapter.loadMoreComplete();
            }
            // Reports the finished load to SmartRefreshUtils for both first and later pages.
            mSmartRefreshUtils.success();
        }
    }

    /**
     * Bound to the back button by StationActivity_ViewBinding; closes the screen.
     */
    public void onViewClicked() {
        finish();
    }

    /**
     * The other StationView callbacks do nothing on this screen.
     */
    @Override
    public void getStationCommentSuccess(Comment comment) {

    }

    @Override
    public void getRealDataSuccess(PileRealData data) {

    }

    @Override
    public void getStationRate(PileRate pileRate) {

    }

    @Override
    public void getPileStatusSuccess(PileStatus status) {

    }

    @Override
    public void getEquipAuthSuccess(EquipAuth auth) {

    }

    /**
     * Opens the station list screen with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, StationActivity.class);
        context.startActivity(intent);
    }
}
