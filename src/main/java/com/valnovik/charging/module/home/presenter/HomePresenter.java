/*
 * Drives the home screen's two loads, the user account and the home list, through HomeRequest and
 * reports the results to the attached HomeView. Each load shows a loading dialog in onStart and
 * dismisses it in onFinish. A success result goes to the matching view method, and request errors
 * go to the view's onError. The Disposable that is returned is registered with addToRxLife.
 */
package com.valnovik.charging.module.home.presenter;

import com.valnovik.charging.http.RequestListener;
import com.valnovik.charging.module.home.model.HomeList;
import com.valnovik.charging.module.home.model.HomeRequest;
import com.valnovik.charging.module.home.view.HomeView;
import com.valnovik.charging.module.login.model.UserAccountDTO;

import per.goweii.basic.core.base.BasePresenter;
import per.goweii.basic.ui.toast.ToastMaker;
import per.goweii.rxhttp.request.exception.ExceptionHandle;

public class HomePresenter extends BasePresenter<HomeView> {

    public void subUserAccount(int userId) {
        addToRxLife(HomeRequest.userAccount(userId, new RequestListener<UserAccountDTO>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(UserAccountDTO result) {
                getBaseView().getUserAccount(result);
            }

            // Failures reported by the server are told in a toast, and only onError reaches the
            // view.
            @Override
            public void onFailed(int code, String message) {
                ToastMaker.showShort(message);
            }

            @Override
            public void onError(ExceptionHandle handle) {
                // The view gets the raw ExceptionHandle and decides itself how to present the
                // error.
                getBaseView().onError(handle);
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        }));
    }

    public void subHomeList(String appId) {
        addToRxLife(HomeRequest.homeList(appId, new RequestListener<HomeList>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(HomeList result) {
                // getBaseView() is called only when the reply arrives, not when the request is
                // made.
                getBaseView().getHomeList(result);
            }

            @Override
            public void onFailed(int code, String message) {
            }

            @Override
            public void onError(ExceptionHandle handle) {
                getBaseView().onError(handle);
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        }));
    }
}
