/*
 * Shows the user's balance and a paged list of payment records. initRecycler sets up the list and
 * registers this activity for load-more. Each onResume clears the list, resets paging and asks the
 * presenter for the first page and the balance. getRequestParams builds each page request from
 * page and pageSize; showRecords either advances page or marks the footer as at the end, and
 * onLoadMore requests the next page while the footer allows it. Clicks close the screen, open
 * top-up with the shown balance, or show a toast.
 */
package com.valnovik.charging.ui.drawer.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.valnovik.charging.R;
import com.valnovik.charging.bean.MyAccountBean;
import com.valnovik.charging.bean.QRChargingBean;
import com.valnovik.charging.ui.drawer.contract.MyAccountContract;
import com.valnovik.charging.ui.drawer.model.MyAccountModel;
import com.valnovik.charging.ui.drawer.presenter.MyAccountPresenter;
import com.valnovik.charging.ui.pay.act.PayMoneyActivity;
import com.valnovik.charging.widget.LoadMoreFooterView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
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

public class MyAcccountActivity extends BaseActivity<MyAccountPresenter, MyAccountModel>
        implements OnLoadMoreListener, MyAccountContract.View {

    @Bind(R.id.iv_back)
    ImageButton ivBack;
    @Bind(R.id.tv_myaccount_money)
    TextView tvMyaccountMoney;
    @Bind(R.id.rl_myaccount_add_money)
    RelativeLayout rlMyaccountAddMoney;
    @Bind(R.id.rl_myaccount_back_money)
    RelativeLayout rlMyaccountBackMoney;
    @Bind(R.id.recy_myaccount_records)
    IRecyclerView recyMyaccountRecords;

    /**
     * page is sent as p and counts up from 0 after each non-empty response; pageSize is sent as
     * size, and onResume sets it back to 8.
     */
    private int page = 0, pageSize = 8;
    private LoadMoreFooterView footerView;
    private CommonRecyclerAdapter<MyAccountBean.ApppayListBean> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_myaccount;
    }

    /**
     * Opens the balance-and-records screen from the Mine page.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyAcccountActivity.class));
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setStatusBar("#0BABDF");
        initRecycler();
    }

    private void initRecycler() {
        // The footer is taken from the recycler so showRecords and onLoadMore can read and set its
        // status.
        footerView = (LoadMoreFooterView) recyMyaccountRecords.getLoadMoreFooterView();
        //记录列表
        recyMyaccountRecords.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AccountRecordAdapter(this, this, R.layout.item_myaccount, false);
        recyMyaccountRecords.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.toast_stroke_gray))
                .sizeResId(R.dimen.divider).build());
        recyMyaccountRecords.setIAdapter(adapter);
        recyMyaccountRecords.setOnLoadMoreListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // adapter is null until initRecycler has run, and then the reload is skipped. Otherwise
        // the list is rebuilt from page 0, so returning from top-up shows a fresh balance and
        // first page.
        if (adapter != null) {
            adapter.clear();
            page = 0;
            pageSize = 8;
            mPresenter.loadAccountRecords();
            mPresenter.loadBalance();
        }
    }

    @Override
    public RequestBody getRequestParams() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("out_trade_no", SPUtils.getSharedStringData(this, "kstar.charging.user_name"));
        // Paging goes out as p and size, e.g. after two non-empty pages the next body carries p 2
        // and size 8.
        paramsMap.put("p", page);
        paramsMap.put("size", pageSize);
        paramsMap.put("start_time", "");
        paramsMap.put("end_time", "");
        String jsonParam = JsonUtils.toJson(paramsMap);
        RequestBody param = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonParam);
        return param;
    }


    @Override
    public void showRecords(MyAccountBean bean) {
        LogUtils.logd(bean.toString());
        if (bean != null) {
            // A null or empty list means nothing more came back: the footer switches to THE_END
            // and page is left unchanged.
            if (CollectionUtils.isNullOrEmpty(bean.getApppay_list())) {
                footerView.setStatus(LoadMoreFooterView.Status.THE_END);
            } else {
                // page advances only after rows arrive, e.g. a first reply of 8 rows moves page
                // from 0 to 1 so the next request asks for p 1; a short last page still advances
                // page, and the following empty reply ends the list.
                page++;
                footerView.setStatus(LoadMoreFooterView.Status.GONE);
                adapter.addAll(bean.getApppay_list());
            }
        }
    }

    @Override
    public void showBalance(QRChargingBean bean) {
        LogUtils.logd(bean.toString());
        // A missing appuser_charge shows 0. The float is turned into text by concatenation, so 0f
        // displays as "0.0" and 12.5f as "12.5".
        float money = (bean.getAppuser_charge() != null) ? bean.getAppuser_charge().getMoney() : 0f;
        tvMyaccountMoney.setText(money + "");
    }


    @Override
    public RequestBody getTerminalParams() {
        Map<String, Object> paramsMap = new HashMap<>();
        // Sends an empty terminal number alongside the stored user id.
        paramsMap.put("terminal_number", "");
        paramsMap.put("userinfoId", SPUtils.getSharedStringData(this, "kstar.charging.user_id"));
        String jsonParam = JsonUtils.toJson(paramsMap);
        RequestBody param = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonParam);
        return param;
    }

    @Override
    public void onLoadMore() {

        // Requests the next page only when the footer's canLoadMore allows it and the list already
        // has rows. The footer shows LOADING until showRecords sets it to GONE or THE_END.
        if (footerView.canLoadMore() && adapter.getItemCount() > 0) {
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
            mPresenter.loadAccountRecords();//自动执行分页加载功能
        }
    }


    @OnClick({R.id.iv_back, R.id.rl_myaccount_add_money, R.id.rl_myaccount_back_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_myaccount_add_money: {
                Bundle bundle = new Bundle();
                // The balance is read back from the text showBalance set and is passed to
                // PayMoneyActivity under startcharge.left.money.key.
                bundle.putFloat("startcharge.left.money.key", Float.parseFloat(tvMyaccountMoney.getText().toString()));
                startActivity(PayMoneyActivity.class, bundle);
            }
            // This break ends the add-money case so it does not fall through to the back-money
            // toast.
            break;
            case R.id.rl_myaccount_back_money:
                showShortToast(R.string.app_function_not_finish);
                break;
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

    /**
     * 支付记录的一项：方式和是否已支付、时间、金额
     */
    static class AccountRecordAdapter extends CommonRecyclerAdapter<MyAccountBean.ApppayListBean> {

        AccountRecordAdapter(MyAcccountActivity activity, Context context, int layoutId, boolean clickable) {
            super(context, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, MyAccountBean.ApppayListBean record) {
            // Type 1 is labelled as a WeChat top-up, 2 as an Alipay top-up, and any other value as
            // a plain top-up.
            String type = record.getType() == 1 ? "微信充值" : record.getType() == 2 ? "支付宝充值" : "充值";
            // An ispay of 1 adds nothing to the title; any other value appends an unpaid marker.
            holder.setText(R.id.tv_item_myaccount_title, type + (record.getIspay() == 1 ? "" : "（未支付）"));
            // The Date constructor takes addtimes as epoch milliseconds, and the row shows it to
            // the minute using the device's default locale. A new formatter is created for each
            // row.
            holder.setText(R.id.tv_item_myaccount_time, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(record.getAddtimes())));
            // The amount gets a plus sign as money added, e.g. a value printing as 50 shows as
            // "+50".
            holder.setText(R.id.tv_item_myaccount_money, "+" + record.getCharge_money());
        }
    }
}
