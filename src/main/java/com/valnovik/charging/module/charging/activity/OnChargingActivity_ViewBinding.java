/*
 * Connects OnChargingActivity's five reading TextViews and its stop button to the activity's
 * fields, and sends stop clicks to onViewClicked. The constructor looks up each view once. unbind
 * clears the same fields and the click listener, and may run only once per binding.
 */
package com.valnovik.charging.module.charging.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnovik.charging.R;

/**
 * Binds the readings of OnChargingActivity and routes the stop button to onViewClicked.
 */
public class OnChargingActivity_ViewBinding implements Unbinder {
  private OnChargingActivity target;

  private View viewStop;

  @UiThread
  public OnChargingActivity_ViewBinding(OnChargingActivity target) {
    // With no source given, lookups search the whole window from its decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnChargingActivity_ViewBinding(final OnChargingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing or the view is not a TextView;
    // the quoted text names the field in that message.
    target.tvOnChargingA = Utils.findRequiredViewAsType(source, R.id.tv_on_charging_a, "field 'tvOnChargingA'", TextView.class);
    target.tvOnChargingV = Utils.findRequiredViewAsType(source, R.id.tv_on_charging_v, "field 'tvOnChargingV'", TextView.class);
    target.tvOnChargingPower = Utils.findRequiredViewAsType(source, R.id.tv_on_charging_power, "field 'tvOnChargingPower'", TextView.class);
    target.tvOnChargingTime = Utils.findRequiredViewAsType(source, R.id.tv_on_charging_time, "field 'tvOnChargingTime'", TextView.class);
    target.tvOnChargingMoney = Utils.findRequiredViewAsType(source, R.id.tv_on_charging_money, "field 'tvOnChargingMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_on_charging_stop, "field 'tvOnChargingStop' and method 'onViewClicked'");
    target.tvOnChargingStop = Utils.castView(view, R.id.tv_on_charging_stop, "field 'tvOnChargingStop'", TextView.class);
    // The stop view is kept separately so that unbind can still remove its listener after the
    // field is cleared.
    viewStop = view;
    // Debouncing drops repeat clicks until the main thread resets it, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnChargingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOnChargingA = null;
    target.tvOnChargingV = null;
    target.tvOnChargingPower = null;
    target.tvOnChargingTime = null;
    target.tvOnChargingMoney = null;
    target.tvOnChargingStop = null;

    viewStop.setOnClickListener(null);
    viewStop = null;
  }
}
