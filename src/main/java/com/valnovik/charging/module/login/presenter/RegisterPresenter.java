/*
 * Sends a registration with phone, password and verification code through LoginRequest.register
 * and reports the result to the attached RegisterView. The LoginBean returned on success is passed
 * to UserUtils.login, the same call LoginPresenter makes after a login. A loading dialog covers
 * the span from onStart to onFinish.
 */
package com.valnovik.charging.module.login.presenter;

import com.valnovik.charging.http.RequestListener;
import com.valnovik.charging.module.login.model.LoginBean;
import com.valnovik.charging.module.login.model.LoginRequest;
import com.valnovik.charging.module.login.view.RegisterView;
import com.valnovik.charging.utils.UserUtils;

import per.goweii.basic.core.base.BasePresenter;
import per.goweii.rxhttp.request.exception.ExceptionHandle;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    public void register(String phone, String pwd, String verifyCode) {
        addToRxLife(LoginRequest.register(phone, pwd, verifyCode,
                new RequestListener<LoginBean>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(final LoginBean bean) {
                        // Stored before the attach check, so the account is kept even if the view
                        // is detached when the reply arrives.
                        UserUtils.getInstance().login(bean);
                        if (isAttach()) {
                            getBaseView().registerSuccess(bean);
                        }
                    }

                    @Override
                    public void onFailed(final int code, final String message) {
                        // Failures reach the view only while it is attached; the server's code and
                        // message pass through unchanged.
                        if (isAttach()) {
                            getBaseView().registerFailed(code, message);
                        }
                    }

                    // An exception (no answer, a timeout) is a failure with no server code.
                    @Override
                    public void onError(final ExceptionHandle handle) {
                        if (isAttach()) {
                            getBaseView().registerFailed(-1, handle.getException().getMessage());
                        }
                    }

                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }
                }));
    }

}
