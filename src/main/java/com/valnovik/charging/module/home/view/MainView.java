package com.valnovik.charging.module.home.view;

import com.valnovik.charging.module.charging.model.ChargingStartOrStopResult;
import com.valnovik.charging.module.home.model.EquipAuth;
import com.valnovik.charging.module.home.model.PileRealData;
import com.valnovik.charging.module.order.model.Order;

import per.goweii.basic.core.base.BaseView;

/**
 * Callbacks from MainPresenter, which run only on success. Failures and errors are logged,
 * dropped or toasted before they get here.
 */
public interface MainView extends BaseView {

    void getEquipAuthSuccess(EquipAuth result);
    void getRealDataSuccess(PileRealData result);
    void chargingStartOrStopResult(ChargingStartOrStopResult result);
    void selectOrderList(Order result);
}
