/*
 * Shows one charging station's details and starts the scan-to-charge flow for it. The station bean
 * passed to start() fills the name, address and idle-pile counts; loadData then asks the presenter
 * for the rate table and for comments. Presenter callbacks fill the rest: the rate callback builds
 * the slot list and finds the current slot, and the comment callback refreshes the list. Tapping
 * DC or AC records a type and requests pile status, and the status callback shows a dialog titled
 * by that type. Scanning runs permission, capture screen, QR parse, device auth and real data, and
 * ends in a charging screen or a toast.
 */
package com.valnovik.charging.module.charging.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnovik.charging.R;
import com.valnovik.charging.module.charging.model.PileRate;
import com.valnovik.charging.module.charging.model.PileStatus;
import com.valnovik.charging.module.charging.model.RateItem;
import com.valnovik.charging.module.home.activity.MyCaptureActivity;
import com.valnovik.charging.module.home.model.EquipAuth;
import com.valnovik.charging.module.home.model.PileRealData;
import com.valnovik.charging.module.stations.model.Comment;
import com.valnovik.charging.module.stations.model.Station01;
import com.valnovik.charging.module.stations.presenter.StationPresenter;
import com.valnovik.charging.module.stations.view.StationView;
import com.valnovik.charging.utils.ImageLoader;
import com.valnovik.charging.utils.TimeUtil;
import com.valnovik.charging.widget.CustomDecoration;
import com.valnovik.charging.widget.ListCustomDialog;
import com.valnovik.charging.widget.ListCustomRateDialog;
import com.orhanobut.logger.Logger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import per.goweii.basic.core.base.BaseActivity;
import per.goweii.basic.utils.SPUtils;

/**
 * 附近的站点-进入站点首单
 */
public class StationDetailActivity extends BaseActivity<StationPresenter> implements StationView {

    @BindView(R.id.tv_station_detail_name)
    TextView tvStationDetailName;
    @BindView(R.id.tv_station_detail_address)
    TextView tvStationDetailAddress;
    @BindView(R.id.rv_comments)
    RecyclerView rvComments;
    @BindView(R.id.tv_station_detail_dc_not_running)
    TextView tvStationDetailDcNotRunning;
    @BindView(R.id.tv_station_detail_ac_not_running)
    TextView tvStationDetailAcNotRunning;
    @BindView(R.id.rl_station_detail_dc)
    RelativeLayout rlStationDetailDc;
    @BindView(R.id.rl_station_detail_ac)
    RelativeLayout rlStationDetailAc;
    @BindView(R.id.tv_station_detail_price_show)
    TextView tvStationDetailPriceShow;
    @BindView(R.id.tv_station_detail_charging_ok)
    TextView tvStationDetailChargingOk;
    @BindView(R.id.tv_station_detail_ele_price)
    TextView tvStationDetailElePrice;
    @BindView(R.id.tv_station_detail_service_price)
    TextView tvStationDetailServicePrice;
    @BindView(R.id.tv_station_detail_period)
    TextView tvStationDetailPeriod;
    @BindView(R.id.tv_station_detail_right_text)
    TextView tvStationDetailRightText;
    @BindView(R.id.tv_station_detail_more)
    TextView tvStationDetailMore;
    @BindView(R.id.iv_station_detail_right_img)
    ImageView ivStationDetailRightImg;

    /**
     * Read from the intent bean in initView; sent with every station request and passed on to the
     * comment list screen.
     */
    private String stationId;
    private BaseQuickAdapter<Comment.RowsBean, BaseViewHolder> commentAdapter = null;
    /**
     * Refilled by getCurrentPriceFromPileRate and shown by the rate dialog; it stays empty until
     * the rate callback has arrived.
     */
    private List<RateItem> rateItemList = new ArrayList<>();
    private List<Comment.RowsBean> comments = new ArrayList<>();
    /**
     * 1 for DC and 2 for AC, set by the click just before the status request; getPileStatusSuccess
     * reads it to pick the dialog title, and 0 (never clicked) shows no dialog.
     */
    private int type;
    private List<PileStatus.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Slot index from the rate callback, passed to the rate dialog: 0 before the callback arrives,
     * -1 when no slot covers the current time.
     */
    private int index;//当前所在索引
    /**
     * Kept from the scanned QR code across the auth round trip, because getEquipAuthSuccess needs
     * it and deviceGun to request real data.
     */
    private String deviceId;
    private int deviceGun;
    /**
     * Clock time as an HHmm string, captured once in initView; the slot match uses the time the
     * screen was opened, not the time the rate reply arrives.
     */
    private String currentTime;

    /**
     * The bean travels as a serializable extra under "station_bean", the same key initView reads
     * back.
     */
    public static void start(Context context, Station01.RowsBean rowsBean) {
        Intent intent = new Intent(context, StationDetailActivity.class);
        intent.putExtra("station_bean", rowsBean);
        context.startActivity(intent);
    }

    @Override
    protected StationPresenter initPresenter() {
        return new StationPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_station_detail;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // The cast and the getStationId call need the extra that start() puts in.
        Station01.RowsBean data = (Station01.RowsBean) intent.getSerializableExtra("station_bean");
        stationId = data.getStationId();
        tvStationDetailName.setText(data.getStationName());//充电站名字
        tvStationDetailAddress.setText(data.getStationAddressDetail());//充电站地址
        tvStationDetailDcNotRunning.setText(data.getDcNotRunningCount() + "可用");//空闲桩
        tvStationDetailAcNotRunning.setText(data.getAcNotRunningCount() + "可用");//空闲桩
        String currentTimeHM = TimeUtil.getCurrentTimeHM();
        // Dropping the colon gives a digit string that parses as an int, e.g. "14:05" becomes
        // "1405" and then 1405.
        currentTime = currentTimeHM.replace(":", "");

        initCommentAdapter();
    }

    @Override
    protected void loadData() {
        // Both replies come back asynchronously through getStationRate and
        // getStationCommentSuccess.
        presenter.subStationRate(stationId);
        presenter.subStationComment(stationId, 1, 3);
    }

    private void initCommentAdapter() {
        rvComments.setLayoutManager(new LinearLayoutManager(getContext()));
        rvComments.addItemDecoration(new CustomDecoration(this, DividerItemDecoration.VERTICAL, R.drawable.bg_08, 50));
        // Rows are recycled, so the image view is shown or hidden on every bind; otherwise a row
        // without an image could keep the previous row's picture.
        commentAdapter = new BaseQuickAdapter<Comment.RowsBean, BaseViewHolder>(R.layout.item_comment, comments) {
            @Override
            protected void convert(BaseViewHolder helper, Comment.RowsBean item) {
                helper.setText(R.id.tv_item_comment_name, item.getNickName());
                RatingBar ratingBar = helper.getView(R.id.item_comment_star);
                ratingBar.setRating(item.getLevel());
                helper.setText(R.id.tv_item_comment_content, item.getMessage());

                ImageView ivCommentImage = helper.getView(R.id.iv_item_comment_image);
                String imageUrl = item.getImageUrl();
                if (TextUtils.isEmpty(imageUrl)) {
                    ivCommentImage.setVisibility(View.GONE);
                } else {
                    ivCommentImage.setVisibility(View.VISIBLE);
                    ImageLoader.image(ivCommentImage, imageUrl);
                }

                // saveTime is rendered with the TimeUtil year-to-second pattern.
                helper.setText(R.id.tv_item_comment_time, TimeUtil.formatData(TimeUtil.dateFormatYMDHMS, item.getSaveTime()));
            }
        };
        rvComments.setAdapter(commentAdapter);
    }

    @Override
    public void getStationRate(PileRate pileRate) {
        Logger.d(pileRate.toJson());
        if (pileRate != null) {
            index = getCurrentPriceFromPileRate(pileRate);
        }
    }

    @Override
    public void getPileStatusSuccess(PileStatus pileStatus) {
        Logger.d(pileStatus.toJson());
        if (pileStatus != null) {
            dataBeanList = pileStatus.getData();
            if (type == 1) {
                showListDialog("直流充电列表");
            } else if (type == 2) {
                showListDialog("交流充电列表");
            }
        }
    }

    /**
     * 根据费率表填充费率列表，并显示当前时段的单价
     */
    private int getCurrentPriceFromPileRate(PileRate pileRate) {
        // Collects ten boundary times and ten prices, builds nine slots from consecutive
        // boundaries (slot i runs from time i to time i+1 and costs price i), then finds the slot
        // holding currentTime. Each price is rounded to two places half-up, e.g. 1.235 becomes
        // 1.24 and 1.2 becomes 1.20.
        PileRate.DataBean bean = pileRate.getData();
        int index = -1;

        List<BigDecimal> prices = new ArrayList<>();
        prices.add(bean.getElecPrice1().setScale(2, BigDecimal.ROUND_HALF_UP));//保留2位小数
        prices.add(bean.getElecPrice2().setScale(2, BigDecimal.ROUND_HALF_UP));//保留2位小数
        prices.add(bean.getElecPrice3().setScale(2, BigDecimal.ROUND_HALF_UP));//保留2位小数
        prices.add(bean.getElecPrice4().setScale(2, BigDecimal.ROUND_HALF_UP));//保留2位小数
        prices.add(bean.getElecPrice5().setScale(2, BigDecimal.ROUND_HALF_UP));//保留2位小数
        prices.add(bean.getElecPrice6().setScale(2, BigDecimal.ROUND_HALF_UP));//保留2位小数
        prices.add(bean.getElecPrice7().setScale(2, BigDecimal.ROUND_HALF_UP));//保留2位小数
        prices.add(bean.getElecPrice8().setScale(2, BigDecimal.ROUND_HALF_UP));//保留2位小数
        prices.add(bean.getElecPrice9().setScale(2, BigDecimal.ROUND_HALF_UP));//保留2位小数
        prices.add(bean.getElecPrice10().setScale(2, BigDecimal.ROUND_HALF_UP));//保留2位小数

        List<String> times = new ArrayList<>();
        times.add(bean.getTime1());
        times.add(bean.getTime2());
        times.add(bean.getTime3());
        times.add(bean.getTime4());
        times.add(bean.getTime5());
        times.add(bean.getTime6());
        times.add(bean.getTime7());
        times.add(bean.getTime8());
        times.add(bean.getTime9());
        times.add(bean.getTime10());

        // Cleared first so that a repeated rate callback does not append a second copy of the
        // slots.
        rateItemList.clear();
        rateItemList.add(new RateItem(times.get(0) + "-" + times.get(1), "￥" + prices.get(0)));
        rateItemList.add(new RateItem(times.get(1) + "-" + times.get(2), "￥" + prices.get(1)));
        rateItemList.add(new RateItem(times.get(2) + "-" + times.get(3), "￥" + prices.get(2)));
        rateItemList.add(new RateItem(times.get(3) + "-" + times.get(4), "￥" + prices.get(3)));
        rateItemList.add(new RateItem(times.get(4) + "-" + times.get(5), "￥" + prices.get(4)));
        rateItemList.add(new RateItem(times.get(5) + "-" + times.get(6), "￥" + prices.get(5)));
        rateItemList.add(new RateItem(times.get(6) + "-" + times.get(7), "￥" + prices.get(6)));
        rateItemList.add(new RateItem(times.get(7) + "-" + times.get(8), "￥" + prices.get(7)));
        rateItemList.add(new RateItem(times.get(8) + "-" + times.get(9), "￥" + prices.get(8)));

        // Drops "00:00-00:00" entries, the unused boundaries; iterator.remove is needed because
        // removing through the list while iterating throws ConcurrentModificationException. times
        // and prices keep all ten entries, so the loop below counts slots by position in those
        // lists.
        for (Iterator<RateItem> iterator = rateItemList.iterator(); iterator.hasNext(); ) {
            RateItem item = iterator.next();
            if (item.getRateTime().equals("00:00-00:00")) {
                iterator.remove();
            }
        }

        // Times are compared as HHmm integers, e.g. "08:00" is 800 and "22:30" is 2230; start is
        // inclusive, end exclusive. A used slot ending at "00:00" runs to midnight; one that crosses
        // midnight, such as 2200 to 0600, can never match.
        for (int i = 0; i < times.size() - 1; i++) {
            // "08:00" becomes "0800", which parses to 800.
            int curItem = Integer.parseInt(times.get(i).replace(":", ""));
            int nextItem = Integer.parseInt(times.get(i + 1).replace(":", ""));
            // Only a nonzero start gets the 2400 end: a slot 2200-00:00 becomes 2200-2400, so 2230
            // matches, while an unused 00:00-00:00 slot stays 0-0 and matches nothing.
            if (nextItem == 0 && curItem > 0) nextItem = 2400;
            // The first matching slot wins; with currentTime 1405 and slots 0800-1200 then
            // 1200-1800, i is 1.
            if (curItem <= Integer.parseInt(currentTime) && Integer.parseInt(currentTime) < nextItem) {
                index = i;
                tvStationDetailPriceShow.setText(prices.get(i).toString());//桩的实时单价

                // The two big tags enlarge the number relative to the currency sign and the
                // per-unit suffix.
                String textPrice = "¥" + " <font><big><big>"+ prices.get(i).toString() + "</big></big></font>/度";
                tvStationDetailElePrice.setText(Html.fromHtml(textPrice));//电费单价

                tvStationDetailServicePrice.setText(pileRate.getData().getServiceRate().setScale(2, BigDecimal.ROUND_HALF_UP).toString());//服务费单价
                // Sets the service price through the current_service_price format string.
                tvStationDetailServicePrice.setText(getString(R.string.current_service_price, pileRate.getData().getServiceRate().setScale(2, BigDecimal.ROUND_HALF_UP).toString()));
                tvStationDetailPeriod.setText(getString(R.string.current_time_period, times.get(i) + "-" + times.get(i + 1)));//时段
                return index;
            }
        }
        // Returned when no slot covers the current time, e.g. when every slot is unused or the
        // current slot crosses midnight.
        return -1;
    }

    @Override
    public void getEquipAuthSuccess(EquipAuth authEquip) {
        Logger.d(authEquip.toJson());
        if (authEquip != null) {
            int pileStatus = authEquip.getData().getPileStatus();
            int stationStatus = authEquip.getData().getStationStatus();

            if (pileStatus == 1 && stationStatus == 50) {
                presenter.subPileRealData(deviceId, deviceGun);
            } else {
                showShortToast(authEquip.getData().getMsgStatus());
            }
        }
    }

    @Override
    public void getStationCommentSuccess(Comment stationComments) {
        Logger.d(stationComments.toJson());
        if (stationComments != null) {
            comments = stationComments.getRows();
            commentAdapter.replaceData(comments);
        }

    }

    @Override
    public void getRealDataSuccess(PileRealData realData) {
        Logger.d(realData.toJson());
        if (realData != null) {

            int pileStatus = realData.getData().getPileStatus();

            if (pileStatus == 2) {
                String prepaidCard = realData.getData().getPrepaidCard();
                String cardCode = SPUtils.newInstance("sp_name_kstar").get("sp_key_user_club_code", "");
                if (prepaidCard.equals(cardCode)) {
                    OnChargingActivity.start(this, realData);
                } else {
                    showShortToast("该枪正在充电中，请选择其他空闲枪");
                }
            } else if (pileStatus == 0 || pileStatus == 3) {
                showShortToast("请重新插枪");
            } else {
                // The balance is stored as a string; it must be strictly above 10, so 10.00 is
                // refused and 10.01 goes on to StartChargingActivity.
                double amount = Double.parseDouble(SPUtils.newInstance("sp_name_kstar").get("sp_key_user_account", ""));
                if (amount > 10) {
                    StartChargingActivity.start(this, realData);
                } else {
                    showShortToast("余额不够 10 元，请充值后再充电");
                }
            }
        }
    }

    @Override
    public void getStationListSuccess(Station01 stationList) {
        /*No Op*/
    }

    /**
     * Shows dataBeanList as set by the latest status reply.
     */
    private void showListDialog(String title) {
        ListCustomDialog.with(getContext())
                .cancelable(true)
                .title(title)
                .datas(dataBeanList)
                .show();

    }

    /**
     * One handler for all seven clickable views; the binding class routes each view's click here.
     */
    @OnClick({R.id.iv_back, R.id.rl_station_detail_dc, R.id.rl_station_detail_ac, R.id.tv_station_detail_charging_ok, R.id.tv_station_detail_more, R.id.tv_station_detail_right_text, R.id.iv_station_detail_right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_station_detail_dc:
                //显示直流实时充电状态
                type = 1;
                // type is set before the request because the reply callback has no other way to
                // tell DC from AC.
                presenter.subPileStatus(stationId, 1);
                break;
            case R.id.rl_station_detail_ac:
                //显示交流实时充电状态
                type = 2;
                presenter.subPileStatus(stationId, 2);
                break;
            case R.id.tv_station_detail_charging_ok://扫码充电
                // Request code 36 ties the permission reply back to onRequestPermissionsResult,
                // which opens the camera when access is granted.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 36);
                } else {
                    toCameraActivity();
                }
                break;
            case R.id.tv_station_detail_more://更多的评论
                Bundle bundle = new Bundle();
                bundle.putString("stationId", stationId);
                // CommentListActivity receives the station id under the "stationId" key.
                startActivity(CommentListActivity.class, bundle);
                break;
            case R.id.tv_station_detail_right_text://费率说况
            case R.id.iv_station_detail_right_img://费率说况
                // Uses the slot list and the current index from the last rate reply; before that
                // reply the list is empty.
                ListCustomRateDialog.with(getContext())
                        .cancelable(true)
                        .title("费率表")
                        .datas(rateItemList)
                        .index(index)
                        .show();

                break;
        }
    }

    private void toCameraActivity() {
        Intent intent = new Intent(this, MyCaptureActivity.class);
        // Request code 18 is matched in onActivityResult to pick up the scan result.
        startActivityForResult(intent, 18);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the capture screen finishes without a result intent, e.g. on back.
        if (requestCode == 18 && data != null) {
            //获取到传递的数据
            Bundle extras = data.getExtras();
            if (extras == null) {
                return;
            }
            //获取到扫描结果
            String result = extras.getString("key.result.of.scan");
            if (!TextUtils.isEmpty(result)) {
                //解析二维码内容
                Uri uri = Uri.parse(result);
                deviceId = uri.getQueryParameter("terminal_number");
                if (TextUtils.isEmpty(deviceId)) {
                    showShortToast("二维码规则不正确");
                    return;
                }
                try {
                    // A missing gun_number passes null to parseInt, which also throws
                    // NumberFormatException and gets the same toast.
                    deviceGun = Integer.parseInt(uri.getQueryParameter("gun_number"));
                } catch (NumberFormatException e) {
                    showShortToast("二维码规则不正确");
                    return;
                }

                //授权设备
                presenter.subEquipAuth(deviceId);
            }


        }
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
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
