package com.valnovik.charging.http;

import per.goweii.rxhttp.request.exception.ExceptionHandle;

/**
 * Callbacks of one request, called on the main thread in this order: onStart, then one of
 * onSuccess, onFailed or onError, then onFinish.
 */
public interface RequestListener<T> {

    void onStart();

    /**
     * Called once for each item the call emits. A plain HTTP call emits one.
     */
    void onSuccess(T data);

    /**
     * The server answered with an error status and a {code, message} body.
     */
    void onFailed(int code, String msg);

    /**
     * The request did not reach the server, its answer could not be read, or the session is lost.
     */
    void onError(ExceptionHandle handle);

    /**
     * Runs after onSuccess or after onFailed and onError, so UI set up in onStart can be cleared
     * here.
     */
    void onFinish();
}
