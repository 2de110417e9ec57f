/*
 * Shows the signed-in user's account balance and opens the account screen from the balance row. On
 * each visibility change, onVisible asks MinePresenter for the account of the stored user id. The
 * presenter answers through getUserAccount, which saves the amount to the same preference store
 * and shows it.
 */
package com.valnovik.charging.module.order.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnovik.charging.R;
import com.valnovik.charging.ui.drawer.act.MyAcccountActivity;
import com.valnovik.charging.module.login.model.UserAccountDTO;
import com.valnovik.charging.module.mine.presenter.MinePresenter;
import com.valnovik.charging.module.mine.view.MineView;
import com.orhanobut.logger.Logger;

import per.goweii.basic.core.base.BaseFragment;
import per.goweii.basic.utils.SPUtils;

/**
 * 我的页面
 */
public class MineFragment extends BaseFragment<MinePresenter> implements MineView  {

    /**
     * Package-private so MineFragment_ViewBinding can assign them; they stay null until binding
     * runs.
     */
    TextView tvMineUserBalanceShow;
    RelativeLayout rlMineUserBalance;
    RelativeLayout rlMineUserLogout;
    private SPUtils spUtils =SPUtils.newInstance("sp_name_kstar");

    @Override
    protected void initView() {
    
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_mine;
    }

    @Override
    protected MinePresenter initPresenter() {
        return new MinePresenter();
    }

    @Override
    public void onVisible(boolean visible) {
        super.onVisible(visible);
        // Runs on every visibility change, whether visible is true or false; -1 is sent when no
        // user id has been saved.
        presenter.subUserAccount(spUtils.get("sp_key_user_id", -1));
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_mine_user_balance) {
            MyAcccountActivity.start(getActivity());
        }
    }

    @Override
    public void getUserAccount(UserAccountDTO userAccountDTO) {
        if(userAccountDTO != null){
            Logger.d(userAccountDTO.toJson());
            spUtils.save("sp_key_user_account",userAccountDTO.getData().getAmount()+"");
            tvMineUserBalanceShow.setText(userAccountDTO.getData().getAmount()+" 元");
        }
    }
}
