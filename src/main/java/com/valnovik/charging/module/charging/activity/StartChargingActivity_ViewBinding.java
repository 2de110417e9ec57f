/*
 * Connects StartChargingActivity's layout to its fields and clicks. The constructor finds each
 * required view by id, casts it to the field's type and stores it in the activity. The back icon
 * and the start button get debouncing click listeners that forward the clicked view to
 * onViewClicked. unbind reverses all of this and can run only once per binding.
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
 * Binds StartChargingActivity's views; the back icon and the start button go to onViewClicked.
 */
public class StartChargingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private StartChargingActivity target;

  /**
   * Kept so unbind can remove the listeners even after the activity's fields are cleared.
   */
  private View viewBack;
  private View viewOk;

  @UiThread
  public StartChargingActivity_ViewBinding(StartChargingActivity target) {
    // Searches the whole window, from the decor view down.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartChargingActivity_ViewBinding(final StartChargingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the field and
    // method, and it ends up in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    // The debouncing listener ignores clicks that come in too quickly after one already handled,
    // so a fast double tap on start sends one command, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // These text views get no listener, so they are only looked up, cast and stored.
    target.tvStartChargingStation = Utils.findRequiredViewAsType(source, R.id.tv_start_charging_station, "field 'tvStartChargingStation'", TextView.class);
    target.tvStartChargingDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_start_charging_device_id, "field 'tvStartChargingDeviceId'", TextView.class);
    target.tvStartChargingDeviceGun = Utils.findRequiredViewAsType(source, R.id.tv_start_charging_device_gun, "field 'tvStartChargingDeviceGun'", TextView.class);
    target.tvStartChargingType = Utils.findRequiredViewAsType(source, R.id.tv_start_charging_type, "field 'tvStartChargingType'", TextView.class);
    target.tvStartChargingPower = Utils.findRequiredViewAsType(source, R.id.tv_start_charging_power, "field 'tvStartChargingPower'", TextView.class);
    target.tvStartChargingElePrice = Utils.findRequiredViewAsType(source, R.id.tv_start_charging_ele_price, "field 'tvStartChargingElePrice'", TextView.class);
    target.tvStartChargingServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_start_charging_service_price, "field 'tvStartChargingServicePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_charging_ok, "field 'tvStartChargingOk' and method 'onViewClicked'");
    target.tvStartChargingOk = Utils.castView(view, R.id.tv_start_charging_ok, "field 'tvStartChargingOk'", TextView.class);
    viewOk = view;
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
    StartChargingActivity target = this.target;
    // A second call throws IllegalStateException rather than clearing fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity release its views once the bindings are gone.
    target.ivBack = null;
    target.tvStartChargingStation = null;
    target.tvStartChargingDeviceId = null;
    target.tvStartChargingDeviceGun = null;
    target.tvStartChargingType = null;
    target.tvStartChargingPower = null;
    target.tvStartChargingElePrice = null;
    target.tvStartChargingServicePrice = null;
    target.tvStartChargingOk = null;

    // Removing the listeners stops them calling into a target that has been unbound.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
