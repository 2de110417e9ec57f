/*
 * Declares the RxJava 2 server calls and builds their single Retrofit instance, which Holder
 * creates the first time api() is called. Every request passes through one OkHttp interceptor that
 * reads the saved access token at send time. The interceptor adds the token as a Bearer
 * Authorization header unless RxHttpRequestSetting still asks for the login header, which it does
 * until setLoginHeader(false) is called. The returned Observables carry no scheduler of their own,
 * so callers such as BaseRequest choose the threads.
 */
package com.valnovik.charging.http;

import com.valnovik.charging.R;
import com.valnovik.charging.app.AppApplication;
import com.valnovik.charging.module.balance.model.WXPreOrder;
import com.valnovik.charging.module.charging.model.ChargingOrderInfo;
import com.valnovik.charging.module.charging.model.ChargingStartOrStopResult;
import com.valnovik.charging.module.charging.model.PileRate;
import com.valnovik.charging.module.charging.model.PileStatus;
import com.valnovik.charging.module.charging.model.StartChargingEntity;
import com.valnovik.charging.module.coupon.model.AcquireTemplate;
import com.valnovik.charging.module.coupon.model.Coupon;
import com.valnovik.charging.module.coupon.model.CouponResult;
import com.valnovik.charging.module.coupon.model.ReceiveTemplate;
import com.valnovik.charging.module.home.model.EquipAuth;
import com.valnovik.charging.module.home.model.HomeList;
import com.valnovik.charging.module.home.model.PileRealData;
import com.valnovik.charging.module.login.model.LoginBean;
import com.valnovik.charging.module.login.model.LoginResult;
import com.valnovik.charging.module.login.model.UserAccountDTO;
import com.valnovik.charging.module.order.model.Order;
import com.valnovik.charging.module.stations.model.Comment;
import com.valnovik.charging.module.stations.model.Station01;

import java.io.IOException;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import per.goweii.basic.utils.SPUtils;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The program's server calls. The logged-in user's access token goes out as
 * "Authorization: Bearer ..." unless RxHttpRequestSetting is set to the login header.
 */
public interface WanApi {

    /**
     * Holder is loaded only on this first call, so building the client is deferred and done once,
     * with the JVM's class-initialisation lock guarding it.
     */
    static WanApi api() {
        return Holder.API;
    }

    class Holder {
        private static final WanApi API = new Retrofit.Builder()
                .baseUrl(AppApplication.getAppContext().getString(R.string.base_url))
                .client(new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // The token is read on every request, so a token saved after login takes
                        // effect without rebuilding the client; an absent key gives the empty
                        // default.
                        String token = SPUtils.newInstance("sp_name_kstar").get("sp_key_access_token", "");
                        // An empty token sends no header, and neither does login mode, even with a
                        // token saved.
                        if (!RxHttpRequestSetting.isLoginHeader() && token.length() > 0) {
                            // header replaces any Authorization value the call already set rather
                            // than adding a second one.
                            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                        }
                        return chain.proceed(request);
                    }
                }).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(WanApi.class);
    }

    @FormUrlEncoded
    @POST("app/login")
    Observable<LoginBean> login(@Field("phone") String phone, @Field("password") String password);

    @FormUrlEncoded
    @POST("app/register")
    Observable<LoginBean> register(@Field("phone") String phone, @Field("password") String password,
                                   @Field("verifyCode") String verifyCode);

    /**
     * sex and scope are ints and always sent; any of the ten String fields is dropped when null.
     */
    @FormUrlEncoded
    @POST("app/wx/oauthInfo")
    Observable<Object> oauthInfo(@Field("access_token") String accessToken, @Field("openid") String openid,
                                 @Field("nickname") String nickname, @Field("headimgurl") String headimgurl,
                                 @Field("sex") int sex, @Field("language") String language,
                                 @Field("city") String city, @Field("province") String province,
                                 @Field("country") String country, @Field("scope") int scope,
                                 @Field("unionId") String unionId, @Field("appId") String appId);

    @GET("app/wx/oauthOpenId")
    Observable<LoginResult> oauthOpenId(@Query("appId") String appId, @Query("code") String code);

    @GET("app/user/account")
    Observable<UserAccountDTO> userAccount(@Query("userId") int userId);

    @GET("app/home/list")
    Observable<HomeList> homeList(@Query("appId") String appId);

    /**
     * type is a primitive int, so it is always sent, 0 included.
     */
    @GET("app/pile/status")
    Observable<PileStatus> getPileStatus(@Query("stationId") String stationId, @Query("type") int type);

    @GET("app/equip/auth")
    Observable<EquipAuth> getEquipAuth(@Query("equipNo") String equipNo);

    @GET("app/pile/realData")
    Observable<PileRealData> getRealData(@Query("equipNo") String equipNo, @Query("gunNo") int gunNo);

    /**
     * pageNum and pageSize are sent as given; nothing here checks their range.
     */
    @GET("app/order/list")
    Observable<Order> getOrderList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize,
                                   @Query("clubCode") String clubCode);

    /**
     * All five fields are Strings, so any left null is omitted from the form rather than sent
     * empty.
     */
    @FormUrlEncoded
    @POST("app/pay/wx")
    Observable<WXPreOrder> getWXPay(@Field("clubCode") String clubCode, @Field("userAccount") String userAccount,
                                    @Field("couponNo") String couponNo, @Field("appId") String appId,
                                    @Field("money") String money);

    @FormUrlEncoded
    @POST("app/pay/zfb")
    Observable<String> getZFBPay(@Field("couponNo") String couponNo, @Field("money") String money);

    /**
     * The answer must be a top-level JSON array, which Gson reads straight into the List.
     */
    @GET("app/coupon/templates")
    Observable<List<Coupon>> templateList(@Query("userId") int userId);

    /**
     * The caller builds the whole body, content type included, since no converter touches a
     * RequestBody.
     */
    @POST("app/coupon/acquire")
    Observable<AcquireTemplate> acquireTemplate(@Body RequestBody acquireRequest);

    @GET("app/coupon/received")
    Observable<List<ReceiveTemplate>> receiveTemplateList(@Query("userId") int userId);

    @GET("app/coupon/list")
    Observable<List<CouponResult>> receiveCouponList(@Query("userId") int userId, @Query("status") int status);

    /**
     * Only the String fields can be omitted, when null; gunNo and type are always sent.
     */
    @FormUrlEncoded
    @POST("app/charging/startOrStop")
    Observable<ChargingStartOrStopResult> chargingStartOrStop(@Field("pileCode") String pileCode, @Field("gunNo") int gunNo,
                                                              @Field("type") int type, @Field("userId") String userId,
                                                              @Field("orderNo") String orderNo);

    @GET("app/charging/pileInfo")
    Observable<StartChargingEntity> getStartPileInfo(@Query("pileCode") String pileCode);

    /**
     * A non-2xx status reaches the subscriber as an HttpException through onError, which
     * BaseRequest then sorts.
     */
    @GET("app/charging/orderInfo")
    Observable<ChargingOrderInfo> chargingOrderInfo(@Query("orderNum") String orderNum);

    /**
     * Any of the six String filters left null is omitted from the URL, so the server gets no such
     * parameter at all.
     */
    @GET("app/station/list")
    Observable<Station01> getStationList01(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize,
                                           @Query("appId") String appId, @Query("userLongitude") String userLongitude,
                                           @Query("userLatitude") String userLatitude, @Query("stationName") String stationName,
                                           @Query("cityCode") String cityCode, @Query("provinceCode") String provinceCode);

    @GET("app/station/rate")
    Observable<PileRate> stationRate(@Query("stationId") String stationId);

    @GET("app/station/comments")
    Observable<Comment> commentList(@Query("stationId") String stationId, @Query("pageNum") int pageNum,
                                    @Query("pageSize") int pageSize);
}
