/*
 * Wires the charging screen's views into the activity. bind looks up the four text views and the
 * stop button in the given source and casts each one into its field on the target. It routes
 * stop-button clicks to the target's onViewClicked through a debouncing listener. unbind sets the
 * same five fields back to null.
 */
package com.valnovik.charging.ui.charging.act;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnovik.charging.R;

public class OnChargingActivity$$ViewBinder<T extends com.valnovik.charging.ui.charging.act.OnChargingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source, so
    // each of these ids must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.tv_oncharging_time, "field 'tvOnchargingTime'");
    target.tvOnchargingTime = finder.castView(view, R.id.tv_oncharging_time, "field 'tvOnchargingTime'");
    view = finder.findRequiredView(source, R.id.tv_oncharging_power, "field 'tvOnchargingPower'");
    target.tvOnchargingPower = finder.castView(view, R.id.tv_oncharging_power, "field 'tvOnchargingPower'");
    view = finder.findRequiredView(source, R.id.tv_oncharging_money, "field 'tvOnchargingMoney'");
    target.tvOnchargingMoney = finder.castView(view, R.id.tv_oncharging_money, "field 'tvOnchargingMoney'");
    view = finder.findRequiredView(source, R.id.ib_oncharging_stop, "field 'ibOnchargingStop' and method 'onViewClicked'");
    target.ibOnchargingStop = finder.castView(view, R.id.ib_oncharging_stop, "field 'ibOnchargingStop'");
    // The listener goes on the same view that was just cast into ibOnchargingStop, and
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps sends a single stop
    // request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_oncharging_end_code, "field 'tvOnchargingEndCode'");
    target.tvOnchargingEndCode = finder.castView(view, R.id.tv_oncharging_end_code, "field 'tvOnchargingEndCode'");
  }

  /**
   * Only the field references are cleared here; the click listener set in bind stays attached to
   * the view.
   */
  @Override
  public void unbind(T target) {
    target.tvOnchargingTime = null;
    target.tvOnchargingPower = null;
    target.tvOnchargingMoney = null;
    target.ibOnchargingStop = null;
    target.tvOnchargingEndCode = null;
  }
}
