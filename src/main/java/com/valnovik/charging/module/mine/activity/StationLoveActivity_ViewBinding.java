/*
 * Assigns StationLoveActivity's rvStation, srl and msv from a view tree by id and clears them on
 * unbind. The one-argument constructor searches the window's decor view. findRequiredViewAsType
 * fails with an error naming the field when a view is missing or is of another type.
 */
package com.valnovik.charging.module.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.valnovik.charging.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StationLoveActivity_ViewBinding implements Unbinder {
    private StationLoveActivity target;

    public StationLoveActivity_ViewBinding(StationLoveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StationLoveActivity_ViewBinding(StationLoveActivity target, View source) {
        this.target = target;

        target.rvStation = Utils.findRequiredViewAsType(source, R.id.rv_station, "field 'rvStation'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    }

    @Override
    public void unbind() {
        StationLoveActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind fails the check above with
        // IllegalStateException instead of running again.
        this.target = null;

        target.rvStation = null;
        target.srl = null;
        target.msv = null;
    }
}
