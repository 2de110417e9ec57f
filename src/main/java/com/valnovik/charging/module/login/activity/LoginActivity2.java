/*
 * A login screen that checks stored state first. With a saved access token it goes straight to
 * MainActivity; otherwise it may show a privacy-policy dialog. Users sign in with account and
 * password through LoginPresenter, whose loginSuccess callback saves the tokens and user id and
 * moves on, or by sending a WeChat open SDK authorisation request. Two SPUtils stores keep the
 * tokens and the policy acceptance apart.
 */
package com.valnovik.charging.module.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnovik.charging.R;
import com.valnovik.charging.app.AppApplication;
import com.valnovik.charging.http.RxHttpRequestSetting;
import com.valnovik.charging.module.home.activity.MainActivity;
import com.valnovik.charging.module.login.model.LoginBean;
import com.valnovik.charging.module.login.presenter.LoginPresenter;
import com.valnovik.charging.module.login.view.LoginView;
import com.valnovik.charging.widget.PolicyDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import per.goweii.basic.core.base.BaseActivity;
import per.goweii.basic.ui.toast.ToastMaker;
import per.goweii.basic.utils.SPUtils;

public class LoginActivity2 extends BaseActivity<LoginPresenter> implements LoginView {

	/**
	 * Holds the access token, refresh token and user id. A non-empty access token here makes
	 * initView skip the login form on later starts.
	 */
	private final SPUtils mSPUtils = SPUtils.newInstance("sp_name_kstar");
	/**
	 * Holds only the policy-acceptance flag, which is written once the user agrees.
	 */
	private final SPUtils mPolicySPUtils = SPUtils.newInstance("sp_name_kstar_policy");
	@BindView(R.id.et_login_account)
	EditText etLoginAccount;
	@BindView(R.id.et_login_password)
	EditText etLoginPassword;
	@BindView(R.id.bt_login_submit)
	Button btLoginSubmit;
	@BindView(R.id.iv_login_by_wx)
	ImageView ivLoginByWx;

	public static void start(Context context) {
		Intent intent = new Intent(context, LoginActivity2.class);
		// FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this screen. The transition
		// override is an Activity method, hence the instanceof check.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		if (context instanceof Activity) {
			((Activity) context).overridePendingTransition(R.anim.swipeback_activity_open_bottom_in, R.anim.swipeback_activity_open_top_out);
		}
	}

	@Override
	protected LoginPresenter initPresenter() {
		return new LoginPresenter();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_login2;
	}

	@Override
	protected int swipeBackDirection() {
		return 4;
	}

	@Override
	protected void initView() {
		// The empty default stands for no token. The early return keeps the policy dialog from
		// appearing while this screen finishes.
		if (!TextUtils.isEmpty(mSPUtils.get("sp_key_access_token",""))) {
			MainActivity.start(getActivity());
			finish();
			return;
		}
		// The flag defaults to false, so the dialog appears on every start until the user accepts
		// it.
		if (!mPolicySPUtils.get("is.show.policy.dialog",false)) {
			showPolicyDialog();
		}
	}

    @Override
    protected void loadData() {
    }

    @OnClick({R.id.bt_login_submit, R.id.iv_login_by_wx})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.bt_login_submit:
				String account = etLoginAccount.getText().toString();
				String password = etLoginPassword.getText().toString();
				// Both fields must be non-empty; otherwise a toast is shown and no request is
				// made. Text is not trimmed, so a lone space counts as input.
				if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
					presenter.login(account,password);
				}else ToastMaker.showShort("输入框为空");
				break;
			case R.id.iv_login_by_wx:
				login(AppApplication.msgApi);
				break;
		}
	}

	private void login(IWXAPI api) {
		// Without the client installed, a toast is shown and nothing is sent.
		if (!api.isWXAppInstalled()) {
			ToastMaker.showShort("您还未安装微信客户端");
			return;
		}
		// The SDK returns the state field unchanged with its authorisation response.
		SendAuth.Req req = new SendAuth.Req();
		//授权读取用户信息
		req.scope = "snsapi_userinfo";
		//自定义信息
		req.state = "wechat_sdk_demo_test";
		//向微信发送请求
		api.sendReq(req);
	}

	/**
	 * 显示隐私政策弹窗
	 */
	public void showPolicyDialog() {
		// Accepting saves the flag so the dialog stays hidden later. Refusing closes the screen
		// without saving it, so the dialog returns next time.
		PolicyDialog policyDialog = new PolicyDialog(getActivity());
		policyDialog.setOnDialogOnclickListener(new PolicyDialog.onDialogOnclickListener() {
			@Override
			public void onYesClick() {
				//同意
				mPolicySPUtils.save("is.show.policy.dialog",true);
				policyDialog.dismiss();
			}

			@Override
			public void onCancelClick() {
				//不同意
				finish();
			}
		});
		policyDialog.show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void initWindow() {
		super.initWindow();
		// Makes the status bar transparent and lays content out beneath it. The light-status-bar
		// flag needs API 23, so it is set only there.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		getWindow().setStatusBarColor(Color.TRANSPARENT);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void loginSuccess(LoginBean bean) {
		// A null bean is ignored: nothing is saved and the screen stays open.
		if (bean != null) {
			mSPUtils.save("sp_key_access_token", bean.getToken().getAccess_token());
			mSPUtils.save("sp_key_refresh_token", bean.getToken().getRefresh_token());
			mSPUtils.save("sp_key_user_id", bean.getId());
			RxHttpRequestSetting.setLoginHeader(false);
			MainActivity.start(getActivity());
			finish();
		}
	}

	@Override
	public void loginFailed(int code, String message) {
		ToastMaker.showShort(message);
	}
}
