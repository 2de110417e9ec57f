/*
 * Static entry points that turn station queries into Rx requests. Each one builds a call on the
 * WanApi service and passes it, with the caller's RequestListener, to the inherited request
 * helper. The helper's Disposable is returned so the caller can keep or cancel it. Three queries
 * are covered: a paged and filtered station list, a station's pile rate, and a paged comment list
 * for one station.
 */
package com.valnovik.charging.module.stations.model;

import com.valnovik.charging.http.BaseRequest;
import com.valnovik.charging.http.RequestListener;
import com.valnovik.charging.http.WanApi;
import com.valnovik.charging.module.charging.model.PileRate;

import io.reactivex.disposables.Disposable;

public class StationRequest extends BaseRequest {

    /**
     * Arguments are forwarded to getStationList01 in the same order. pageNum and pageSize select
     * the page. Location, name and region values go through exactly as passed, including empty
     * strings.
     */
    public static Disposable getStationList01(int pageNum,
                                              int pageSize,
                                              String appId,
                                              String userLongitude,
                                              String userLatitude,
                                              String stationName,
                                              String cityCode,
                                              String provinceCode,
                                              RequestListener<Station01> requestListener) {
        return request(WanApi.api().getStationList01(pageNum,pageSize,appId,userLongitude,userLatitude,stationName,cityCode,provinceCode),requestListener);
    }
    public static Disposable getStationPileRate(String stationId,
                                                RequestListener<PileRate> requestListener) {
        return request(WanApi.api().stationRate(stationId),requestListener);
    }

    /**
     * Comments are paged the same way as stations, but always within the single station named by
     * stationId.
     */
    public static Disposable getStationComment(String stationId,int pageNum,
                                                int pageSize,
                                               RequestListener<Comment> requestListener) {
        return request(WanApi.api().commentList(stationId,pageNum,pageSize),requestListener);
    }

}
