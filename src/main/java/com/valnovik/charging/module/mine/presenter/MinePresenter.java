/*
 * Loads the user's account for MineView. subUserAccount starts a request, shows a loading dialog
 * when it starts and hands a successful result to the view's getUserAccount. It hides the dialog
 * when the request finishes.
 */
package com.valnovik.charging.module.mine.presenter;

import com.valnovik.charging.http.RequestListener;
import com.valnovik.charging.module.home.model.HomeRequest;
import com.valnovik.charging.module.login.model.UserAccountDTO;
import com.valnovik.charging.module.mine.view.MineView;

import per.goweii.basic.core.base.BasePresenter;
import per.goweii.rxhttp.request.exception.ExceptionHandle;

public class MinePresenter extends BasePresenter<MineView> {

    public void subUserAccount(int userId) {

        addToRxLife(HomeRequest.userAccount(userId, new RequestListener<UserAccountDTO>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(UserAccountDTO userAccountDTO) {
                getBaseView().getUserAccount(userAccountDTO);
            }

            // Errors and failed responses reach neither the view nor any message, so the balance
            // keeps whatever it showed before.
            @Override
            public void onError(ExceptionHandle exception) {
            }

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        }));


    }

}
