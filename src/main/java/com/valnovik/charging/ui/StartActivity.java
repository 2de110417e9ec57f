/*
 * Routes the app on start. If a saved access token exists, it opens the main screen; otherwise it
 * opens login. It then finishes in both cases, so going back does not return here.
 */
package com.valnovik.charging.ui;

import android.text.TextUtils;

import com.valnovik.charging.R;
import com.valnovik.charging.ui.home.act.MainActivity;
import com.valnovik.charging.ui.login.act.LoginActivity;

import kstar.mycommon.base.BaseActivity;
import kstar.mycommon.commonutils.SPUtils;

public class StartActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        // The theme is applied before the content view is set, so the layout inflates with it.
        setTheme(R.style.AppTheme);
    }

    @Override
    public void initView() {
        String token = SPUtils.getSharedStringData(this, "kstar.charging.access_token");
        // isEmpty treats both a missing (null) and an empty token as logged out.
        if (TextUtils.isEmpty(token)) {
            startActivity(LoginActivity.class);
            finish();
        } else {
            startActivity(MainActivity.class);
            finish();
        }
    }
}
