/*
 * Lists the user's charging orders page by page and appends each page to the list as the user
 * scrolls. loadData asks OrderPresenter for the first page, and the adapter's load-more callback
 * requests each further page after a delay. Results come back through selectOrderList, which
 * appends the rows, advances pageNum and ends paging when a page is short or empty. Tapping a
 * completed order opens OrderDetailActivity, and tapping one still charging opens
 * ChargingLoadingActivity. Every request carries the club code read from preferences in initView.
 */
package com.valnovik.charging.module.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.valnovik.charging.R;
import com.valnovik.charging.module.charging.activity.ChargingLoadingActivity;
import com.valnovik.charging.module.charging.model.ChargingOrderInfo;
import com.valnovik.charging.module.charging.view.OrderView;
import com.valnovik.charging.module.order.model.Order;
import com.valnovik.charging.module.order.presenter.OrderPresenter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import per.goweii.basic.core.base.BaseActivity;
import per.goweii.basic.utils.ResUtils;
import per.goweii.basic.utils.SPUtils;

public class OrderListActivity extends BaseActivity<OrderPresenter> implements OrderView {

    /**
     * Rows requested per page; a page with fewer rows than this is treated as the last one.
     */
    private static final int PAGE_SIZE = 10;

    ImageView ivBack;

    RecyclerView rvOrders;

    private BaseQuickAdapter<Order.RowsBean, BaseViewHolder> orderAdapter = null;
    /**
     * Backing list handed to the adapter; addData appends new rows to it.
     */
    private List<Order.RowsBean> orderList = new ArrayList<>();
    /**
     * Next page to request; it starts at 1 and advances only after a non-empty page.
     */
    private int pageNum = 1;
    /**
     * Holds an empty string when the preference has no club code.
     */
    private String clubId;


    @Override
    protected int getLayoutId() {
        return R.layout.act_order_list;
    }

    /**
     * Required by OrderView; this screen does not use charging order info.
     */
    @Override
    public void chargingOrderInfo(ChargingOrderInfo chargingOrderInfo) {

    }

    @Override
    protected OrderPresenter initPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected void initView() {


        clubId = SPUtils.newInstance("sp_name_kstar").get("sp_key_user_club_code", "");

        rvOrders.setLayoutManager(new LinearLayoutManager(getContext()));


        // Binds one order row. Status text and colour are set only for status 0 (已完成) and 1
        // (正在充电), so any other value keeps what the recycled view showed before.
        orderAdapter = new BaseQuickAdapter<Order.RowsBean, BaseViewHolder>(R.layout.item_order, orderList) {
            @Override
            protected void convert(BaseViewHolder helper, Order.RowsBean item) {
                TextView tvStatus = helper.getView(R.id.tv_item_order_status);
                helper.setText(R.id.tv_item_order_num, "订单号：#" + item.getOrderNum());
                helper.setText(R.id.tv_item_order_name, item.getStationName());
                helper.setText(R.id.tv_item_order_money, "交易金额：" + item.getChargeAmount() + "元");

                helper.setText(R.id.tv_item_order_power, "充电：" + item.getChargeElec());
                helper.setText(R.id.tv_item_order_time, item.getChargeStartTime());

                int orderStatus = item.getOrderStatus();
                if (orderStatus == 0) {
                    tvStatus.setText("已完成");
                    tvStatus.setTextColor(ResUtils.getColor(tvStatus.getContext(), R.color.c78));
                } else if (orderStatus == 1) {
                    tvStatus.setText("正在充电");
                    tvStatus.setTextColor(ResUtils.getColor(tvStatus.getContext(), R.color.c79));
                }

            }

        };

        // Points the adapter at the custom footer layout and its loading, failed and end
        // sub-views.
        orderAdapter.setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.view_load_more;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.load_more_loading_view;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.load_more_load_fail_view;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.load_more_load_end_view;
            }
        });


        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Status 0 opens the detail screen with the whole row. Status 1 opens
                // ChargingLoadingActivity with the order's device id and gun. Any other status
                // does nothing.
                Order.RowsBean item = (Order.RowsBean) adapter.getItem(position);

                int orderStatus = item.getOrderStatus();
                if (orderStatus == 0) {

                    OrderDetailActivity.start(OrderListActivity.this, item);

                } else if (orderStatus == 1) {


                    ChargingLoadingActivity.start(OrderListActivity.this, item.getDeviceId(), item.getDeviceGun(), 1);

                }

            }
        });

        orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The request is posted 1500 ms later on the current thread's looper, and it reads
                // pageNum when it runs, not when scrolling triggered it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.subOrderList(pageNum, PAGE_SIZE, clubId);
                    }
                }, 1500);
            }
        }, rvOrders);

        rvOrders.setAdapter(orderAdapter);
    }

    @Override
    protected void loadData() {
        presenter.subOrderList(pageNum, PAGE_SIZE, clubId);
    }

    /**
     * Worked example with PAGE_SIZE 10: page 1 returns 10 rows, which are appended, pageNum
     * becomes 2 and loading stays enabled. Page 2 then returns 4 rows, which are appended, pageNum
     * becomes 3 and paging ends. A null order changes nothing.
     */
    @Override
    public void selectOrderList(Order order) {

        if (order != null) {

            Logger.d(order.toJson());

            List<Order.RowsBean> rows = order.getRows();

            if (rows != null && rows.size() > 0) {

                orderAdapter.addData(rows);

                pageNum++;

                orderAdapter.loadMoreComplete();

                if (rows.size() < PAGE_SIZE) {
                    orderAdapter.setEnableLoadMore(false);
                    orderAdapter.loadMoreEnd();
                }

            } else {
                // A null or empty row list ends paging without moving pageNum.
                orderAdapter.setEnableLoadMore(false);
                orderAdapter.loadMoreEnd();
            }
        }


    }

    public static void start(Context context) {

        Intent intent = new Intent(context, OrderListActivity.class);
        context.startActivity(intent);
    }

    public void onViewClicked() {


        finish();
    }


}
