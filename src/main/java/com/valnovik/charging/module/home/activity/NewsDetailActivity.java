/*
 * Shows one news item passed in the intent extra "rowsBean": title, save time, content text and,
 * when the image address contains "http", a rounded picture. It has no presenter and loads nothing
 * beyond the intent data.
 */
package com.valnovik.charging.module.home.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valnovik.charging.R;
import com.valnovik.charging.module.home.model.HomeList;
import com.valnovik.charging.utils.ImageLoader;
import com.makeramen.roundedimageview.RoundedImageView;

import per.goweii.basic.core.base.BaseActivity;
import per.goweii.basic.core.mvp.MvpPresenter;

public class NewsDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_news_detail_image)
    RoundedImageView ivNewsDetailImage;
    @BindView(R.id.tv_news_detail_title)
    TextView tvNewsDetailTitle;
    @BindView(R.id.tv_news_detail_time)
    TextView tvNewsDetailTime;
    @BindView(R.id.tv_news_detail_des)
    TextView tvNewsDetailDes;

    @Override
    protected int getLayoutId() {
        return R.layout.act_news_detail;
    }

    @Override
    protected void initView() {
        // The caller must put a HomeList.DataBean.ListBean under "rowsBean"; the code reads it at
        // once, so the extra is required.
        HomeList.DataBean.ListBean rowsBean
                = (HomeList.DataBean.ListBean) getIntent().getSerializableExtra("rowsBean");
        String image = rowsBean.getImage();
        if (!TextUtils.isEmpty(image)) {
            // An empty image string, or one without "http", is skipped, and the image view keeps
            // the visibility set in the layout.
            if (image.contains("http")) {
                ivNewsDetailImage.setVisibility(View.VISIBLE);
                ImageLoader.image(ivNewsDetailImage, image);
            }
        }
        tvNewsDetailTitle.setText(rowsBean.getTitle());
        tvNewsDetailTime.setText(rowsBean.getSaveTime());
        tvNewsDetailDes.setText(rowsBean.getContent());
        // The back arrow is wired here by hand, because the binding class attaches no listeners
        // for this screen.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }
}
