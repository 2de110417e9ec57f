/*
 * Connects OrderDetailActivity's back button and nine text fields to views in a root view. A
 * debounced tap on the back button calls onViewClicked, which closes the screen. unbind clears the
 * fields and the listener and may run only once.
 */
package com.valnovik.charging.module.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnovik.charging.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  private View viewBack;

  /**
   * Uses the window's decor view as the root, so ids are looked up across the whole activity
   * window.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing, so act_order_detail must
    // contain iv_back and every text id bound below.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops taps that arrive while an earlier tap is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // These views are bound only as fields and get no listener.
    target.tvOrderDetailMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_money, "field 'tvOrderDetailMoney'", TextView.class);
    target.tvOrderDetailNum = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_num, "field 'tvOrderDetailNum'", TextView.class);
    target.tvOrderDetailDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_deviceId, "field 'tvOrderDetailDeviceId'", TextView.class);
    target.tvOrderDetailDeviceGun = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_deviceGun, "field 'tvOrderDetailDeviceGun'", TextView.class);
    target.tvOrderDetailTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_time_start, "field 'tvOrderDetailTimeStart'", TextView.class);
    target.tvOrderDetailTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_time_end, "field 'tvOrderDetailTimeEnd'", TextView.class);
    target.tvOrderDetailTimeCount = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_time_count, "field 'tvOrderDetailTimeCount'", TextView.class);
    target.tvOrderDetailType = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_type, "field 'tvOrderDetailType'", TextView.class);
    target.tvOrderDetailElec = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_elec, "field 'tvOrderDetailElec'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call to unbind throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so the check above catches any repeated call.
    this.target = null;

    target.ivBack = null;
    target.tvOrderDetailMoney = null;
    target.tvOrderDetailNum = null;
    target.tvOrderDetailDeviceId = null;
    target.tvOrderDetailDeviceGun = null;
    target.tvOrderDetailTimeStart = null;
    target.tvOrderDetailTimeEnd = null;
    target.tvOrderDetailTimeCount = null;
    target.tvOrderDetailType = null;
    target.tvOrderDetailElec = null;

    // Removing the listener drops the anonymous class, which references the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
