/*
 * Supplies charging-site data as an Observable by forwarding the caller's request body to the API
 * service's getChargingSites call.
 */
package com.valnovik.charging.ui.home.model;

import rx.Observable;

import com.valnovik.charging.api.ApiManager;
import com.valnovik.charging.ui.home.bean.ChargeSitesBean;
import com.valnovik.charging.ui.home.contract.ChargeSitesContract;

import kstar.mycommon.transform.TransformHelper;

import okhttp3.RequestBody;

public class ChargeSitesModel implements ChargeSitesContract.Model {

    @Override
    public Observable<ChargeSitesBean> getChargingSitesData(RequestBody requestBody) {
        // Each call attaches ApiManager's request header and applies TransformHelper's shared
        // transformer before handing the stream back.
        return ApiManager.getApiService().getChargingSites(ApiManager.getRequestHeader(), requestBody).compose(TransformHelper.transformer());
    }
}
