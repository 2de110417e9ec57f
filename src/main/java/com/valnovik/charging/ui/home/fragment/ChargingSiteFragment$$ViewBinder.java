/*
 * Wires the fragment's recycler field to its view by id on bind, failing if that view is missing,
 * and clears it on unbind so the fragment drops the reference.
 */
package com.valnovik.charging.ui.home.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valnovik.charging.R;

public class ChargingSiteFragment$$ViewBinder<T extends ChargingSiteFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view = finder.findRequiredView(source, R.id.recy_charging_site, "field 'recyChargingSite'");
        target.recyChargingSite = finder.castView(view, R.id.recy_charging_site, "field 'recyChargingSite'");
    }

    @Override
    public void unbind(T target) {
        target.recyChargingSite = null;
    }
}
