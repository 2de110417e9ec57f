/*
 * Lists the user's past charging records. initView sets the status bar colour and builds the
 * recycler with a linear layout, a divider decoration and a ChargeRecordAdapter. It then asks the
 * presenter to load records if the adapter is empty. getRequestParams and showRecords are this
 * view's contract hooks for the user-id request body and for the result, which is added in one
 * batch with no paging.
 */
package com.valnovik.charging.ui.drawer.act;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.valnovik.charging.R;
import com.valnovik.charging.bean.ChargeRecordBean;
import com.valnovik.charging.ui.drawer.contract.ChargeRecordContract;
import com.valnovik.charging.ui.drawer.model.ChargeRecordModel;
import com.valnovik.charging.ui.drawer.presenter.ChargeRecordPresenter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.HashMap;
import java.util.Map;

import kstar.mycommon.base.BaseActivity;
import com.valnovik.charging.utils.CollectionUtils;
import com.valnovik.charging.utils.JsonUtils;
import kstar.mycommon.commonutils.LogUtils;
import kstar.mycommon.commonutils.SPUtils;
import kstar.mycommon.recycleradapter.adapter.CommonRecyclerAdapter;
import kstar.mycommon.recycleradapter.base.ViewHolder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ChargeRecordListActivity extends BaseActivity<ChargeRecordPresenter, ChargeRecordModel>
        implements ChargeRecordContract.View {


    @Bind(R.id.iv_back)
    ImageButton ivBack;
    @Bind(R.id.recy_chargelist_records)
    IRecyclerView recyChargelistRecords;

    private CommonRecyclerAdapter<ChargeRecordBean.RecordlistBean> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chargelist_record;
    }

    @Override
    public void initPresenter() {
        // mModel is inherited from BaseActivity; the presenter receives this activity as its view
        // along with that model.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setStatusBar("#FFFFFF");
        initRecycler();
    }

    private void initRecycler() {
        //记录列表
        recyChargelistRecords.setLayoutManager(new LinearLayoutManager(this));
        // The item layout is the same one the account screen uses for payment rows, so both fill
        // the same title, time and money ids.
        adapter = new ChargeRecordAdapter(this, this, R.layout.item_myaccount, false);
        recyChargelistRecords.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.toast_stroke_gray))
                .sizeResId(R.dimen.divider).build());
        recyChargelistRecords.setIAdapter(adapter);
        // The load is requested only when the adapter holds no rows, so an adapter that already
        // has rows is not filled a second time.
        if (adapter.getSize() <= 0) {
            mPresenter.loadChargeRecords();
        }
    }

    @Override
    public RequestBody getRequestParams() {
        Map<String, Object> paramsMap = new HashMap<>();
        // The only parameter is the user id saved in shared preferences under
        // kstar.charging.user_id.
        paramsMap.put("userinfoId", SPUtils.getSharedStringData(this, "kstar.charging.user_id"));
        String jsonParam = JsonUtils.toJson(paramsMap);
        // The map is serialised to JSON and sent with a UTF-8 JSON media type, e.g. a saved id
        // "42" gives {"userinfoId":"42"}.
        RequestBody param = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonParam);
        return param;
    }


    @Override
    public void showRecords(ChargeRecordBean chargeRecordBean) {
        LogUtils.logd(chargeRecordBean.toString());
        // A null or empty record list leaves the adapter as it was; otherwise every returned
        // record is added.
        if (!CollectionUtils.isNullOrEmpty(chargeRecordBean.getRecordlist())) {
            adapter.addAll(chargeRecordBean.getRecordlist());
        }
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


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 充电记录的一项：充电站和终端、结束时间、金额
     */
    static class ChargeRecordAdapter extends CommonRecyclerAdapter<ChargeRecordBean.RecordlistBean> {

        ChargeRecordAdapter(ChargeRecordListActivity activity, Context context, int layoutId, boolean clickable) {
            super(context, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, ChargeRecordBean.RecordlistBean record) {
            // The title joins site and terminal number with one space, e.g. site "A" and terminal
            // "7" give "A 7".
            holder.setText(R.id.tv_item_myaccount_title, record.getOwning_site() + " " + record.getTerminal_number());
            holder.setText(R.id.tv_item_myaccount_time, record.getEnd_time());
            // The amount gets a minus sign to show it as spent, e.g. 12.5 becomes "-12.5"; payment
            // rows on the account screen use a plus sign instead.
            holder.setText(R.id.tv_item_myaccount_money, "-" + record.getCharge_money());
        }
    }
}
