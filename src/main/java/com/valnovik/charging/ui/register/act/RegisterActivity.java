/*
 * Runs the sign-up screen, where the user enters a username, a password twice and a phone number,
 * and a successful reply logs them straight in. The binder wires both the back button and the
 * submit button to onViewClicked. Submit runs isRegisterInputValid locally and only then asks the
 * presenter to send the body built by getRequestParams. The OAuth token fetched in initView when
 * none is stored is saved by saveOauthToken and sent inside that body. onLoginInfo's success
 * branch stores the session values in SPUtils and opens MainActivity, while back always returns to
 * LoginActivity.
 */
package com.valnovik.charging.ui.register.act;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valnovik.charging.R;
import com.valnovik.charging.bean.FrogetPswBean;
import com.valnovik.charging.bean.LoginInfo;
import com.valnovik.charging.bean.OauthTokenBean;
import com.valnovik.charging.ui.home.act.MainActivity;
import com.valnovik.charging.ui.login.act.LoginActivity;
import com.valnovik.charging.ui.register.contract.RegisterContract.RegisterView;
import com.valnovik.charging.ui.register.presenter.RegisterPresenter;
import com.valnovik.charging.ui.register.model.RegisterModel;

import java.util.HashMap;

import kstar.mycommon.base.BaseActivity;
import kstar.mycommon.commonutils.FormatUtil;
import com.valnovik.charging.utils.JsonUtils;
import kstar.mycommon.commonutils.LogUtils;
import kstar.mycommon.commonutils.SPUtils;
import kstar.mycommon.commonwidget.LoadingTip;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RegisterActivity extends BaseActivity<RegisterPresenter, RegisterModel> implements RegisterView {


    @Bind(R.id.iv_register_back)
    ImageButton ivRegisterBack;
    @Bind(R.id.et_register_name)
    EditText etRegisterName;
    @Bind(R.id.et_register_psw1)
    EditText etRegisterPsw1;
    @Bind(R.id.et_register_psw2)
    EditText etRegisterPsw2;
    @Bind(R.id.et_register_phone)
    EditText etRegisterPhone;
    @Bind(R.id.bt_login)
    Button btLogin;
    @Bind(R.id.tip_register_loading)
    LoadingTip tipRegisterLoading;
    @Bind(R.id.tv_register_top)
    TextView tvRegisterTop;
    @Bind(R.id.frame_register)
    FrameLayout frameRegister;

    /**
     * Overwrites any previous token under the key that initView checks and getRequestParams sends.
     */
    @Override
    public void saveOauthToken(OauthTokenBean token) {
        //save token
        SPUtils.setSharedStringData(this, "kstar.charging.oauth_token",token.getAccess_token());
    }

    @Override
    public void onLoginInfo(LoginInfo loginInfo) {
        // Logs the whole reply before acting on it.
        LogUtils.logd(loginInfo.toString());
        handleLoginSign(loginInfo);
    }

    //处理标识位
    public void handleLoginSign(LoginInfo data) {
        // 0 shows the server's message and leaves the form as it is, 1 is success, and any other
        // value shows a toast containing the raw sign.
        switch (data.getSign()) {
            case 0:
                showShortToast(data.getMessege());
                break;
            case 1:
                // All five session values are written, each under its own kstar.charging key,
                // before MainActivity starts, so the next screen finds them already stored.
                SPUtils.setSharedStringData(this, "kstar.charging.refresh_token", data.getRefresh_token());
                SPUtils.setSharedStringData(this, "kstar.charging.type_key", data.getToken_type());
                SPUtils.setSharedStringData(this, "kstar.charging.access_token", data.getAccess_token());
                SPUtils.setSharedStringData(this, "kstar.charging.user_id", data.getUserinfoId());
                SPUtils.setSharedStringData(this, "kstar.charging.user_name", data.getUsername());
                //跳转到 home
                startActivity(MainActivity.class);
                // finish removes this screen, so going back from MainActivity does not return to
                // the form.
                finish();
                break;
            default:
                showShortToast("2131230864 sign :"+data.getSign());
        }
    }

    @Override
    public RequestBody getRequestParams() {
        HashMap<String, String> map = new HashMap<>();
        // The trimmed values match what isRegisterInputValid checked. Only the first password is
        // sent, since the two had to match.
        map.put("username", etRegisterName.getText().toString().trim());
        map.put("pwd", etRegisterPsw1.getText().toString().trim());
        map.put("phone_number", etRegisterPhone.getText().toString().trim());
        // The token is read at call time, so one saved by saveOauthToken after initView is still
        // included.
        map.put("access_token", SPUtils.getSharedStringData(this,"kstar.charging.oauth_token"));

        String json = JsonUtils.toJson(map);
        MediaType jsonType = MediaType.parse("application/json;charset=utf-8");
        return RequestBody.create(jsonType, json);
    }

    @Override
    public void onFrogetPswResult(FrogetPswBean bean) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initPresenter() {
        this.mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        addLayoutListener(frameRegister, btLogin);
        setStatusBar("#FFFFFFFF");
        // Uses the same layout as the forgot-password screen, but these texts label the fields as
        // username, password, repeat password and phone.
        tvRegisterTop.setText(R.string.act_register_top);
        etRegisterName.setHint(R.string.act_login_hintname);
        etRegisterPsw1.setHint(R.string.act_login_hintpsw);
        etRegisterPsw2.setHint(R.string.act_register_psw_agagin);
        etRegisterPhone.setHint(R.string.act_register_phone);
        btLogin.setText(R.string.act_register_yes);

        etRegisterName.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
        etRegisterPsw1.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        etRegisterPsw2.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        // The phone field gets a number keypad, and both passwords are masked text.
        etRegisterPhone.setInputType(InputType.TYPE_CLASS_NUMBER);

        // A token is requested only when none is saved yet.
        if(TextUtils.isEmpty(SPUtils.getSharedStringData(RegisterActivity.this,"kstar.charging.oauth_token"))){
            mPresenter.requestOauthToken();
        }

        etRegisterPsw1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    boolean isInputValid = isRegisterInputValid();

                    String s = ((EditText) v).getText().toString();
                    // Warns on focus loss only when the form is invalid and this field holds more
                    // than 20 raw characters. Example: 21 characters fails isValidLength, the form
                    // is invalid, and the toast shows. A 5-character password stays silent until
                    // submit.
                    if(!isInputValid && s.length() > 20){
                        showShortToast(R.string.act_register_info_error);
                    }
                }
            }
        });

        etRegisterPsw2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    boolean isInputValid = isRegisterInputValid();

                    String s = ((EditText) v).getText().toString();
                    if(!isInputValid && s.length() > 20){
                        showShortToast(R.string.act_register_info_error);
                    }
                }
            }
        });

        etRegisterPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    String s =((EditText) v).getText().toString();
                    // The phone format is checked when focus leaves the field, not on every
                    // keystroke.
                    if(!FormatUtil.isRightPhoneNum(s)){
                        showShortToast(R.string.act_register_phone_type_error);
                    }
                }
            }
        });

        // The watcher reacts to each edit and caps the length at 11, separately from the focus
        // check above.
        etRegisterPhone.addTextChangedListener(new PhoneNumberWatcher());
    }

    @Override
    public void showLoading(String hint) {
        // hint is not used, and only the tip's state changes.
        tipRegisterLoading.setLoadingTip(LoadingTip.LoadStatus.loading);
    }

    @Override
    public void stopLoading() {
        tipRegisterLoading.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void showErrorTip(String msg) {
        tipRegisterLoading.setLoadingTip(LoadingTip.LoadStatus.error);
        tipRegisterLoading.setTips(msg);
    }

    @OnClick({R.id.iv_register_back, R.id.bt_login})
    public void onViewClicked(View view) {
        // Both clicks arrive here through the binder's listeners, and the view id selects the
        // action.
        switch (view.getId()) {
            case R.id.iv_register_back:
                goToLogin();
                break;
            case R.id.bt_login:
                //本地先验证输入规范
                boolean isInputValid = isRegisterInputValid();
                // Logs the local verdict before acting on it.
                LogUtils.logd("isCanRegister:"+isInputValid);
                if(isInputValid){
                    // Only a fully valid form is handed to the presenter. Otherwise one generic
                    // error toast is shown, without saying which rule failed.
                    mPresenter.submitRequest();
                }else{
                    showShortToast(R.string.act_register_info_error);
                }
                break;
        }
    }

    /**
     * The result is true when the form is acceptable. The username and
     * both passwords must each be 6 to 20 letters or digits, the passwords must match after
     * trimming, and the phone must pass isRightPhoneNum.
     */
    private boolean isRegisterInputValid(){
        // Lengths are measured after trim, so leading or trailing spaces do not count toward the 6
        // to 20 limit.
        int userNameLenght = etRegisterName.getText().toString().trim().length();
        int psw1Lenght = etRegisterPsw1.getText().toString().trim().length();
        int psw2Lenght = etRegisterPsw2.getText().toString().trim().length();

        boolean isUserNameValid = FormatUtil.isLetterOrNum(etRegisterName.getText().toString().trim());
        boolean isPsw1Valid = FormatUtil.isLetterOrNum(etRegisterPsw1.getText().toString().trim());
        boolean isPsw2Valid = FormatUtil.isLetterOrNum(etRegisterPsw2.getText().toString().trim());

        //验证长度
        boolean lenghValid = isValidLength(userNameLenght) && isValidLength(psw1Lenght) && isValidLength(psw2Lenght);

        // && stops at the first failing rule. The passwords are compared after trimming, so
        // "abc123 " and "abc123" count as equal.
        return lenghValid && isUserNameValid && isPsw1Valid && isPsw2Valid
                && (etRegisterPsw1.getText().toString().trim().equals(etRegisterPsw2.getText().toString().trim()))
                && (FormatUtil.isRightPhoneNum(etRegisterPhone.getText().toString().trim()));
    }

    /**
     * length != 0 is covered by length >= 6. Examples: 0 and 5 give false, 6 and 20 give true, 21
     * gives false.
     */
    boolean isValidLength(int length){
        return length != 0 && length >= 6 && length <= 20;
    }


    /**
     * Opens the login screen and finishes this one, so the form does not stay behind on the back
     * stack.
     */
    private void goToLogin(){
        startActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back does not simply close the screen. It goes through goToLogin, so the user lands on
        // LoginActivity.
        goToLogin();
    }


    // cuts phone input back to 11 digits and checks its format
    class PhoneNumberWatcher implements TextWatcher{
        /**
         * Text seen before the current edit, whose length afterTextChanged uses to decide whether
         * to cut.
         */
        private CharSequence lastText;
        private int selectionStart;
        private int selectionEnd;
        /**
         * Phone input is capped at 11 characters.
         */
        private final int maxLength = 11;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            lastText = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            // Cursor positions are read after the edit, so selectionStart sits right after the
            // character just typed.
            selectionStart = etRegisterPhone.getSelectionStart();
            selectionEnd = etRegisterPhone.getSelectionEnd();

            if (lastText.length() > maxLength) {
                showShortToast(R.string.act_register_phone_lenght_error);
                // Deletes from one before the cursor to the selection end. Example: a cursor at 12
                // after typing a 12th digit gives delete(11, 12), which drops that digit and
                // leaves 11.
                s.delete(selectionStart - 1, selectionEnd);
                int tempSelection = selectionStart;
                // setText raises the watcher callbacks again for the shortened text, and the saved
                // cursor is restored afterwards.
                etRegisterPhone.setText(s);
                etRegisterPhone.setSelection(tempSelection);

                // The remaining text must also pass isMobileNO. If it fails, focus is requested
                // back on the phone field.
                if(!FormatUtil.isMobileNO(s.toString())){
                    showShortToast(R.string.act_register_phone_type_error);
                    etRegisterPhone.requestFocus();
                }
            }

        }
    }

}
