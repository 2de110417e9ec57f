/*
 * Fills ChargeFinishActivity's seven view fields from its layout and routes the OK button's clicks
 * to onViewClicked. unbind nulls the same seven fields. Each lookup uses the field's resource id.
 * Its description string is what appears in the error if the view is absent or has the wrong type.
 */
package com.valnovik.charging.ui.charging.act;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valnovik.charging.R;

public class ChargeFinishActivity$$ViewBinder<T extends ChargeFinishActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the layout, rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.tv_charge_finish_owingsite, "field 'tvChargeFinishOwingsite'");
    target.tvChargeFinishOwingsite = finder.castView(view, R.id.tv_charge_finish_owingsite, "field 'tvChargeFinishOwingsite'");
    view = finder.findRequiredView(source, R.id.tv_charge_finish_terminal, "field 'tvChargeFinishTerminal'");
    target.tvChargeFinishTerminal = finder.castView(view, R.id.tv_charge_finish_terminal, "field 'tvChargeFinishTerminal'");
    view = finder.findRequiredView(source, R.id.tv_charge_finish_area, "field 'tvChargeFinishArea'");
    target.tvChargeFinishArea = finder.castView(view, R.id.tv_charge_finish_area, "field 'tvChargeFinishArea'");
    view = finder.findRequiredView(source, R.id.tv_charge_finish_time, "field 'tvChargeFinishTime'");
    target.tvChargeFinishTime = finder.castView(view, R.id.tv_charge_finish_time, "field 'tvChargeFinishTime'");
    view = finder.findRequiredView(source, R.id.tv_charge_finish_power, "field 'tvChargeFinishPower'");
    target.tvChargeFinishPower = finder.castView(view, R.id.tv_charge_finish_power, "field 'tvChargeFinishPower'");
    view = finder.findRequiredView(source, R.id.tv_charge_finish_money, "field 'tvChargeFinishMoney'");
    target.tvChargeFinishMoney = finder.castView(view, R.id.tv_charge_finish_money, "field 'tvChargeFinishMoney'");
    // The same lookup serves both the field and the click listener, so the OK button is found
    // once.
    view = finder.findRequiredView(source, R.id.bt_charge_finish_ok, "field 'btChargeFinishOk' and method 'onViewClicked'");
    target.btChargeFinishOk = finder.castView(view, R.id.bt_charge_finish_ok, "field 'btChargeFinishOk'");
    // The listener holds the target activity, so the activity stays reachable while the view
    // keeps the listener.
    view.setOnClickListener(new OkClickListener(target));
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is cleared here. A field added to bind needs a matching line in
    // this method.
    target.tvChargeFinishOwingsite = null;
    target.tvChargeFinishTerminal = null;
    target.tvChargeFinishArea = null;
    target.tvChargeFinishTime = null;
    target.tvChargeFinishPower = null;
    target.tvChargeFinishMoney = null;
    target.btChargeFinishOk = null;
  }

  /**
   * OK button: sends the click to onViewClicked.
   */
  static class OkClickListener extends butterknife.internal.DebouncingOnClickListener {
    /**
     * Holds the activity strongly for as long as the button keeps this listener.
     */
    private final ChargeFinishActivity target;

    OkClickListener(ChargeFinishActivity target) {
      this.target = target;
    }

    /**
     * DebouncingOnClickListener calls doClick and suppresses rapid repeat clicks, so onViewClicked
     * is not triggered twice by a double tap.
     */
    @Override public void doClick(View p0) {
      target.onViewClicked();
    }
  }
}
