/*
 * These are the callbacks ChargingPresenter uses; each is called only from the onSuccess of its
 * own request.
 */
package com.valnovik.charging.module.charging.view;

import com.valnovik.charging.module.charging.model.ChargingStartOrStopResult;
import com.valnovik.charging.module.charging.model.StartChargingEntity;

import per.goweii.basic.core.base.BaseView;

public interface ChargingView extends BaseView {
    void chargingStartOrStopResult(ChargingStartOrStopResult result);

    void startPileInfo(StartChargingEntity chargingEntity);
}
