/*
 * Shows the signed-in user's account balance on the "mine" tab and routes taps on its rows to the
 * account, logout, favourite-station and privacy-policy screens. Each time the fragment becomes
 * visible it asks MinePresenter for the account of the stored user id. The presenter answers
 * through getUserAccount, which caches the amount and writes it to the balance text.
 * MineFragment_ViewBinding wires the views and routes every row's click to onViewClicked.
 */
package com.valnovik.charging.module.mine.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnovik.charging.R;
import com.valnovik.charging.http.RxHttpRequestSetting;
import com.valnovik.charging.ui.drawer.act.MyAcccountActivity;
import com.valnovik.charging.module.login.activity.LoginActivity2;
import com.valnovik.charging.module.login.activity.WebActivity;
import com.valnovik.charging.module.login.model.UserAccountDTO;
import com.valnovik.charging.module.mine.activity.StationLoveActivity;
import com.valnovik.charging.module.mine.presenter.MinePresenter;
import com.valnovik.charging.module.mine.view.MineView;
import com.orhanobut.logger.Logger;

import per.goweii.basic.core.base.BaseFragment;
import per.goweii.basic.utils.SPUtils;

public class MineFragment extends BaseFragment<MinePresenter> implements MineView {

    TextView tvMineUserBalanceShow;
    RelativeLayout rlMineUserBalance;
    RelativeLayout rlMineUserLogout;

    /**
     * This is the same store that is cleared on logout, so after logout the user id read in
     * onVisible falls back to -1.
     */
    private SPUtils spUtils = SPUtils.newInstance("sp_name_kstar");

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_mine;
    }

    @Override
    protected MinePresenter initPresenter() {
        return new MinePresenter();
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onVisible(boolean visible) {
        super.onVisible(visible);
        // Reloads the balance every time the fragment is shown. If no user id is stored, -1 is
        // sent as the id.
        if (visible) presenter.subUserAccount(spUtils.get("sp_key_user_id", -1));
    }

    @Override
    protected void loadData() {

    }

    /**
     * Dispatches on the clicked view's id; the binding class attaches this method to all four
     * rows.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_mine_user_balance:

                MyAcccountActivity.start(getActivity());

                break;
            case R.id.rl_mine_user_logout:

                // Clearing the store removes the user id and the cached balance before the login
                // screen opens.
                SPUtils.newInstance("sp_name_kstar").clear();

                RxHttpRequestSetting.setLoginHeader(true);

                LoginActivity2.start(getActivity());

                finish();

                break;

            case R.id.rl_mine_station_love:

                startActivity(StationLoveActivity.class);

                break;

            case R.id.rl_mine_user_policy:

                WebActivity.start(getActivity(), "file:///android_asset/privacy_policy.html");

                break;

            default:
                break;
        }
    }


    @Override
    public void getUserAccount(UserAccountDTO userAccountDTO) {

        if (userAccountDTO != null) {

            Logger.d(userAccountDTO.toJson());

            // Caches the amount as its string form, so anyone reading this key gets text rather
            // than a number.
            spUtils.save("sp_key_user_account", userAccountDTO.getData().getAmount() + "");
            // Shows the amount followed by a space and 元; a null account leaves the previous text
            // in place.
            tvMineUserBalanceShow.setText(userAccountDTO.getData().getAmount() + " 元");
        }
    }
}
