/*
 * Connects MineFragment's view fields to views in a given root and attaches debounced click
 * listeners to four rows. Every listener calls the fragment's onViewClicked with the tapped view,
 * and the fragment then switches on that view's id. unbind undoes both steps and may be called
 * only once.
 */
package com.valnovik.charging.module.mine.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnovik.charging.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View viewUserBalance;

  private View viewStationLove;

  private View viewUserLogout;

  private View viewUserPolicy;

  /**
   * findRequiredView fails with an error that quotes the description string when an id is absent
   * from source, so the layout must contain all five ids used here.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.tvMineUserBalanceShow = Utils.findRequiredViewAsType(source, R.id.tv_mine_user_balance_show, "field 'tvMineUserBalanceShow'", TextView.class);
    // The balance row is kept both as a field and as a click source, which is why the description
    // names both.
    view = Utils.findRequiredView(source, R.id.rl_mine_user_balance, "field 'rlMineUserBalance' and method 'onViewClicked'");
    target.rlMineUserBalance = Utils.castView(view, R.id.rl_mine_user_balance, "field 'rlMineUserBalance'", RelativeLayout.class);
    viewUserBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_user_logout, "field 'rlMineUserLogout' and method 'onViewClicked'");
    target.rlMineUserLogout = Utils.castView(view, R.id.rl_mine_user_logout, "field 'rlMineUserLogout'", RelativeLayout.class);
    viewUserLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The policy and favourite-station rows only get a click listener; the fragment keeps no field
    // for them.
    view = Utils.findRequiredView(source, R.id.rl_mine_user_policy, "method 'onViewClicked'");
    viewUserPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_station_love, "method 'onViewClicked'");
    viewStationLove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call to unbind is rejected instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so the check above catches any repeated call.
    this.target = null;

    target.tvMineUserBalanceShow = null;
    target.rlMineUserBalance = null;
    target.rlMineUserLogout = null;

    // Detaching each listener drops the anonymous listener object, which holds a reference to the
    // fragment.
    viewUserBalance.setOnClickListener(null);
    viewUserBalance = null;
    viewUserLogout.setOnClickListener(null);
    viewUserLogout = null;
    viewUserPolicy.setOnClickListener(null);
    viewUserPolicy = null;
    viewStationLove.setOnClickListener(null);
    viewStationLove = null;
  }
}
