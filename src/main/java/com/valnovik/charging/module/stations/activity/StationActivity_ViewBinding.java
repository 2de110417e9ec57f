/*
 * Binds StationActivity's five view fields and its back button to the inflated layout, and undoes
 * the binding in unbind.
 */
package com.valnovik.charging.module.stations.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.valnovik.charging.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StationActivity_ViewBinding implements Unbinder {
  private StationActivity target;

  private View ivBackView;

  public StationActivity_ViewBinding(StationActivity target) {
    // When only the activity is given, the window's decor view is the root searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  public StationActivity_ViewBinding(final StationActivity target, View source) {
    this.target = target;

    View view;
    target.rvStation = Utils.findRequiredViewAsType(source, R.id.rv_station, "field 'rvStation'", RecyclerView.class);
    target.etStationListSearch = Utils.findRequiredViewAsType(source, R.id.et_station_list_search, "field 'etStationListSearch'", EditText.class);
    target.rlStationListSubSearch = Utils.findRequiredViewAsType(source, R.id.rl_station_list_sub_search, "field 'rlStationListSubSearch'", RelativeLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    // The back button has no field; its view is kept only so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener ignores a further click until the current one has been handled, so
    // a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StationActivity target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity holds no views after unbinding.
    target.rvStation = null;
    target.etStationListSearch = null;
    target.rlStationListSubSearch = null;
    target.srl = null;
    target.msv = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
