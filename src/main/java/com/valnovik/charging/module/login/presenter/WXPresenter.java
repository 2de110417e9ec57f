/*
 * Forwards two WXRequest calls and reports each outcome to the attached WXView through its own
 * success and failure pair. oauthOpenId sends an appId and code and receives a LoginResult.
 * oauthInfo submits access_token, openid and profile fields and receives an untyped Object. Unlike
 * the login and register presenters, neither success path stores anything in UserUtils, so any use
 * of the result is left to the view. Both calls show a loading dialog from onStart until onFinish.
 */
package com.valnovik.charging.module.login.presenter;

import com.valnovik.charging.http.RequestListener;
import com.valnovik.charging.module.login.model.LoginResult;
import com.valnovik.charging.module.login.model.WXRequest;
import com.valnovik.charging.module.login.view.WXView;

import per.goweii.basic.core.base.BasePresenter;
import per.goweii.rxhttp.request.exception.ExceptionHandle;

public class WXPresenter extends BasePresenter<WXView> {

    /**
     * All twelve arguments go to WXRequest.oauthInfo in this same order, with sex and scope as
     * ints. The success value is a plain Object, so the view must cast it before using it.
     */
    public void oauthInfo(final String access_token, final String openid, final String nickname,
                          final String headimgurl, final int sex, final String language,
                          final String city, final String province, final String country,
                          final int scope, final String unionId, final String appId) {
        addToRxLife(WXRequest.oauthInfo(
                access_token, openid, nickname, headimgurl, sex, language, city,
                province, country, scope,unionId,appId,
                new RequestListener<Object>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(final Object data) {
                        // Results that arrive after the view has detached are dropped.
                        if (isAttach()) {
                            getBaseView().weOauthInfoSuccess(data);
                        }
                    }

                    @Override
                    public void onFailed(final int code, final String message) {
                        if (isAttach()) {
                            getBaseView().weOauthInfoFailed(code, message);
                        }
                    }

                    // An exception (no answer, a timeout) is a failure with no server code.
                    @Override
                    public void onError(final ExceptionHandle handle) {
                        if (isAttach()) {
                            getBaseView().weOauthInfoFailed(-1, handle.getException().getMessage());
                        }
                    }

                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }
                }));
    }

    /**
     * Here code is the String request argument sent along with appId; it is not the int code
     * passed to onFailed.
     */
    public void oauthOpenId(final String appId, final String code) {
        addToRxLife(WXRequest.oauthOpenId(
                appId, code,
                new RequestListener<LoginResult>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(final LoginResult data) {
                        if (isAttach()) {
                            getBaseView().weOauthOpenIdSuccess(data);
                        }
                    }

                    // The int parameter code shadows the outer String code, so inside this
                    // callback the name means the failure code and the request code cannot be
                    // reached by it.
                    @Override
                    public void onFailed(final int code, final String message) {
                        if (isAttach()) {
                            getBaseView().weOauthOpenIdFailed(code, message);
                        }
                    }

                    // An exception (no answer, a timeout) is a failure with no server code.
                    @Override
                    public void onError(final ExceptionHandle handle) {
                        if (isAttach()) {
                            getBaseView().weOauthOpenIdFailed(-1, handle.getException().getMessage());
                        }
                    }

                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }
                }));
    }

}
