/*
 * Runs a request on the io scheduler and delivers the outcome to a RequestListener on the main
 * thread. Errors are sorted into server-reported failures and everything else. Disposing the
 * returned Disposable cancels the call and stops further callbacks.
 */
package com.valnovik.charging.http;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import per.goweii.rxhttp.request.exception.ExceptionHandle;
import retrofit2.HttpException;

import java.net.HttpURLConnection;

/**
 * Runs a call on the io thread and answers its listener on the main thread. An error status with a
 * {code, message} body is told through onFailed; a 401 (the session is lost) and every other
 * exception through onError.
 */
public class BaseRequest {

    public static <T> Disposable request(Observable<T> observable, final RequestListener<T> listener) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<T>() {
                    @Override
                    protected void onStart() {
                        listener.onStart();
                    }

                    @Override
                    public void onNext(T data) {
                        listener.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onFinish follows on both branches because onComplete never runs after
                        // onError.
                        JsonObject failure = readFailure(e);
                        if (failure != null) {
                            listener.onFailed(failure.get("code").getAsInt(), failure.get("message").getAsString());
                        } else {
                            listener.onError(new ExceptionHandle(e));
                        }
                        listener.onFinish();
                    }

                    @Override
                    public void onComplete() {
                        listener.onFinish();
                    }
                });
    }

    private static JsonObject readFailure(Throwable e) {
        // A 401 is kept out of onFailed even when its body has code and message, so it always
        // reaches onError.
        if (!(e instanceof HttpException) || ((HttpException) e).code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            return null;
        }
        ResponseBody body = ((HttpException) e).response().errorBody();
        try {
            // For example, a 400 with {"code":1001,"message":"bad"} gives onFailed(1001, "bad"). A
            // body of {"error":"bad"} fails the check, and a non-object or null error body throws;
            // each of these returns null.
            JsonObject json = JsonParser.parseString(body.string()).getAsJsonObject();
            if (json.has("code") && json.has("message")) {
                return json;
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
