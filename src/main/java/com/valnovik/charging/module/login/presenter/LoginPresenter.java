/*
 * Sends a phone-and-password login through LoginRequest and reports the result to the attached
 * LoginView. On success the returned LoginBean is saved in UserUtils. A loading dialog opens in
 * onStart and closes in onFinish, and the request object is passed to addToRxLife.
 */
package com.valnovik.charging.module.login.presenter;

import com.valnovik.charging.http.RequestListener;
import com.valnovik.charging.module.login.model.LoginBean;
import com.valnovik.charging.module.login.model.LoginRequest;
import com.valnovik.charging.module.login.view.LoginView;
import com.valnovik.charging.utils.UserUtils;

import per.goweii.basic.core.base.BasePresenter;
import per.goweii.rxhttp.request.exception.ExceptionHandle;

public class LoginPresenter extends BasePresenter<LoginView> {

    public void login(String phone, String password) {
        addToRxLife(LoginRequest.login(phone, password,
                new RequestListener<LoginBean>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(final LoginBean bean) {
                        // The user is saved before the attach check, so a login that completes
                        // after the view has gone is still kept.
                        UserUtils.getInstance().login(bean);
                        // View callbacks run only while a view is attached; otherwise the result
                        // is dropped.
                        if (isAttach()) {
                            getBaseView().loginSuccess(bean);
                        }
                    }

                    @Override
                    public void onFailed(final int code, final String message) {
                        if (isAttach()) {
                            getBaseView().loginFailed(code, message);
                        }
                    }

                    // An exception (no answer, a timeout) is a failure with no server code.
                    @Override
                    public void onError(final ExceptionHandle handle) {
                        if (isAttach()) {
                            getBaseView().loginFailed(-1, handle.getException().getMessage());
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Closes the dialog opened in onStart.
                        dismissLoadingDialog();
                    }
                }));
    }

}
