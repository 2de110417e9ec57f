/*
 * Callback through which MinePresenter delivers a loaded account; MineFragment implements it to
 * show the balance.
 */
package com.valnovik.charging.module.mine.view;

import com.valnovik.charging.module.login.model.UserAccountDTO;

import per.goweii.basic.core.base.BaseView;

public interface MineView extends BaseView {

    void getUserAccount(UserAccountDTO userAccountDTO);
}
