/*
 * Binds the back button, tab bar and pager of the site detail screen into the activity's fields
 * and sends back-button clicks to onViewClicked. Each lookup fails with the quoted description if
 * the layout lacks that id. Unbind only nulls the three fields and leaves the click listener on
 * the back view.
 */
package com.valnovik.charging.ui.home.act;

import android.view.View;

import butterknife.ButterKnife;

import com.valnovik.charging.R;

public class ChargingSiteActivity$$ViewBinder<T extends ChargingSiteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The listener keeps the target activity, so a click calls its onViewClicked, which finishes
    // the screen.
    view.setOnClickListener(new DetailBackClickListener(target));
    view = finder.findRequiredView(source, R.id.tl_charge_detail, "field 'tlChargeDetail'");
    target.tlChargeDetail = finder.castView(view, R.id.tl_charge_detail, "field 'tlChargeDetail'");
    view = finder.findRequiredView(source, R.id.vp_charge_detail, "field 'vpChargeDetail'");
    target.vpChargeDetail = finder.castView(view, R.id.vp_charge_detail, "field 'vpChargeDetail'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tlChargeDetail = null;
    target.vpChargeDetail = null;
  }

  /**
   * Back button: sends the click to onViewClicked.
   */
  static class DetailBackClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final ChargingSiteActivity target;

    DetailBackClickListener(ChargingSiteActivity target) {
      this.target = target;
    }

    /**
     * Because the class extends ButterKnife's debouncing listener, rapid repeated taps are
     * filtered out before doClick is reached.
     */
    @Override public void doClick(View p0) {
      target.onViewClicked();
    }
  }
}
