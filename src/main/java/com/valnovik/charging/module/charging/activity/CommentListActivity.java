/*
 * Shows a paged list of comments for one station, whose id comes from the "stationId" extra.
 * refreshCommentList and loadMoreCommentList ask StationPresenter for page pageNum with pageSize
 * rows. getStationCommentSuccess receives each page, computes totalPages, replaces the list for
 * page 1 or appends later pages, and switches the MultiStateView between empty and content.
 * Pull-to-refresh through SmartRefreshUtils restarts at page 1, and the adapter's load-more
 * callback walks the pages until totalPages is reached. The other StationView callbacks are left
 * empty.
 */
package com.valnovik.charging.module.charging.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kennyc.view.MultiStateView;
import com.valnovik.charging.R;
import com.valnovik.charging.module.charging.model.PileRate;
import com.valnovik.charging.module.charging.model.PileStatus;
import com.valnovik.charging.module.home.model.EquipAuth;
import com.valnovik.charging.module.home.model.PileRealData;
import com.valnovik.charging.module.stations.model.Comment;
import com.valnovik.charging.module.stations.model.Station01;
import com.valnovik.charging.module.stations.presenter.StationPresenter;
import com.valnovik.charging.module.stations.view.StationView;
import com.valnovik.charging.utils.ImageLoader;
import com.valnovik.charging.utils.MultiStateUtils;
import com.valnovik.charging.utils.TimeUtil;
import com.valnovik.charging.widget.CustomDecoration;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import per.goweii.basic.core.base.BaseActivity;
import per.goweii.basic.core.utils.SmartRefreshUtils;

public class CommentListActivity extends BaseActivity<StationPresenter> implements StationView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_comments)
    RecyclerView rvComments;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.msv)
    MultiStateView msv;

    private SmartRefreshUtils mSmartRefreshUtils;
    private String stationId;
    /**
     * 1-based index of the last page requested; the reply handler reads it to choose between
     * replacing and appending.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * 0 until the first reply, then set from each reply's total; load more ends once pageNum
     * reaches it.
     */
    private int totalPages = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.act_comment_list;
    }

    @Override
    protected StationPresenter initPresenter() {
        return new StationPresenter();
    }

    @Override
    protected void loadData() {
        refreshCommentList();
    }

    @Override
    protected void initView() {
        // getExtras() is used directly, so the launching intent must carry extras that include
        // stationId.
        stationId = getIntent().getExtras().getString("stationId");
        initCommentAdapter();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void refreshCommentList() {
        // Back to page 1 so the reply replaces the whole list instead of adding to it.
        this.pageNum = 1;
        this.pageSize = 10;
        rvComments.scrollToPosition(0);
        presenter.subStationComment(stationId, pageNum, pageSize);
    }

    private void loadMoreCommentList() {
        // Raised before the request, so the reply sees a page above 1 and appends its rows.
        this.pageNum++;
        presenter.subStationComment(stationId, pageNum, pageSize);
    }

    private BaseQuickAdapter<Comment.RowsBean, BaseViewHolder> commentAdapter = null;
    /**
     * Backing list given to the adapter when it is built.
     */
    private List<Comment.RowsBean> comments = new ArrayList<>();

    private void initCommentAdapter() {
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.setRefreshListener(new SmartRefreshUtils.RefreshListener() {
            @Override
            public void onRefresh() {
                refreshCommentList();
            }
        });
        rvComments.setLayoutManager(new LinearLayoutManager(getContext()));
        rvComments.addItemDecoration(new CustomDecoration(this, LinearLayout.VERTICAL, R.drawable.bg_08, 50));
        // Each row shows name, star level, message and formatted save time. The image view is
        // hidden when the row has no image URL, and shown with the loaded image otherwise.
        commentAdapter = new BaseQuickAdapter<Comment.RowsBean, BaseViewHolder>(R.layout.item_comment, comments) {
            @Override
            protected void convert(BaseViewHolder helper, Comment.RowsBean item) {
                helper.setText(R.id.tv_item_comment_name, item.getNickName());
                RatingBar ratingBar = helper.getView(R.id.item_comment_star);
                ratingBar.setRating(item.getLevel());
                helper.setText(R.id.tv_item_comment_content, item.getMessage());
                ImageView ivImage = helper.getView(R.id.iv_item_comment_image);
                String image = item.getImageUrl();
                // Visibility is set in both branches because recycled rows keep the state of the
                // row they showed before.
                if (TextUtils.isEmpty(image)){
                    ivImage.setVisibility(View.GONE);
                }else {
                    ivImage.setVisibility(View.VISIBLE);
                    ImageLoader.image(ivImage, image);
                }
                helper.setText(R.id.tv_item_comment_time, TimeUtil.formatData(TimeUtil.dateFormatYMDHMS, item.getSaveTime()));
            }
        };
        // Kept off until a reply arrives, since getStationCommentSuccess is what turns it on.
        commentAdapter.setEnableLoadMore(false);
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With total 23 and pageSize 10, totalPages is 3. Calls at pageNum 1 and 2 load
                // pages 2 and 3, and the call at pageNum 3 ends the list.
                if (pageNum < totalPages) {
                    loadMoreCommentList();
                } else {
                    // Marks the end of data and turns load more off; the next reply, such as one
                    // from a refresh, turns it on again.
                    commentAdapter.loadMoreEnd();
                    commentAdapter.setEnableLoadMore(false);
                    mSmartRefreshUtils.success();
                }
            }
        }, rvComments);
        rvComments.setAdapter(commentAdapter);
    }

    @Override
    public void getStationListSuccess(Station01 stations) {

    }

    @Override
    public void getPileStatusSuccess(PileStatus data) {

    }

    @Override
    public void getStationCommentSuccess(Comment comment) {
        Logger.d(comment.toJson());
        if (comment != null) {
            int total = comment.getTotal();
            // Ceiling division in doubles. Total 0 gives 0 pages.
            totalPages = (int) Math.ceil((double) total / pageSize);
            // An empty result shows the empty state; its rows are still set below, and the content
            // state returns only with a non-empty page 1.
            if (total == 0) {
                MultiStateUtils.toEmpty(msv);
            }
            // Turned on for every reply, which undoes the switch-off made when the last page was
            // reached.
            commentAdapter.setEnableLoadMore(true);
            if (pageNum == 1) {
                if (total != 0) MultiStateUtils.toContent(msv);
                commentAdapter.setNewData(comment.getRows());
            } else {
                commentAdapter.addData(comment.getRows());
                // Ends the adapter's loading state so the next scroll to the bottom can ask for
                // another page.
                commentAdapter.loadMoreComplete();
            }
            // Ends the pull-to-refresh state for both refresh and load-more replies.
            mSmartRefreshUtils.success();
        }
    }

    @Override
    public void getStationRate(PileRate rate) {

    }

    @Override
    public void getEquipAuthSuccess(EquipAuth auth) {

    }

    @Override
    public void getRealDataSuccess(PileRealData data) {

    }
}
