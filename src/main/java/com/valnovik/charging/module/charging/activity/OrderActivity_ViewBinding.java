/*
 * Connects OrderActivity's back icon and nine order TextViews to the activity's fields. Clicks on
 * the back icon go to onViewClicked, which finishes the screen. Lookups happen once in the
 * constructor and throw if a view is missing. unbind nulls the same ten fields and the listener,
 * and throws if it is called a second time.
 */
package com.valnovik.charging.module.charging.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnovik.charging.R;

/**
 * Binds OrderActivity's views and routes the back icon to onViewClicked.
 */
public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  private View viewBack;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // The one-argument form binds against the window's decor view, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is found untyped first because the same view serves both the ivBack field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Held so that unbind can still detach the listener once ivBack is nulled.
    viewBack = view;
    // The anonymous listener captures target, which is why unbind removes it so the activity can
    // be released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each typed lookup throws IllegalStateException when the id is absent from the layout or the
    // view is not a TextView.
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderStation = Utils.findRequiredViewAsType(source, R.id.tv_order_station, "field 'tvOrderStation'", TextView.class);
    target.tvOrderDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_order_device_id, "field 'tvOrderDeviceId'", TextView.class);
    target.tvOrderDeviceGun = Utils.findRequiredViewAsType(source, R.id.tv_order_device_gun, "field 'tvOrderDeviceGun'", TextView.class);
    target.tvOrderTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_order_time_start, "field 'tvOrderTimeStart'", TextView.class);
    target.tvOrderTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_order_time_end, "field 'tvOrderTimeEnd'", TextView.class);
    target.tvOrderTimeCount = Utils.findRequiredViewAsType(source, R.id.tv_order_time_count, "field 'tvOrderTimeCount'", TextView.class);
    target.tvOrderElec = Utils.findRequiredViewAsType(source, R.id.tv_order_elec, "field 'tvOrderElec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails the check above.
    this.target = null;

    target.ivBack = null;
    target.tvOrderMoney = null;
    target.tvOrderNum = null;
    target.tvOrderStation = null;
    target.tvOrderDeviceId = null;
    target.tvOrderDeviceGun = null;
    target.tvOrderTimeStart = null;
    target.tvOrderTimeEnd = null;
    target.tvOrderTimeCount = null;
    target.tvOrderElec = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
