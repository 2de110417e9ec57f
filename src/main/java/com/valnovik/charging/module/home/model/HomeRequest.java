/*
 * Static entry points for the home screen's server calls. Each method asks WanApi.api() for the
 * matching call, hands it and the listener to the inherited request(), and returns the Disposable
 * that lets the caller cancel it.
 */
package com.valnovik.charging.module.home.model;

import com.valnovik.charging.http.BaseRequest;
import com.valnovik.charging.http.RequestListener;
import com.valnovik.charging.http.WanApi;
import com.valnovik.charging.module.charging.model.PileStatus;
import com.valnovik.charging.module.login.model.UserAccountDTO;

import io.reactivex.disposables.Disposable;

public class HomeRequest extends BaseRequest {

    /**
     * Both stationId and type are forwarded in the same order to getPileStatus, and no range is
     * checked for type.
     */
    public static Disposable getPileStatus(String stationId,int type, RequestListener<PileStatus> listener){
        return request(WanApi.api().getPileStatus(stationId,type),listener);
    }

    public static Disposable userAccount(int userId, RequestListener<UserAccountDTO> listener) {
        return request(WanApi.api().userAccount(userId), listener);
    }

    /**
     * The app id goes into the call unchanged, and no check is made here for null or empty
     * values.
     */
    public static Disposable homeList(String appId, RequestListener<HomeList> listener) {
        return request(WanApi.api().homeList(appId), listener);
    }
}
