/*
 * Finds the five view fields NewsDetailActivity uses by id and casts each to its declared type.
 * Unlike MainActivity's binding it sets no click listeners, so unbind only clears the fields.
 * Lookup starts from the decor view when only the activity is given.
 */
package com.valnovik.charging.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnovik.charging.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the quoted field when the id is missing or
    // holds a view of another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivNewsDetailImage = Utils.findRequiredViewAsType(source, R.id.iv_news_detail_image, "field 'ivNewsDetailImage'", RoundedImageView.class);
    target.tvNewsDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_title, "field 'tvNewsDetailTitle'", TextView.class);
    target.tvNewsDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_time, "field 'tvNewsDetailTime'", TextView.class);
    target.tvNewsDetailDes = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_des, "field 'tvNewsDetailDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailActivity target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivNewsDetailImage = null;
    target.tvNewsDetailTitle = null;
    target.tvNewsDetailTime = null;
    target.tvNewsDetailDes = null;
  }
}
