/*
 * Declares the RxJava 1 endpoints served through ApiManager.getApiService. Retrofit turns each
 * method into a request on a path relative to the base URL and parses the JSON answer into the
 * named bean with Gson. Callers pass the Authorization value themselves and build each
 * RequestBody, with its content type, before the call. Nothing is sent until the returned
 * Observable is subscribed.
 */
package com.valnovik.charging.api;

import com.valnovik.charging.bean.AliPayFormBean;
import com.valnovik.charging.bean.BookChargingBean;
import com.valnovik.charging.bean.ChargeRecordBean;
import com.valnovik.charging.bean.ChargingSiteBean;
import com.valnovik.charging.bean.FrogetPswBean;
import com.valnovik.charging.bean.LoginInfo;
import com.valnovik.charging.bean.MyAccountBean;
import com.valnovik.charging.bean.OauthTokenBean;
import com.valnovik.charging.bean.PayFormBean;
import com.valnovik.charging.bean.QRChargingBean;
import com.valnovik.charging.bean.RateRulBean;
import com.valnovik.charging.bean.RealTimeChargeBean;
import com.valnovik.charging.bean.RefreshChargeStateBean;
import com.valnovik.charging.ui.home.bean.ChargeSitesBean;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 接口定义：每个请求都带上 ApiManager.getRequestHeader() 给出的认证头，参数以 JSON 请求体发送
 */
public interface ApiService {

    /**
     * 注册、找回密码前获取的客户端 token
     */
    @POST("kstar/oauth/token")
    Observable<OauthTokenBean> getOauthToken(@Header("Authorization") String header);

    /**
     * Answers with the same LoginInfo shape as login, so success and failure are both read from
     * its sign and messege.
     */
    @POST("kstar/user/register")
    Observable<LoginInfo> register(@Header("Authorization") String header, @Body RequestBody body);

    /**
     * The body is sent exactly as built, because Retrofit applies no converter to a RequestBody
     * parameter.
     */
    @POST("kstar/user/login")
    Observable<LoginInfo> login(@Header("Authorization") String header, @Body RequestBody body);

    @POST("kstar/user/reset_password")
    Observable<FrogetPswBean> resetPassword(@Header("Authorization") String header, @Body RequestBody body);

    /**
     * 首页地图上的全部充电站
     */
    @GET("kstar/site/list")
    Observable<ChargingSiteBean> getChargingSite(@Header("Authorization") String header);

    /**
     * 某个充电站的充电桩，分页
     */
    @POST("kstar/site/terminals")
    Observable<ChargeSitesBean> getChargingSites(@Header("Authorization") String header, @Body RequestBody body);

    /**
     * 终端信息及用户账户
     */
    @POST("kstar/charge/terminal")
    Observable<QRChargingBean> getChargingData(@Header("Authorization") String header, @Body RequestBody body);

    /**
     * Like every call here, a null header value leaves the Authorization header out of the
     * request.
     */
    @POST("kstar/charge/rates")
    Observable<RateRulBean> getChargingRate(@Header("Authorization") String header, @Body RequestBody body);

    /**
     * 预约开始或结束充电
     */
    @POST("kstar/charge/book")
    Observable<BookChargingBean> getBookCharging(@Header("Authorization") String header, @Body RequestBody body);

    /**
     * Each subscription to the returned Observable starts a fresh HTTP request.
     */
    @POST("kstar/charge/realtime")
    Observable<RealTimeChargeBean> getRealDataCharging(@Header("Authorization") String header, @Body RequestBody body);

    @POST("kstar/charge/state")
    Observable<RefreshChargeStateBean> getRefreshChargeState(@Header("Authorization") String header, @Body RequestBody body);

    @POST("kstar/pay/wx_form")
    Observable<PayFormBean> getPayForm(@Header("Authorization") String header, @Body RequestBody body);

    @POST("kstar/pay/ali_form")
    Observable<AliPayFormBean> getAliPayForm(@Header("Authorization") String header, @Body RequestBody body);

    /**
     * Typed as Object, so Gson hands back plain maps, lists, strings or numbers and the caller
     * gets no bean.
     */
    @POST("kstar/pay/upload_result")
    Observable<Object> getPayUploadResult(@Header("Authorization") String header, @Body RequestBody body);

    /**
     * An error HTTP status reaches subscribers through onError rather than as a bean.
     */
    @POST("kstar/record/charges")
    Observable<ChargeRecordBean> getChargeRecordList(@Header("Authorization") String header, @Body RequestBody body);

    @POST("kstar/record/account")
    Observable<MyAccountBean> getMyAccountData(@Header("Authorization") String header, @Body RequestBody body);
}
