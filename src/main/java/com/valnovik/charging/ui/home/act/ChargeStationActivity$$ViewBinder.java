/*
 * Binds the three views of the station list screen into the activity's fields and clears them
 * again on unbind. Each lookup fails with the quoted field description if the layout lacks that
 * id, and castView converts the found View to the field's declared type.
 */
package com.valnovik.charging.ui.home.act;

import android.view.View;

import butterknife.ButterKnife;

import com.valnovik.charging.R;

public class ChargeStationActivity$$ViewBinder<T extends ChargeStationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recy_home_stations, "field 'recyHomeStations'");
    target.recyHomeStations = finder.castView(view, R.id.recy_home_stations, "field 'recyHomeStations'");
    view = finder.findRequiredView(source, R.id.et_charge_station, "field 'etChargeStation'");
    target.etChargeStation = finder.castView(view, R.id.et_charge_station, "field 'etChargeStation'");
    view = finder.findRequiredView(source, R.id.tv_charge_station_back, "field 'tvChargeStationBack'");
    target.tvChargeStationBack = finder.castView(view, R.id.tv_charge_station_back, "field 'tvChargeStationBack'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to these views once it is unbound, so any
    // later use of them sees null.
    target.recyHomeStations = null;
    target.etChargeStation = null;
    target.tvChargeStationBack = null;
  }
}
