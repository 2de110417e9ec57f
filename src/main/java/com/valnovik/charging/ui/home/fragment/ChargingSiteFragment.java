/*
 * Shows the charge points of one site as a paged list with load-more. The site name comes from the
 * hosting activity in initView. setupRecycler builds the list and asks the presenter for the first
 * page, and each later page is requested when the list scrolls to its footer. getRequestParams
 * turns the current site name, page index and page size into a JSON body. showSites appends each
 * non-empty page and advances the index, so the index names the next page to fetch.
 */
package com.valnovik.charging.ui.home.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.Bind;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.valnovik.charging.R;
import com.valnovik.charging.ui.home.act.ChargingSiteActivity;
import com.valnovik.charging.ui.home.bean.ChargeSitesBean;
import com.valnovik.charging.ui.home.contract.ChargeSitesContract;
import com.valnovik.charging.ui.home.presenter.ChargingSitePresenter;
import com.valnovik.charging.ui.home.model.ChargeSitesModel;
import com.valnovik.charging.widget.LoadMoreFooterView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.HashMap;
import java.util.Map;

import kstar.mycommon.base.BaseFragment;
import com.valnovik.charging.utils.CollectionUtils;
import com.valnovik.charging.utils.JsonUtils;
import kstar.mycommon.commonutils.LogUtils;
import kstar.mycommon.recycleradapter.adapter.BaseRecyclerAdapter;
import kstar.mycommon.recycleradapter.adapter.CommonRecyclerAdapter;
import kstar.mycommon.recycleradapter.base.ViewHolder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 充电站列表
 */
public class ChargingSiteFragment extends BaseFragment<ChargingSitePresenter, ChargeSitesModel>
        implements OnLoadMoreListener, ChargeSitesContract.ChargingSiteView {
    private BaseRecyclerAdapter<ChargeSitesBean.ChargeSiteItem> adapter;
    @Bind(R.id.recy_charging_site)
    IRecyclerView recyChargingSite;
    private ChargingSiteActivity activity;
    /**
     * Zero-based number of the next page to request; it moves forward only when a page comes back
     * with items.
     */
    private int pageIndex = 0;
    private int pageSize = 8;
    /**
     * Empty until initView reads it, and while it is empty no first page is requested.
     */
    private String owningSite = "";
    private LoadMoreFooterView footerView;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_charging_site;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // The host must be a ChargingSiteActivity with chargingSite already set, or the cast here
        // or the read on the next line throws.
        activity = (ChargingSiteActivity) getActivity();
        owningSite = activity.chargingSite.getOwning_site();
        setupRecycler();
    }

    /**
     * 设置recycler
     */
    private void setupRecycler() {
        footerView = (LoadMoreFooterView) recyChargingSite.getLoadMoreFooterView();
        recyChargingSite.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ChargeSiteAdapter(this, activity, R.layout.item_charge_sites, false);
        recyChargingSite.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity).color(getResources().getColor(R.color.toast_stroke_gray)).sizeResId(R.dimen.divider).build());
        recyChargingSite.setIAdapter(adapter);
        recyChargingSite.setOnLoadMoreListener(this);
        // With an empty list, paging restarts at page 0 with 8 items, and a load starts only when
        // a site name is known.
        if (adapter.getSize() <= 0) {
            pageIndex = 0;
            pageSize = 8;
            if (!TextUtils.isEmpty(owningSite)) {
                mPresenter.loadSites();
            }
        }
    }

    @Override
    public RequestBody getRequestParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("owning_site", owningSite);
        params.put("p", pageIndex);
        params.put("size", pageSize);
        String json = JsonUtils.toJson(params);
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
    }

    @Override
    public void onLoadMore() {
        // Load-more runs only while the footer allows it and at least one item is shown, which
        // leaves the first page to setupRecycler.
        if (footerView.canLoadMore() && adapter.getItemCount() > 0) {
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
            mPresenter.loadSites();
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showSites(ChargeSitesBean sitesBean) {
        LogUtils.logd(sitesBean.toString());
        if (sitesBean != null) {
            // A null or empty item list marks the footer as the end and leaves pageIndex where it
            // was.
            if (CollectionUtils.isNullOrEmpty(sitesBean.getItems())) {
                //doesn't have more data
                footerView.setStatus(LoadMoreFooterView.Status.THE_END);
            } else {
                // The index advances before the items are appended: after page 0 returns 8 items
                // it becomes 1, which the next getRequestParams sends.
                pageIndex++;
                footerView.setStatus(LoadMoreFooterView.Status.GONE);
                adapter.addAll(sitesBean.getItems());
            }
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * 充电桩列表的一项：终端编号、类型和枪数、空闲枪数
     */
    static class ChargeSiteAdapter extends CommonRecyclerAdapter<ChargeSitesBean.ChargeSiteItem> {
        /**
         * Indexed by the item's type code, 0 to 4.
         */
        private static final String[] TYPE_NAMES = {"交流单枪", "交流双枪", "直流单枪", "直流双枪", "直流四枪"};

        ChargeSiteAdapter(ChargingSiteFragment fragment, Context context, int layoutId, boolean clickable) {
            super(context, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, ChargeSitesBean.ChargeSiteItem item) {
            holder.setText(R.id.tv_item_charge_site_terminal, "终端编号：" + item.getTerminal_number());
            // Codes outside the table fall back to an empty name. Type 2 gives the third name,
            // while -1 or 5 gives "", so the line starts with " / " followed by the gun count.
            String typeName = (item.getType() >= 0 && item.getType() < TYPE_NAMES.length) ? TYPE_NAMES[item.getType()] : "";
            holder.setText(R.id.tv_item_charge_site_type, typeName + " / " + item.getGun_num() + "枪");
            // Shows free guns over total guns, so a point with 1 of 2 guns free shows the free
            // label and then 1/2.
            holder.setText(R.id.tv_item_charge_site_status, "空闲 " + item.getFree_num() + "/" + item.getGun_num());
        }
    }
}
