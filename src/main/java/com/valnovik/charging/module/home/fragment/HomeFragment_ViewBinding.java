/*
 * Connects HomeFragment to its layout: the constructor looks up each required view in source,
 * casts it to the field's type and assigns it to the fragment. It also routes clicks on six views
 * to HomeFragment.onViewClicked. It keeps its own reference to each clickable view so that unbind
 * can detach the listeners. unbind may run only once, after which the fragment's view fields are
 * null again.
 */
package com.valnovik.charging.module.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnovik.charging.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which also marks the binding as cleared.
   */
  private HomeFragment target;

  /**
   * These view references are kept only so unbind can remove each view's click listener.
   */
  private View llHomeTabIndexMapView;

  private View llHomeTabIndexPileChargingView;

  private View llHomeTabIndexChargingOrdersView;

  private View llHomeTabIndexCouponView;

  private View rlFragHomeTabSearchView;

  private View rlHomeTabPileNumView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // removing any of these ids from the layout breaks binding.
    view = Utils.findRequiredView(source, R.id.ll_home_tab_index_map, "field 'llHomeTabIndexMap' and method 'onViewClicked'");
    target.llHomeTabIndexMap = Utils.castView(view, R.id.ll_home_tab_index_map, "field 'llHomeTabIndexMap'", LinearLayout.class);
    llHomeTabIndexMapView = view;
    // A debounced listener drops a quick repeat tap; every clicked view goes to the same
    // onViewClicked switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_tab_index_pile_charging, "field 'llHomeTabIndexPileCharging' and method 'onViewClicked'");
    target.llHomeTabIndexPileCharging = Utils.castView(view, R.id.ll_home_tab_index_pile_charging, "field 'llHomeTabIndexPileCharging'", LinearLayout.class);
    llHomeTabIndexPileChargingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_tab_index_charging_orders, "field 'llHomeTabIndexChargingOrders' and method 'onViewClicked'");
    target.llHomeTabIndexChargingOrders = Utils.castView(view, R.id.ll_home_tab_index_charging_orders, "field 'llHomeTabIndexChargingOrders'", LinearLayout.class);
    llHomeTabIndexChargingOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_tab_index_coupon, "field 'llHomeTabIndexCoupon' and method 'onViewClicked'");
    target.llHomeTabIndexCoupon = Utils.castView(view, R.id.ll_home_tab_index_coupon, "field 'llHomeTabIndexCoupon'", LinearLayout.class);
    llHomeTabIndexCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The pile count text and the news list are only assigned, with no click handler.
    target.tvHomeTabPileNum = Utils.findRequiredViewAsType(source, R.id.tv_home_tab_pile_num, "field 'tvHomeTabPileNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_frag_home_tab_search, "field 'rlFragHomeTabSearch' and method 'onViewClicked'");
    target.rlFragHomeTabSearch = Utils.castView(view, R.id.rl_frag_home_tab_search, "field 'rlFragHomeTabSearch'", RelativeLayout.class);
    rlFragHomeTabSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    // This container gets a click handler but no fragment field, so only this class holds a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.rl_home_tab_pile_num, "method 'onViewClicked'");
    rlHomeTabPileNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy lets the fragment's fields be cleared after this reference is dropped.
    this.target = null;

    target.llHomeTabIndexMap = null;
    target.llHomeTabIndexPileCharging = null;
    target.llHomeTabIndexChargingOrders = null;
    target.llHomeTabIndexCoupon = null;
    target.tvHomeTabPileNum = null;
    target.rlFragHomeTabSearch = null;
    target.rvNews = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the fragment.
    llHomeTabIndexMapView.setOnClickListener(null);
    llHomeTabIndexMapView = null;
    llHomeTabIndexPileChargingView.setOnClickListener(null);
    llHomeTabIndexPileChargingView = null;
    llHomeTabIndexChargingOrdersView.setOnClickListener(null);
    llHomeTabIndexChargingOrdersView = null;
    llHomeTabIndexCouponView.setOnClickListener(null);
    llHomeTabIndexCouponView = null;
    rlFragHomeTabSearchView.setOnClickListener(null);
    rlFragHomeTabSearchView = null;
    rlHomeTabPileNumView.setOnClickListener(null);
    rlHomeTabPileNumView = null;
  }
}
