/*
 * Connects StationDetailActivity's annotated fields and its click handler to the inflated views.
 * The constructor looks up each required view under a root view and assigns it to the activity
 * field. For the seven clickable views it also installs a debouncing listener that forwards to
 * onViewClicked, and it keeps those views so the listeners can be removed later. unbind clears the
 * fields and listeners, and it may run only once.
 */
package com.valnovik.charging.module.charging.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnovik.charging.R;

public class StationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it and uses that to detect a second call.
   */
  private StationDetailActivity target;

  /**
   * Each clickable view is kept here because unbind must remove its listener after the matching
   * activity field has been nulled, and the back view has no activity field at all.
   */
  private View viewDc;
  private View viewAc;
  private View viewChargingOk;
  private View viewRightText;
  private View viewMore;
  private View viewRightImg;
  private View viewBack;

  @UiThread
  public StationDetailActivity_ViewBinding(StationDetailActivity target) {
    // The window's decor view is the search root, so ids are found anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationDetailActivity_ViewBinding(final StationDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // field name appears in that error message.
    target.tvStationDetailName = Utils.findRequiredViewAsType(source, R.id.tv_station_detail_name, "field 'tvStationDetailName'", TextView.class);
    target.tvStationDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_station_detail_address, "field 'tvStationDetailAddress'", TextView.class);
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rvComments'", RecyclerView.class);
    target.tvStationDetailDcNotRunning = Utils.findRequiredViewAsType(source, R.id.tv_station_detail_dc_not_running, "field 'tvStationDetailDcNotRunning'", TextView.class);
    target.tvStationDetailAcNotRunning = Utils.findRequiredViewAsType(source, R.id.tv_station_detail_ac_not_running, "field 'tvStationDetailAcNotRunning'", TextView.class);
    // Views that are both a field and a click target are found once, then cast, so the same
    // instance gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.rl_station_detail_dc, "field 'rlStationDetailDc' and method 'onViewClicked'");
    target.rlStationDetailDc = Utils.castView(view, R.id.rl_station_detail_dc, "field 'rlStationDetailDc'", RelativeLayout.class);
    viewDc = view;
    // Butter Knife's debouncing listener ignores a further click until the main thread has run the
    // re-enable it posts, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_station_detail_ac, "field 'rlStationDetailAc' and method 'onViewClicked'");
    target.rlStationDetailAc = Utils.castView(view, R.id.rl_station_detail_ac, "field 'rlStationDetailAc'", RelativeLayout.class);
    viewAc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStationDetailPriceShow = Utils.findRequiredViewAsType(source, R.id.tv_station_detail_price_show, "field 'tvStationDetailPriceShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_station_detail_charging_ok, "field 'tvStationDetailChargingOk' and method 'onViewClicked'");
    target.tvStationDetailChargingOk = Utils.castView(view, R.id.tv_station_detail_charging_ok, "field 'tvStationDetailChargingOk'", TextView.class);
    viewChargingOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStationDetailElePrice = Utils.findRequiredViewAsType(source, R.id.tv_station_detail_ele_price, "field 'tvStationDetailElePrice'", TextView.class);
    target.tvStationDetailServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_station_detail_service_price, "field 'tvStationDetailServicePrice'", TextView.class);
    target.tvStationDetailPeriod = Utils.findRequiredViewAsType(source, R.id.tv_station_detail_period, "field 'tvStationDetailPeriod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_station_detail_right_text, "field 'tvStationDetailRightText' and method 'onViewClicked'");
    target.tvStationDetailRightText = Utils.castView(view, R.id.tv_station_detail_right_text, "field 'tvStationDetailRightText'", TextView.class);
    viewRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_station_detail_more, "field 'tvStationDetailMore' and method 'onViewClicked'");
    target.tvStationDetailMore = Utils.castView(view, R.id.tv_station_detail_more, "field 'tvStationDetailMore'", TextView.class);
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_station_detail_right_img, "field 'ivStationDetailRightImg' and method 'onViewClicked'");
    target.ivStationDetailRightImg = Utils.castView(view, R.id.iv_station_detail_right_img, "field 'ivStationDetailRightImg'", ImageView.class);
    viewRightImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view is bound only for its click, so the activity has no field for it and the error
    // text names just the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets this method null the field at once, so any later call
    // fails the check below.
    StationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStationDetailName = null;
    target.tvStationDetailAddress = null;
    target.rvComments = null;
    target.tvStationDetailDcNotRunning = null;
    target.tvStationDetailAcNotRunning = null;
    target.rlStationDetailDc = null;
    target.rlStationDetailAc = null;
    target.tvStationDetailPriceShow = null;
    target.tvStationDetailChargingOk = null;
    target.tvStationDetailElePrice = null;
    target.tvStationDetailServicePrice = null;
    target.tvStationDetailPeriod = null;
    target.tvStationDetailRightText = null;
    target.tvStationDetailMore = null;
    target.ivStationDetailRightImg = null;

    // Removing each listener drops the anonymous class that captures the activity, so the views no
    // longer hold a path to it after unbind.
    viewDc.setOnClickListener(null);
    viewDc = null;
    viewAc.setOnClickListener(null);
    viewAc = null;
    viewChargingOk.setOnClickListener(null);
    viewChargingOk = null;
    viewRightText.setOnClickListener(null);
    viewRightText = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewRightImg.setOnClickListener(null);
    viewRightImg = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
