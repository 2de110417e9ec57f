/*
 * Shows the home screen: a banner of head images, a news list, a pile count and shortcut tabs that
 * open the station, order and coupon screens. loadData asks HomePresenter for the user account and
 * the home list, and the results arrive through the HomeView methods getUserAccount, getHomeList
 * and onError. Results are kept in the shared preferences file "sp_name_kstar", and any error
 * wipes that file and sends the user back to login. The view fields are filled, and click handling
 * is wired, by HomeFragment_ViewBinding.
 */
package com.valnovik.charging.module.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnovik.charging.R;
import com.valnovik.charging.app.AppApplication;
import com.valnovik.charging.http.RxHttpRequestSetting;
import com.valnovik.charging.module.coupon.activity.CouponActivity;
import com.valnovik.charging.module.home.activity.NewsDetailActivity;
import com.valnovik.charging.module.home.adapter.GlideImageLoader;
import com.valnovik.charging.module.home.model.HomeList;
import com.valnovik.charging.module.home.presenter.HomePresenter;
import com.valnovik.charging.module.home.view.HomeView;
import com.valnovik.charging.module.login.activity.LoginActivity2;
import com.valnovik.charging.module.login.model.UserAccountDTO;
import com.valnovik.charging.module.order.activity.OrderListActivity;
import com.valnovik.charging.module.stations.activity.StationActivity;
import com.valnovik.charging.utils.ImageLoader;
import com.valnovik.charging.widget.DividerItemDecoration;
import com.orhanobut.logger.Logger;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import per.goweii.basic.core.base.BaseFragment;
import per.goweii.basic.ui.toast.ToastMaker;
import per.goweii.basic.utils.SPUtils;
import per.goweii.rxhttp.request.exception.ExceptionHandle;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView {
    /**
     * Single preferences store shared by loadData and the result methods; onError clears the same
     * named file through a new instance.
     */
    private SPUtils spUtils = SPUtils.newInstance("sp_name_kstar");
    /**
     * These view fields are assigned by HomeFragment_ViewBinding, not here, and are set back to
     * null when it unbinds.
     */
    LinearLayout llHomeTabIndexMap;
    LinearLayout llHomeTabIndexPileCharging;
    LinearLayout llHomeTabIndexChargingOrders;
    LinearLayout llHomeTabIndexCoupon;
    TextView tvHomeTabPileNum;
    RelativeLayout rlFragHomeTabSearch;
    RecyclerView rvNews;

    private Banner banner = null;
    private BaseQuickAdapter<HomeList.DataBean.ListBean, BaseViewHolder> newsAdapter = null;
    /**
     * The adapter is created with this empty list, so the news list shows no rows until
     * getHomeList adds data.
     */
    private List<HomeList.DataBean.ListBean> newsList = new ArrayList<>();

    @Override
    protected HomePresenter initPresenter() {
        return new HomePresenter();
    }
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        banner = findViewById(R.id.banner);
        // Turns the login header setting off here; onError switches it back on before returning to
        // login.
        RxHttpRequestSetting.setLoginHeader(false);
        // Needs rvNews already bound by HomeFragment_ViewBinding, otherwise the first call on it
        // throws.
        initRecyclerView();
    }

    @Override
    protected void loadData() {
        // Passes -1 when no user id has been stored yet.
        presenter.subUserAccount(spUtils.get("sp_key_user_id", -1));
        presenter.subHomeList("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void getUserAccount(UserAccountDTO userAccountDTO) {
        // A null account is ignored, but getData() is used unchecked, so a non-null account must
        // carry data.
        if (userAccountDTO != null) {
            Logger.d(userAccountDTO.toJson());
            spUtils.save("sp_key_user_club_code", userAccountDTO.getData().getClubCode());
            // The amount is saved as text by concatenating it with an empty string.
            spUtils.save("sp_key_user_account", userAccountDTO.getData().getAmount() + "");
        }
    }

    private void initRecyclerView() {
        rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        rvNews.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, 1, R.color.c72));

        newsAdapter = new BaseQuickAdapter<HomeList.DataBean.ListBean, BaseViewHolder>(R.layout.item_news, newsList) {
            @Override
            protected void convert(BaseViewHolder helper, HomeList.DataBean.ListBean item) {
                helper.setText(R.id.tv_item_news_title, item.getTitle());
                helper.setText(R.id.tv_item_news_des, item.getContent());
                ImageView iv_item_news_image = helper.getView(R.id.iv_item_news_image);
                String imageUrl = item.getImage();
                // Every bound row sets the image view visible, so a recycled row always ends up
                // showing it.
                iv_item_news_image.setVisibility(View.VISIBLE);
                // A URL is loaded only if it is non-empty and contains "http"; null, "" or a value
                // such as "img/a.png" shows the local placeholder instead.
                if (!TextUtils.isEmpty(imageUrl) && imageUrl.contains("http")) {
                    ImageLoader.image(iv_item_news_image, imageUrl);
                } else {
                    iv_item_news_image.setImageResource(R.mipmap.balance_head_background);
                }
            }
        };

        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's bean is passed whole as a Serializable under the key
                // "rowsBean".
                HomeList.DataBean.ListBean rowsBean = (HomeList.DataBean.ListBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("rowsBean", rowsBean);
                startActivity(NewsDetailActivity.class, bundle);
            }
        });
        rvNews.setAdapter(newsAdapter);
    }

    @Override
    public void getHomeList(HomeList homeList) {
        // A null result stops here; getData() is used unchecked after this, so it must be
        // non-null.
        if (homeList == null) return;
        Logger.d(homeList.toJson());

        List<HomeList.DataBean.HeadBean> headBeans = homeList.getData().getHead();
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        List<String> banners = getBannerData(headBeans);
        //设置图片网址或地址的集合
        banner.setImages(banners);
        // Banner clicks are accepted but do nothing.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        banner.start();

        List<HomeList.DataBean.ListBean> list = homeList.getData().getList();
        // Rows are appended to what the adapter already holds, then load-more is finished and
        // switched off, marking the list as complete; an empty or null list leaves the adapter
        // untouched.
        if (list != null && list.size() > 0) {
            newsAdapter.addData(list);
            newsAdapter.loadMoreComplete();
            newsAdapter.setEnableLoadMore(false);
            newsAdapter.loadMoreEnd();
        }

        int userId = homeList.getData().getUserId();
        // Stored under a different key from the "sp_key_user_id" that loadData reads.
        spUtils.save("sp_key_user_id_for_wechat", userId);
        // Concatenated to a String because TextView.setText(int) would treat the number as a
        // resource id.
        tvHomeTabPileNum.setText(homeList.getData().getPileNum() + "");
    }

    @Override
    public void onError(ExceptionHandle e) {
        // Any failed request ends the session: the login header is switched back on, the
        // preferences file is cleared, all activities are closed, and login starts from the
        // application context.
        Logger.d(e.getException());

        RxHttpRequestSetting.setLoginHeader(true);
        SPUtils.newInstance("sp_name_kstar").clear();
        AppApplication.finishAllActivity();
        LoginActivity2.start(AppApplication.getAppContext());
    }

    /**
     * Maps each head entry to its image string in the same order, so two heads give two strings;
     * headBeans must not be null, or the loop throws.
     */
    private List<String> getBannerData(List<HomeList.DataBean.HeadBean> headBeans) {
        List<String> banners = new ArrayList<>();
        for (HomeList.DataBean.HeadBean headBean : headBeans) {
            banners.add(headBean.getImage());
        }
        return banners;
    }

    /**
     * Receives the clicks wired up in HomeFragment_ViewBinding; search, the station tab and the
     * pile count all open StationActivity, while the map tab only shows a short toast.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home_tab_index_map:
                ToastMaker.showShort("暂未开发");
                break;
            case R.id.ll_home_tab_index_pile_charging:
                StationActivity.start(getActivity());
                break;
            case R.id.ll_home_tab_index_charging_orders:
                OrderListActivity.start(getActivity());
                break;
            case R.id.ll_home_tab_index_coupon:
                CouponActivity.start(getActivity());
                break;
            case R.id.rl_frag_home_tab_search:
                StationActivity.start(getActivity());
                break;
            case R.id.rl_home_tab_pile_num:
                StationActivity.start(getActivity());
                break;
            default:
                break;
        }
    }
}
