/*
 * Login screen that checks the typed user name and password, starts a login through the presenter,
 * and stores the returned tokens before moving to the main screen. initView sets up the status
 * bar, the name field's input type, the password focus check, the location permission request and
 * an upgrade check. getRequestParams and handleLoginInfo are the LoginView hooks that build the
 * JSON body and receive the reply, which processLoginResult acts on by its sign code. Clicks route
 * through onViewClicked to login, registration, or the forgotten-password screen, whose returned
 * user name refills the name field.
 */
package com.valnovik.charging.ui.login.act;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.text.InputType;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valnovik.charging.R;
import com.valnovik.charging.bean.LoginInfo;
import com.valnovik.charging.ui.home.act.MainActivity;
import com.valnovik.charging.ui.login.contract.LoginContract;
import com.valnovik.charging.ui.login.presenter.LoginPresenter;
import com.valnovik.charging.ui.login.model.LoginModel;
import com.valnovik.charging.ui.register.act.FrogetPswActivity;
import com.valnovik.charging.ui.register.act.RegisterActivity;
import com.tencent.bugly.beta.Beta;

import java.util.HashMap;

import kstar.mycommon.base.BaseActivity;
import kstar.mycommon.commonutils.DialogPermissionUtil;
import kstar.mycommon.commonutils.FormatUtil;
import com.valnovik.charging.utils.JsonUtils;
import kstar.mycommon.commonutils.LogUtils;
import kstar.mycommon.commonutils.SPUtils;
import kstar.mycommon.commonwidget.StatusBarTintManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginActivity extends BaseActivity<LoginPresenter, LoginModel>
        implements LoginContract.LoginView {
    @Bind(R.id.et_login_name)
    EditText etLoginName;
    @Bind(R.id.et_login_psw)
    EditText etLoginPsw;
    @Bind(R.id.bt_login)
    Button btLogin;
    @Bind(R.id.tv_login_register)
    TextView tvLoginRegister;
    @Bind(R.id.tv_login_forget)
    TextView tvLoginForget;
    @Bind(R.id.frame_login)
    LinearLayout frameLogin;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the inherited model so a login request can reach
        // LoginModel and report back through the LoginView methods here.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        addLayoutListener(frameLogin, btLogin);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        StatusBarTintManager manager = new StatusBarTintManager(this);
        manager.setTintEnabled(true);
        // Email variation combined with plain text class; attemptLogin still checks the value with
        // FormatUtil.isLetterOrNum.
        etLoginName.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
        manager.setTintColor(Color.parseColor("#FFFFFFFF"));

        // Warns when the password exceeds 20 characters as soon as the field loses focus, ahead of
        // the full check in attemptLogin.
        etLoginPsw.setOnFocusChangeListener(new PswFocusListener(this));
        requestLocationPermission();

        Beta.checkUpgrade(false, false);
    }
    /*
    权限请求  位置权限
     */

    void requestLocationPermission() {
        // Only coarse location is checked, but both coarse and fine are requested; request code
        // 10001 ties the answer to onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission
                .ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions
                    (this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest
                                    .permission.ACCESS_FINE_LOCATION},
                            10001);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == 10001) {
            // Index 0 is coarse and 1 is fine, matching the request order; each denial shows the
            // same dialog, so denying both shows it twice. An empty result array shows nothing.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                DialogPermissionUtil.PermissionDialog(this, getResources().getString(R.string
                        .act_login_reqeust_pemission));
            }
            if (grantResults.length > 1 && grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                DialogPermissionUtil.PermissionDialog(this, getResources().getString(R.string
                        .act_login_reqeust_pemission));

            }
        } else {
            // Other request codes go to the base class unchanged.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void handleLoginInfo(LoginInfo info) {
        LogUtils.logd("returnLoginInfo:  " + info.toString());
        processLoginResult(info);
    }

    public void processLoginResult(LoginInfo info) {
        // Sign 0 is a rejection carrying the server's message, 1 is success, and any other value,
        // say 5, shows the system-error text followed by " sign :5".
        switch (info.getSign()) {
            case 0:
                showShortToast(info.getMessege());
                break;
            case 1:
                // The five reply values are saved under fixed preference keys before the screen
                // switches; code reading the session must use these same key strings.
                SPUtils.setSharedStringData(this, "kstar.charging.refresh_token", info
                        .getRefresh_token());
                SPUtils.setSharedStringData(this, "kstar.charging.type_key", info.getToken_type
                        ());
                SPUtils.setSharedStringData(this, "kstar.charging.access_token", info
                        .getAccess_token());
                SPUtils.setSharedStringData(this, "kstar.charging.user_id", info.getUserinfoId
                        ());
                SPUtils.setSharedStringData(this, "kstar.charging.user_name", info.getUsername
                        ());
                startActivity(MainActivity.class);
                // finish removes the login screen so going back from MainActivity does not return
                // here.
                finish();
                break;

            default:
                showShortToast(getString(R.string.error_system) + " sign :" + info.getSign());
                break;
        }
    }

    @Override
    public RequestBody getRequestParams() {
        // Takes the field text as typed and sends it with a fixed device_name of Android as a
        // UTF-8 JSON body.
        HashMap<String, String> map = new HashMap<>();
        map.put("username", etLoginName.getText().toString());
        map.put("pwd", etLoginPsw.getText().toString());
        map.put("device_name", "Android");
        String json = JsonUtils.toJson(map);
        return RequestBody.create(MediaType.parse("application/json;charset" +
                "=utf-8"), json);
    }

    @Override
    public void showLoading(String content) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }


    @OnClick({R.id.bt_login, R.id.tv_login_register, R.id.tv_login_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                attemptLogin();
                break;
            case R.id.tv_login_register:
                startActivity(RegisterActivity.class);
                finish();
                break;
            case R.id.tv_login_forget:
                // Request code 10000 lets onActivityResult pick up the user name this screen
                // returns; unlike registration, the login screen stays open underneath.
                startActivityForResult(FrogetPswActivity.class, 10000);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the forgotten-password screen is used, and its extras must
        // carry the user name under this key.
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            String username = data.getExtras().getString("kstar.charging.return.username");
            etLoginName.setText(username);
        }
    }

    private void attemptLogin() {
        int length_user = etLoginName.getText().toString().trim().length();
        int length_psw = etLoginPsw.getText().toString().trim().length();

        boolean isNameFit = FormatUtil.isLetterOrNum(etLoginName.getText().toString().trim());
        boolean isPswFit = FormatUtil.isLetterOrNum(etLoginPsw.getText().toString().trim());
        // Both trimmed values must be 6 to 20 characters and pass isLetterOrNum; for example a
        // 5-character password or a 21-character name gets the length toast instead of a request.
        if (length_psw != 0 && length_psw >= 6 && length_user != 0 && length_user >= 6
                && length_user <= 20 && length_psw <= 20 && isNameFit && isPswFit) {
            mPresenter.requestLogin();
            showShortToast("登录");
        } else {
            showShortToast(R.string.act_login_lenght);
        }


    }

    /**
     * 密码框失去焦点时检查长度，超过 20 位时提示
     */
    static class PswFocusListener implements View.OnFocusChangeListener {
        private final LoginActivity activity;

        PswFocusListener(LoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Checks only on focus loss and only the upper limit; the minimum length and character
            // rules wait until attemptLogin.
            if (!hasFocus) {
                String s = ((EditText) v).getText().toString().trim();
                if (s.length() > 20) {
                    activity.showShortToast(R.string.act_login_lenght);
                }
            }
        }
    }
}
