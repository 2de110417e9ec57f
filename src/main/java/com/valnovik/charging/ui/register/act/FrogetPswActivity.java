/*
 * Runs the forgot-password screen on the shared register layout and gives its four inputs new
 * roles: etRegisterName holds the username, etRegisterPsw1 the phone, and etRegisterPsw2 and
 * etRegisterPhone the new password and its repeat. initView fetches an OAuth token when none is
 * stored, and saveOauthToken writes it under the key that getRequestParams later reads. The button
 * checks the form locally with isRegisterInputValid before asking the presenter to submit.
 * onFrogetPswResult, on success, returns the username to the caller through setResult and closes
 * the screen. PhoneNumberWatcher cuts overlong phone input as the user types.
 */
package com.valnovik.charging.ui.register.act;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.valnovik.charging.R;
import com.valnovik.charging.bean.FrogetPswBean;
import com.valnovik.charging.bean.LoginInfo;
import com.valnovik.charging.bean.OauthTokenBean;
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

public class FrogetPswActivity extends BaseActivity<RegisterPresenter, RegisterModel> implements RegisterView {


    @Bind(R.id.et_register_name)
    EditText etRegisterName;
    @Bind(R.id.et_register_phone)
    EditText etRegisterPhone;
    @Bind(R.id.et_register_psw1)
    EditText etRegisterPsw1;
    @Bind(R.id.et_register_psw2)
    EditText etRegisterPsw2;
    @Bind(R.id.bt_login)
    Button btLogin;
    @Bind(R.id.tip_register_loading)
    LoadingTip tipRegisterLoading;
    @Bind(R.id.tv_register_top)
    TextView tvRegisterTop;
    @Bind(R.id.frame_register)
    FrameLayout frameRegister;

    /**
     * Overwrites any earlier token under the same key that initView checks and getRequestParams
     * sends.
     */
    @Override
    public void saveOauthToken(OauthTokenBean token) {
        //save token
        SPUtils.setSharedStringData(this, "kstar.charging.oauth_token",token.getAccess_token());
    }

    /**
     * Left empty, because this screen acts on onFrogetPswResult and not on a login reply.
     */
    @Override
    public void onLoginInfo(LoginInfo loginInfo) {

    }

    @Override
    public RequestBody getRequestParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("username", etRegisterName.getText().toString().trim());
        map.put("pwd", etRegisterPsw2.getText().toString().trim());
        map.put("phone_number", etRegisterPsw1.getText().toString().trim());
        // The token is read at call time, so one saved by saveOauthToken after initView is still
        // included.
        map.put("access_token", SPUtils.getSharedStringData(this,"kstar.charging.oauth_token"));

        String json = JsonUtils.toJson(map);
        // The charset is declared in the media type, so the body is sent as UTF-8 JSON.
        MediaType jsonType = MediaType.parse("application/json;charset=utf-8");
        return RequestBody.create(jsonType, json);
    }

    @Override
    public void onFrogetPswResult(FrogetPswBean bean) {
        LogUtils.logd("忘记密码:" + bean);
        handleFrogetPswSign(bean);
    }

    //处理标识位
    public void handleFrogetPswSign(FrogetPswBean data) {
        // The sign selects the outcome. 0 shows the server's message and keeps the screen open, 1
        // means the reset succeeded, and any other value shows a toast that contains the raw sign.
        switch (data.getSign()) {
            case 0:
                showShortToast(data.getMessege());
                break;
            case 1:
                showShortToast(R.string.act_forget_success);
                Bundle bundle = new Bundle();
                bundle.putString("kstar.charging.return.username",data.getUsername());
                // The username goes back inside this activity's own launch intent under
                // kstar.charging.return.username, so the caller can read it with the result. The
                // result is set before finish(), because a result set after finishing would not
                // reach the caller.
                setResult(RESULT_OK,getIntent().putExtras(bundle));
                finish();
                break;
            default:
                showShortToast("2131230864 sign :"+data.getSign());
        }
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
        tvRegisterTop.setText(R.string.act_login_forget);
        // The hints give the shared layout new labels: the field named Psw1 asks for the phone,
        // and Psw2 and Phone ask for the new password twice.
        etRegisterName.setHint(R.string.act_login_hintname);
        etRegisterPsw1.setHint(R.string.act_register_phone);
        etRegisterPsw2.setHint(R.string.act_forget_psw1);
        etRegisterPhone.setHint(R.string.act_forget_psw2);
        btLogin.setText(R.string.act_forget_push);

        // Input types follow the same roles: a number keypad for the phone field and masked text
        // for both passwords.
        etRegisterName.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
        etRegisterPsw1.setInputType(InputType.TYPE_CLASS_NUMBER);
        etRegisterPhone.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        etRegisterPsw2.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);

        findViewById(R.id.iv_register_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // A token is requested only when none is saved, so reopening the screen reuses the stored
        // one.
        if(TextUtils.isEmpty(SPUtils.getSharedStringData(FrogetPswActivity.this, "kstar.charging.oauth_token"))){
            mPresenter.requestOauthToken();
        }

        etRegisterPsw1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The phone is checked only when focus leaves the field, so a partial number is
                // not flagged while the user is still typing.
                if(!hasFocus){
                    String s = ((EditText) v).getText().toString();
                    if(!FormatUtil.isRightPhoneNum(s)){
                        showShortToast(R.string.act_register_phone_type_error);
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
                    // Warns only when the whole form fails and this field itself holds more than
                    // 20 raw characters. Example: 21 characters fails isValidLength, the form is
                    // invalid, and the toast shows. A short or mismatched password stays silent
                    // until the button is pressed.
                    if(!isInputValid && s.length() > 20){
                        showShortToast(R.string.act_register_info_error);
                    }
                }
            }
        });

        // The watcher and the focus listener work independently: the watcher reacts to each edit,
        // the focus listener to focus loss.
        etRegisterPsw1.addTextChangedListener(new PhoneNumberWatcher());

        etRegisterPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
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


        btLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //本地先验证输入规范
                boolean isInputValid = isRegisterInputValid();
                // The presenter is called only when every local rule passes. Otherwise one generic
                // error toast is shown, without saying which rule failed.
                if(isInputValid){
                    mPresenter.submitRequest();
                }else{
                    showShortToast(R.string.act_register_info_error);
                }
            }
        });
    }

    @Override
    public void showLoading(String hint) {
        // The hint argument is ignored, and only the tip's state changes.
        tipRegisterLoading.setLoadingTip(LoadingTip.LoadStatus.loading);
    }

    @Override
    public void stopLoading() {
        tipRegisterLoading.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void showErrorTip(String msg) {
        // Switches the same tip to its error state and shows msg in it.
        tipRegisterLoading.setLoadingTip(LoadingTip.LoadStatus.error);
        tipRegisterLoading.setTips(msg);
    }

    /**
     * The result is true when the form is acceptable. Each of the
     * three text fields must be 6 to 20 letters or digits, the two password fields must match, and
     * the phone must pass isRightPhoneNum.
     */
    boolean isRegisterInputValid(){
        // Lengths are taken after trim, so surrounding spaces neither count toward the 6 to 20
        // limit nor break the match check.
        int userNameLenght = etRegisterName.getText().toString().trim().length();
        int psw1Lenght = etRegisterPsw2.getText().toString().trim().length();
        int psw2Lenght = etRegisterPhone.getText().toString().trim().length();

        boolean isUserNameValid = FormatUtil.isLetterOrNum(etRegisterName.getText().toString().trim());
        boolean isPsw1Valid = FormatUtil.isLetterOrNum(etRegisterPsw2.getText().toString().trim());
        boolean isPsw2Valid = FormatUtil.isLetterOrNum(etRegisterPhone.getText().toString().trim());

        //验证长度
        boolean lenghValid = isValidLength(userNameLenght) && isValidLength(psw1Lenght) && isValidLength(psw2Lenght);

        // && stops at the first failing rule, so the phone check runs only after all the length,
        // character and match checks pass.
        return lenghValid && isUserNameValid && isPsw1Valid && isPsw2Valid
                && (etRegisterPsw2.getText().toString().trim().equals(etRegisterPhone.getText().toString().trim()))
                && (FormatUtil.isRightPhoneNum(etRegisterPsw1.getText().toString().trim()));
    }

    /**
     * length != 0 is already implied by length >= 6. Examples: 0 and 5 give false, 6 and 20 give
     * true, 21 gives false.
     */
    boolean isValidLength(int length){
        return length != 0 && length >= 6 && length <= 20;
    }

    // cuts phone input back to 11 digits and checks its format
    class PhoneNumberWatcher implements TextWatcher{
        /**
         * Text seen just before the current edit, whose length afterTextChanged uses to decide
         * whether to cut.
         */
        private CharSequence lastText;
        private int selectionStart;
        private int selectionEnd;
        /**
         * Phone input is capped at 11 characters, and anything longer is cut back.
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

            // Cursor positions are read after the edit, so selectionStart sits just after the
            // character that was just typed.
            selectionStart = etRegisterPsw1.getSelectionStart();
            selectionEnd = etRegisterPsw1.getSelectionEnd();

            if (lastText.length() > maxLength) {
                showShortToast(R.string.act_register_phone_lenght_error);
                // Removes from the character before the cursor through the selection end. Example:
                // with 11 digits, typing a 12th at the end leaves the cursor at 12, so delete(11,
                // 12) drops the new digit and leaves 11.
                s.delete(selectionStart - 1, selectionEnd);
                int tempSelection = selectionStart;
                // setText raises the watcher callbacks again for the shortened text, and the
                // cursor saved beforehand is put back afterwards.
                etRegisterPsw1.setText(s);
                etRegisterPsw1.setSelection(tempSelection);

                // After the cut, the remaining text must also pass isMobileNO. If it fails, focus
                // is requested back on the phone field.
                if(!FormatUtil.isMobileNO(s.toString())){
                    showShortToast(R.string.act_register_phone_type_error);
                    etRegisterPsw1.requestFocus();
                }
            }

        }
    }

}
