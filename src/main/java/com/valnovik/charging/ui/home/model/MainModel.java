/*
 * Supplies the single charging-site record for the main screen as an Observable; unlike the sites
 * query it sends no body, only ApiManager's request header.
 */
package com.valnovik.charging.ui.home.model;

import rx.Observable;

import com.valnovik.charging.api.ApiManager;
import com.valnovik.charging.bean.ChargingSiteBean;
import com.valnovik.charging.ui.home.contract.MainContract;

import kstar.mycommon.transform.TransformHelper;

public class MainModel implements MainContract.Model {

    @Override
    public Observable<ChargingSiteBean> getChargingSiteData() {
        return ApiManager.getApiService().getChargingSite(ApiManager.getRequestHeader()).compose(TransformHelper.transformer());

    }
}
