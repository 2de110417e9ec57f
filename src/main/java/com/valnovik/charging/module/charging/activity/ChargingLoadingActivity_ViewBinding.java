/*
 * Connects ChargingLoadingActivity's GIF view and background layout to their ids. The constructors
 * look each view up under a source view and store it in the activity's fields, and unbind sets
 * those fields back to null.
 */
package com.valnovik.charging.module.charging.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnovik.charging.R;

import pl.droidsonroids.gif.GifImageView;

public class ChargingLoadingActivity_ViewBinding implements Unbinder {
  private ChargingLoadingActivity target;

  @UiThread
  public ChargingLoadingActivity_ViewBinding(ChargingLoadingActivity target) {
    // The one-argument form searches the window's decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargingLoadingActivity_ViewBinding(ChargingLoadingActivity target, View source) {
    this.target = target;

    target.gifChargingLoading = Utils.findRequiredViewAsType(source, R.id.gif_charging_loading, "field 'gifChargingLoading'", GifImageView.class);
    target.rlChargingLoadingBg = Utils.findRequiredViewAsType(source, R.id.rl_charging_loading_bg, "field 'rlChargingLoadingBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChargingLoadingActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifChargingLoading = null;
    target.rlChargingLoadingBg = null;
  }
}
