/*
 * Connects MineFragment's fields and click handling to its inflated layout. The constructor looks
 * up each required view by id, stores it in the fragment and attaches a debounced listener that
 * passes the click to onViewClicked. unbind reverses all of this and may run only once.
 */
package com.valnovik.charging.module.order.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnovik.charging.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the fragment fields
   * are cleared.
   */
  private View rlMineUserBalanceView;

  private View rlMineUserLogoutView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.tvMineUserBalanceShow = Utils.findRequiredViewAsType(source, R.id.tv_mine_user_balance_show, "field 'tvMineUserBalanceShow'", TextView.class);
    // Butter Knife's findRequiredView throws if the id is absent from the layout; the quoted text
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rl_mine_user_balance, "field 'rlMineUserBalance' and method 'onViewClicked'");
    target.rlMineUserBalance = Utils.castView(view, R.id.rl_mine_user_balance, "field 'rlMineUserBalance'", RelativeLayout.class);
    rlMineUserBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logout row forwards to the same onViewClicked, which decides what to do by view id.
    view = Utils.findRequiredView(source, R.id.rl_mine_user_logout, "field 'rlMineUserLogout' and method 'onViewClicked'");
    target.rlMineUserLogout = Utils.castView(view, R.id.rl_mine_user_logout, "field 'rlMineUserLogout'", RelativeLayout.class);
    rlMineUserLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMineUserBalanceShow = null;
    target.rlMineUserBalance = null;
    target.rlMineUserLogout = null;

    rlMineUserBalanceView.setOnClickListener(null);
    rlMineUserBalanceView = null;
    rlMineUserLogoutView.setOnClickListener(null);
    rlMineUserLogoutView = null;
  }
}
