/*
 * Wraps two pile calls the same way. WanApi builds the call, the inherited request() runs it
 * against the listener, and the Disposable comes back. replyEquipAuth forwards to getEquipAuth.
 */
package com.valnovik.charging.module.home.model;

import com.valnovik.charging.http.BaseRequest;
import com.valnovik.charging.http.RequestListener;
import com.valnovik.charging.http.WanApi;

import io.reactivex.disposables.Disposable;

public class MainRequest extends BaseRequest {

    public static Disposable replyEquipAuth(String equipNo, RequestListener<EquipAuth> listener){
        return request(WanApi.api().getEquipAuth(equipNo),listener);
    }

    public static Disposable getRealData(String equipNo,int gunNo, RequestListener<PileRealData> listener){
        return request(WanApi.api().getRealData(equipNo,gunNo),listener);
    }
}
