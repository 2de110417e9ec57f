/*
 * Connects the station fragment's eleven view fields to their views and routes clicks on four of
 * them to the fragment's onViewClicked. bind looks up each view by id as required, so a layout
 * lacking any of them fails there, then casts the view to the field's type and assigns it. The
 * collect icon, phone icon, navigation text and navigation icon also get a listener. Each listener
 * is a thin subclass of one shared base that holds the fragment and passes the clicked view on, so
 * the fragment tells the four apart by view id. unbind nulls every field.
 */
package com.valnovik.charging.ui.home.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valnovik.charging.R;

public class ChargingStationFragment$$ViewBinder<T extends ChargingStationFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each listener is attached to the view found
        // just before it.
        View view;
        view = finder.findRequiredView(source, R.id.tv_charging_station_name, "field 'tvChargingStationName'");
        target.tvChargingStationName = finder.castView(view, R.id.tv_charging_station_name, "field 'tvChargingStationName'");
        view = finder.findRequiredView(source, R.id.tv_station_address, "field 'tvStationAddress'");
        target.tvStationAddress = finder.castView(view, R.id.tv_station_address, "field 'tvStationAddress'");
        view = finder.findRequiredView(source, R.id.tv_station_distance, "field 'tvStationDistance'");
        target.tvStationDistance = finder.castView(view, R.id.tv_station_distance, "field 'tvStationDistance'");
        view = finder.findRequiredView(source, R.id.tv_station_all, "field 'tvStationAll'");
        target.tvStationAll = finder.castView(view, R.id.tv_station_all, "field 'tvStationAll'");
        view = finder.findRequiredView(source, R.id.tv_station_not_use, "field 'tvStationNotUse'");
        target.tvStationNotUse = finder.castView(view, R.id.tv_station_not_use, "field 'tvStationNotUse'");
        view = finder.findRequiredView(source, R.id.tv_station_collect, "field 'tvStationCollect'");
        target.tvStationCollect = finder.castView(view, R.id.tv_station_collect, "field 'tvStationCollect'");
        // The description names the click method as well as the field, so the error for a missing
        // view mentions both.
        view = finder.findRequiredView(source, R.id.iv_station_collect, "field 'ivStationCollect' and method 'onViewClicked'");
        target.ivStationCollect = finder.castView(view, R.id.iv_station_collect, "field 'ivStationCollect'");
        view.setOnClickListener(new CollectClickListener(target));
        view = finder.findRequiredView(source, R.id.tv_station_phone, "field 'tvStationPhone'");
        target.tvStationPhone = finder.castView(view, R.id.tv_station_phone, "field 'tvStationPhone'");
        view = finder.findRequiredView(source, R.id.iv_station_phone, "field 'ivStationPhone' and method 'onViewClicked'");
        target.ivStationPhone = finder.castView(view, R.id.iv_station_phone, "field 'ivStationPhone'");
        view.setOnClickListener(new PhoneClickListener(target));
        view = finder.findRequiredView(source, R.id.tv_station_navi, "field 'tvStationNavi' and method 'onViewClicked'");
        target.tvStationNavi = finder.castView(view, R.id.tv_station_navi, "field 'tvStationNavi'");
        view.setOnClickListener(new NaviTextClickListener(target));
        view = finder.findRequiredView(source, R.id.iv_station_navi, "field 'ivStationNavi' and method 'onViewClicked'");
        target.ivStationNavi = finder.castView(view, R.id.iv_station_navi, "field 'ivStationNavi'");
        view.setOnClickListener(new NaviIconClickListener(target));
    }

    /**
     * Clears all eleven fields set in bind.
     */
    @Override
    public void unbind(T target) {
        target.tvChargingStationName = null;
        target.tvStationAddress = null;
        target.tvStationDistance = null;
        target.tvStationAll = null;
        target.tvStationNotUse = null;
        target.tvStationCollect = null;
        target.ivStationCollect = null;
        target.tvStationPhone = null;
        target.ivStationPhone = null;
        target.tvStationNavi = null;
        target.ivStationNavi = null;
    }

    /**
     * Sends a bound view's click to the target's onViewClicked.
     */
    static class ViewClickListener extends butterknife.internal.DebouncingOnClickListener {
        /**
         * Held so doClick can forward to the fragment.
         */
        private final ChargingStationFragment target;

        ViewClickListener(ChargingStationFragment target) {
            this.target = target;
        }

        /**
         * Runs only for clicks the debouncing base lets through. A second click that comes before
         * the base re-enables itself on the next main-loop pass is dropped, even when it is on
         * another of these views.
         */
        @Override public void doClick(View p0) {
            target.onViewClicked(p0);
        }
    }

    /**
     * Collect icon: sends the click to onViewClicked.
     */
    static class CollectClickListener extends ViewClickListener {
        CollectClickListener(ChargingStationFragment target) {
            super(target);
        }
    }

    /**
     * Phone icon: sends the click to onViewClicked.
     */
    static class PhoneClickListener extends ViewClickListener {
        PhoneClickListener(ChargingStationFragment target) {
            super(target);
        }
    }

    /**
     * Navigation text: sends the click to onViewClicked.
     */
    static class NaviTextClickListener extends ViewClickListener {
        NaviTextClickListener(ChargingStationFragment target) {
            super(target);
        }
    }

    /**
     * Navigation icon: sends the click to onViewClicked.
     */
    static class NaviIconClickListener extends ViewClickListener {
        NaviIconClickListener(ChargingStationFragment target) {
            super(target);
        }
    }
}
