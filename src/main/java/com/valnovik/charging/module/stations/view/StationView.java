/*
 * Callbacks through which StationPresenter delivers each successful response to the screen, one
 * method per request type. Each method receives the parsed model. The interface declares no
 * failure callbacks.
 */
package com.valnovik.charging.module.stations.view;

import com.valnovik.charging.module.charging.model.PileRate;
import com.valnovik.charging.module.charging.model.PileStatus;
import com.valnovik.charging.module.home.model.EquipAuth;
import com.valnovik.charging.module.home.model.PileRealData;
import com.valnovik.charging.module.stations.model.Comment;
import com.valnovik.charging.module.stations.model.Station01;

import per.goweii.basic.core.base.BaseView;

public interface StationView extends BaseView{
    void getStationListSuccess(Station01 data);
    void getStationCommentSuccess(Comment data);
    /**
     * StationPresenter calls this from the onSuccess of the rate request, just as it calls the
     * other methods on success.
     */
    void getStationRate(PileRate data);
    void getPileStatusSuccess(PileStatus data);
    void getEquipAuthSuccess(EquipAuth data);
    void getRealDataSuccess(PileRealData data);
}
