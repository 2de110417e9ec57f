/*
 * Connects ChargingActivity's fields to the views of its layout and sends their clicks back to it,
 * using ButterKnife's ViewBinder contract. bind looks up each view by id through the Finder, casts
 * it to the field's declared type and stores it on the target. Eight clickable views also get a
 * listener: the back button, the four-gun rows, the two-gun rows and the start button. Every
 * listener is a ViewClickListener subclass that holds the activity and calls its onViewClicked,
 * where the view id decides the action. unbind nulls the same fields, so the activity no longer
 * holds the views.
 */
package com.valnovik.charging.ui.charging.act;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valnovik.charging.R;

/**
 * Typed on T, so one binder serves ChargingActivity and any subclass. The target's fields are
 * written directly, which is why they must stay visible within this package.
 */
public class ChargingActivity$$ViewBinder<T extends ChargingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each id in source through the Finder, which hides whether source is an activity, a
   * view or a dialog. findRequiredView fails when an id is absent and puts the description string
   * into the error, so every id listed here must exist in the layout that source holds.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Reused for the views that need both a field and a click listener, so the listener goes on
    // the same instance that was stored.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView casts to the declared field type, here ImageButton. If the layout declares another
    // widget under iv_back, binding stops here with the given description.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new BackClickListener(target));
    target.tvStartChargeTerminal = finder.castView(finder.findRequiredView(source, R.id.tv_start_charge_terminal, "field 'tvStartChargeTerminal'"), R.id.tv_start_charge_terminal, "field 'tvStartChargeTerminal'");
    target.tvStartChargeTime = finder.castView(finder.findRequiredView(source, R.id.tv_start_charge_time, "field 'tvStartChargeTime'"), R.id.tv_start_charge_time, "field 'tvStartChargeTime'");
    target.tvStartChargePrice = finder.castView(finder.findRequiredView(source, R.id.tv_start_charge_price, "field 'tvStartChargePrice'"), R.id.tv_start_charge_price, "field 'tvStartChargePrice'");
    target.tvStartChargeIndex = finder.castView(finder.findRequiredView(source, R.id.tv_start_charge_index, "field 'tvStartChargeIndex'"), R.id.tv_start_charge_index, "field 'tvStartChargeIndex'");
    target.tvStartChargeOfWho = finder.castView(finder.findRequiredView(source, R.id.tv_start_charge_of_who, "field 'tvStartChargeOfWho'"), R.id.tv_start_charge_of_who, "field 'tvStartChargeOfWho'");
    target.tvStartChargeType = finder.castView(finder.findRequiredView(source, R.id.tv_start_charge_type, "field 'tvStartChargeType'"), R.id.tv_start_charge_type, "field 'tvStartChargeType'");
    target.tvStartChargeVoltage = finder.castView(finder.findRequiredView(source, R.id.tv_start_charge_voltage, "field 'tvStartChargeVoltage'"), R.id.tv_start_charge_voltage, "field 'tvStartChargeVoltage'");
    target.tvStartChargeElectrity = finder.castView(finder.findRequiredView(source, R.id.tv_start_charge_electrity, "field 'tvStartChargeElectrity'"), R.id.tv_start_charge_electrity, "field 'tvStartChargeElectrity'");
    target.tvStartChargeA = finder.castView(finder.findRequiredView(source, R.id.tv_start_charge_a, "field 'tvStartChargeA'"), R.id.tv_start_charge_a, "field 'tvStartChargeA'");
    // Gun rows A to D all get listeners here. Whether a click on them has any effect is decided
    // later in onViewClicked by isClickable.
    view = finder.findRequiredView(source, R.id.rl_start_charge_a, "field 'rlStartChargeA' and method 'onViewClicked'");
    target.rlStartChargeA = finder.castView(view, R.id.rl_start_charge_a, "field 'rlStartChargeA'");
    view.setOnClickListener(new GunAClickListener(target));
    target.tvStartChargeB = finder.castView(finder.findRequiredView(source, R.id.tv_start_charge_b, "field 'tvStartChargeB'"), R.id.tv_start_charge_b, "field 'tvStartChargeB'");
    view = finder.findRequiredView(source, R.id.rl_start_charge_b, "field 'rlStartChargeB' and method 'onViewClicked'");
    target.rlStartChargeB = finder.castView(view, R.id.rl_start_charge_b, "field 'rlStartChargeB'");
    view.setOnClickListener(new GunBClickListener(target));
    target.tvStartChargeC = finder.castView(finder.findRequiredView(source, R.id.tv_start_charge_c, "field 'tvStartChargeC'"), R.id.tv_start_charge_c, "field 'tvStartChargeC'");
    view = finder.findRequiredView(source, R.id.rl_start_charge_c, "field 'rlStartChargeC' and method 'onViewClicked'");
    target.rlStartChargeC = finder.castView(view, R.id.rl_start_charge_c, "field 'rlStartChargeC'");
    view.setOnClickListener(new GunCClickListener(target));
    target.tvStartChargeD = finder.castView(finder.findRequiredView(source, R.id.tv_start_charge_d, "field 'tvStartChargeD'"), R.id.tv_start_charge_d, "field 'tvStartChargeD'");
    view = finder.findRequiredView(source, R.id.rl_start_charge_d, "field 'rlStartChargeD' and method 'onViewClicked'");
    target.rlStartChargeD = finder.castView(view, R.id.rl_start_charge_d, "field 'rlStartChargeD'");
    view.setOnClickListener(new GunDClickListener(target));
    // Plain View fields need no cast, so the looked-up view is stored as it is.
    target.viewStartCharge1 = finder.findRequiredView(source, R.id.view_startcharge1, "field 'viewStartCharge1'");
    target.viewStartCharge2 = finder.findRequiredView(source, R.id.view_startcharge2, "field 'viewStartCharge2'");
    target.tvStartChargeLeftMoney = finder.castView(finder.findRequiredView(source, R.id.tv_start_charge_leftmoney, "field 'tvStartChargeLeftMoney'"), R.id.tv_start_charge_leftmoney, "field 'tvStartChargeLeftMoney'");
    target.llStartChargeGuntype1 = finder.castView(finder.findRequiredView(source, R.id.ll_startcharge_guntype1, "field 'llStartChargeGuntype1'"), R.id.ll_startcharge_guntype1, "field 'llStartChargeGuntype1'");
    target.llStartChargeGuntype2 = finder.castView(finder.findRequiredView(source, R.id.ll_startcharge_guntype2, "field 'llStartChargeGuntype2'"), R.id.ll_startcharge_guntype2, "field 'llStartChargeGuntype2'");
    // A2 and B2 belong to the two-gun group. Like A to D, they share the single onViewClicked
    // handler.
    view = finder.findRequiredView(source, R.id.rl_start_charge_a2, "field 'rlStartChargeA2' and method 'onViewClicked'");
    target.rlStartChargeA2 = finder.castView(view, R.id.rl_start_charge_a2, "field 'rlStartChargeA2'");
    view.setOnClickListener(new GunA2ClickListener(target));
    view = finder.findRequiredView(source, R.id.rl_start_charge_b2, "field 'rlStartChargeB2' and method 'onViewClicked'");
    target.rlStartChargeB2 = finder.castView(view, R.id.rl_start_charge_b2, "field 'rlStartChargeB2'");
    view.setOnClickListener(new GunB2ClickListener(target));
    target.tvStartChargeA2 = finder.castView(finder.findRequiredView(source, R.id.tv_start_charge_a2, "field 'tvStartChargeA2'"), R.id.tv_start_charge_a2, "field 'tvStartChargeA2'");
    target.tvStartChargeB2 = finder.castView(finder.findRequiredView(source, R.id.tv_start_charge_b2, "field 'tvStartChargeB2'"), R.id.tv_start_charge_b2, "field 'tvStartChargeB2'");
    // The three wave images are bound without listeners; the activity only recolours them.
    target.iv11 = finder.castView(finder.findRequiredView(source, R.id.iv11, "field 'iv11'"), R.id.iv11, "field 'iv11'");
    target.iv22 = finder.castView(finder.findRequiredView(source, R.id.iv22, "field 'iv22'"), R.id.iv22, "field 'iv22'");
    target.iv33 = finder.castView(finder.findRequiredView(source, R.id.iv33, "field 'iv33'"), R.id.iv33, "field 'iv33'");
    // The start button has only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_start_charge, "method 'onViewClicked'");
    view.setOnClickListener(new StartChargeClickListener(target));
  }

  /**
   * Sets to null each of the 29 fields that bind filled, so the activity drops its references to
   * the views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvStartChargeTerminal = null;
    target.tvStartChargeTime = null;
    target.tvStartChargePrice = null;
    target.tvStartChargeIndex = null;
    target.tvStartChargeOfWho = null;
    target.tvStartChargeType = null;
    target.tvStartChargeVoltage = null;
    target.tvStartChargeElectrity = null;
    target.tvStartChargeA = null;
    target.rlStartChargeA = null;
    target.tvStartChargeB = null;
    target.rlStartChargeB = null;
    target.tvStartChargeC = null;
    target.rlStartChargeC = null;
    target.tvStartChargeD = null;
    target.rlStartChargeD = null;
    target.viewStartCharge1 = null;
    target.viewStartCharge2 = null;
    target.tvStartChargeLeftMoney = null;
    target.llStartChargeGuntype1 = null;
    target.llStartChargeGuntype2 = null;
    target.rlStartChargeA2 = null;
    target.rlStartChargeB2 = null;
    target.tvStartChargeA2 = null;
    target.tvStartChargeB2 = null;
    target.iv11 = null;
    target.iv22 = null;
    target.iv33 = null;
  }

  /**
   * Sends a bound view's click to the target's onViewClicked.
   */
  static class ViewClickListener extends butterknife.internal.DebouncingOnClickListener {
    /**
     * Kept for as long as a view keeps this listener, so each listener keeps the activity
     * reachable.
     */
    private final ChargingActivity target;

    ViewClickListener(ChargingActivity target) {
      this.target = target;
    }

    /**
     * Receives the clicks that DebouncingOnClickListener lets through after its debounce. The
     * clicked view is passed on, so onViewClicked can switch on its id.
     */
    @Override public void doClick(View p0) {
      target.onViewClicked(p0);
    }
  }

  /**
   * Back button: sends the click to onViewClicked.
   */
  static class BackClickListener extends ViewClickListener {
    /**
     * Adds nothing to ViewClickListener. The gun and button subclasses differ only by name, and
     * onViewClicked tells their clicks apart by view id alone.
     */
    BackClickListener(ChargingActivity target) {
      super(target);
    }
  }

  /**
   * Gun A row: sends the click to onViewClicked.
   */
  static class GunAClickListener extends ViewClickListener {
    /**
     * A click here takes effect only if rlStartChargeA is clickable when onViewClicked checks it.
     */
    GunAClickListener(ChargingActivity target) {
      super(target);
    }
  }

  /**
   * Gun B row: sends the click to onViewClicked.
   */
  static class GunBClickListener extends ViewClickListener {
    GunBClickListener(ChargingActivity target) {
      super(target);
    }
  }

  /**
   * Gun C row: sends the click to onViewClicked.
   */
  static class GunCClickListener extends ViewClickListener {
    GunCClickListener(ChargingActivity target) {
      super(target);
    }
  }

  /**
   * Gun D row: sends the click to onViewClicked.
   */
  static class GunDClickListener extends ViewClickListener {
    GunDClickListener(ChargingActivity target) {
      super(target);
    }
  }

  /**
   * Gun A row of the two-gun group: sends the click to onViewClicked.
   */
  static class GunA2ClickListener extends ViewClickListener {
    GunA2ClickListener(ChargingActivity target) {
      super(target);
    }
  }

  /**
   * Gun B row of the two-gun group: sends the click to onViewClicked.
   */
  static class GunB2ClickListener extends ViewClickListener {
    GunB2ClickListener(ChargingActivity target) {
      super(target);
    }
  }

  /**
   * Start button: sends the click to onViewClicked.
   */
  static class StartChargeClickListener extends ViewClickListener {
    /**
     * onViewClicked starts charging for this click only while the activity's canCharge flag is
     * true.
     */
    StartChargeClickListener(ChargingActivity target) {
      super(target);
    }
  }
}
