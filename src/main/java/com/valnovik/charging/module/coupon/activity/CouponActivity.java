/*
 * Coupon screen that lists templates and lets the user acquire one. On load it asks the presenter
 * for the received templates by userIdMine and stores their ids in templateIds. It then requests
 * the template list by userId and shows only templates whose id is not stored. Tapping an item's
 * use view posts userIdMine and that coupon as JSON. The reply restarts the whole load, so the
 * acquired template drops out. Pull-to-refresh re-requests only the template list and reuses the
 * stored ids.
 */
package com.valnovik.charging.module.coupon.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kennyc.view.MultiStateView;
import com.valnovik.charging.R;
import com.valnovik.charging.common.AppContants;
import com.valnovik.charging.ui.pay.act.PayMoneyActivity;
import com.valnovik.charging.module.coupon.model.AcquireRequest;
import com.valnovik.charging.module.coupon.model.AcquireTemplate;
import com.valnovik.charging.module.coupon.model.Coupon;
import com.valnovik.charging.module.coupon.model.CouponResult;
import com.valnovik.charging.module.coupon.model.ReceiveTemplate;
import com.valnovik.charging.module.coupon.presenter.CouponPresenter;
import com.valnovik.charging.module.coupon.view.CouponView;
import com.valnovik.charging.utils.CollectionUtils;
import com.valnovik.charging.utils.JsonUtils;
import com.valnovik.charging.utils.MultiStateUtils;
import com.valnovik.charging.utils.TimeUtil;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.RequestBody;

import per.goweii.basic.core.base.BaseActivity;
import per.goweii.basic.core.utils.SmartRefreshUtils;
import per.goweii.basic.utils.ResUtils;
import per.goweii.basic.utils.SPUtils;

public class CouponActivity extends BaseActivity<CouponPresenter> implements CouponView {

    /**
     * The view binder fills these three fields, and unbind sets them back to null.
     */
    RecyclerView rvCoupons;
    SmartRefreshLayout srl;
    MultiStateView msv;

    private SmartRefreshUtils mSmartRefreshUtils;
    private BaseQuickAdapter<Coupon, BaseViewHolder> couponAdapter = null;
    private List<Coupon> couponList = new ArrayList<>();
    /**
     * Ids used to drop templates from the list; filled from the received-template reply.
     */
    private List<Integer> templateIds = new ArrayList<>();
    /**
     * Both ids come from the same preferences file under different keys and are 0 when absent.
     * userId drives the template list; userIdMine drives the received list and the acquire
     * request.
     */
    private int userId;
    private int userIdMine;

    public static void start(Context context) {
        Intent intent = new Intent(context, CouponActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CouponPresenter initPresenter() {
        return new CouponPresenter();
    }

    @Override
    protected void initView() {
        userId = SPUtils.newInstance("sp_name_kstar").get("sp_key_user_id_for_wechat", 0);
        userIdMine = SPUtils.newInstance("sp_name_kstar").get("sp_key_user_id", 0);
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.setRefreshListener(new SmartRefreshUtils.RefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh skips the received-list step, so filtering uses whatever templateIds
                // held from the last load.
                presenter.subTemplateList(userId);
            }
        });

        rvCoupons.setLayoutManager(new LinearLayoutManager(getContext()));
        couponAdapter = new BaseQuickAdapter<Coupon, BaseViewHolder>(R.layout.item_coupon, couponList) {
            @Override
            protected void convert(BaseViewHolder helper, final Coupon item) {
                // Price text is a ￥ sign followed by the base of the rule's discount; the deadline
                // below is formatted with TimeUtil.dateFormatYMDHMS.
                helper.setText(R.id.tv_item_coupon_price, "￥" + item.getRule().getDiscount().getBase());
                helper.setText(R.id.tv_item_coupon_des, item.getDesc());
                helper.setText(R.id.tv_item_coupon_time, "有效期至 " + TimeUtil.formatData(TimeUtil.dateFormatYMDHMS,item.getRule().getExpiration().getDeadline()));

                RelativeLayout rl_item_coupon_bg = helper.getView(R.id.rl_item_coupon_bg);
                TextView tv_item_coupon_use = helper.getView(R.id.tv_item_coupon_use);

                // Only categories 001 and 004 change the background and text color; any other
                // category leaves the item's current look as it is.
                String category = item.getCategory();
                if (category.equals("001")) {//返利券
                    rl_item_coupon_bg.setBackgroundResource(R.mipmap.rebate_coupon);
                    tv_item_coupon_use.setTextColor(ResUtils.getColor(rl_item_coupon_bg.getContext(), R.color.c92));
                } else if (category.equals("004")) {//服务券
                    rl_item_coupon_bg.setBackgroundResource(R.mipmap.service_coupon);
                    tv_item_coupon_use.setTextColor(ResUtils.getColor(rl_item_coupon_bg.getContext(), R.color.c93));
                }
                tv_item_coupon_use.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The body carries userIdMine and the whole tapped coupon, serialized by
                        // JsonUtils and sent with the media type AppContants.JSON.
                        AcquireRequest acquireRequest = new AcquireRequest();
                        acquireRequest.setUserId(userIdMine);
                        acquireRequest.setTemplateSDK(item);
                        String json = JsonUtils.toJson(acquireRequest);
                        RequestBody body = RequestBody.create(AppContants.JSON, json);
                        presenter.acquireTemplateList(body);

                    }
                });

            }
        };
        rvCoupons.setAdapter(couponAdapter);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_coupon_list;
    }

    @Override
    protected void loadData() {
        // The received list comes first, because its reply is what triggers the template list
        // request.
        presenter.subReceiveTemplateList(userIdMine);
    }

    @Override
    public void returnCoupons(List<CouponResult> result) {
    }

    @Override
    public void returnTemplateList(List<Coupon> result) {
        Logger.d(result.toArray());
        MultiStateUtils.toContent(msv);
        //去除已领取的模板
        Iterator<Coupon> it = result.iterator();
        while (it.hasNext()) {
            Coupon coupon = it.next();
            if (templateIds.contains(coupon.getId())) {
                it.remove();
            }
        }

        // The whole list is one page, so load-more is ended and turned off, and then the refresh
        // is reported as succeeded.
        couponAdapter.setNewData(result);
        couponAdapter.loadMoreEnd();
        couponAdapter.setEnableLoadMore(false);
        mSmartRefreshUtils.success();
    }

    @Override
    public void returnReceiveTemplateList(List<ReceiveTemplate> result) {
        // templateIds is replaced only when the reply has entries; an empty or null reply keeps
        // the previous ids. The template list is requested either way.
        if (!CollectionUtils.isNullOrEmpty(result)) {
            templateIds.clear();
            for (ReceiveTemplate rec : result) {
                templateIds.add(Integer.valueOf(rec.getTemplateId()));
            }
        }
        presenter.subTemplateList(userId);
    }

    @Override
    public void returnAcquireResult(AcquireTemplate template) {
        Logger.d(template.toJson());
        // Reloading from the received list makes the acquired template count as received, so it
        // drops out of the list.
        loadData();
    }


    /**
     * The view binder wires iv_back and tv_ok to this method; any other id falls through with no
     * action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ok:
                PayMoneyActivity.start(this);
                break;
        }
    }
}
