/*
 * Connects LoginActivity's view fields and click handling to the inflated layout. bind looks up
 * each required view by id and casts it into the matching field. For the login button, register
 * link and forgotten-password link, it also installs a listener that forwards to onViewClicked.
 * unbind clears the same six fields so the activity no longer holds those views, and it pairs with
 * an earlier bind.
 */
package com.valnovik.charging.ui.login.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valnovik.charging.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails rather than returning null when the id is absent from the layout,
        // and the quoted text names the field in that failure message.
        view = finder.findRequiredView(source, R.id.et_login_name, "field 'etLoginName'");
        target.etLoginName = finder.castView(view, R.id.et_login_name, "field 'etLoginName'");
        view = finder.findRequiredView(source, R.id.et_login_psw, "field 'etLoginPsw'");
        target.etLoginPsw = finder.castView(view, R.id.et_login_psw, "field 'etLoginPsw'");
        view = finder.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
        target.btLogin = finder.castView(view, R.id.bt_login, "field 'btLogin'");
        // The same view reference is reused, so after the cast it still points at the button and
        // the listener lands on it; onViewClicked then tells the three clicks apart by view id.
        view.setOnClickListener(new LoginClickListener(target));
        view = finder.findRequiredView(source, R.id.tv_login_register, "field 'tvLoginRegister' and method 'onViewClicked'");
        target.tvLoginRegister = finder.castView(view, R.id.tv_login_register, "field 'tvLoginRegister'");
        view.setOnClickListener(new RegisterClickListener(target));
        view = finder.findRequiredView(source, R.id.tv_login_forget, "field 'tvLoginForget' and method 'onViewClicked'");
        target.tvLoginForget = finder.castView(view, R.id.tv_login_forget, "field 'tvLoginForget'");
        view.setOnClickListener(new ForgetClickListener(target));
        view = finder.findRequiredView(source, R.id.frame_login, "field 'frameLogin'");
        target.frameLogin = finder.castView(view, R.id.frame_login, "field 'frameLogin'");
    }

    @Override
    public void unbind(T target) {
        target.etLoginName = null;
        target.etLoginPsw = null;
        target.btLogin = null;
        target.tvLoginRegister = null;
        target.tvLoginForget = null;
        target.frameLogin = null;
    }

    /**
     * Sends a bound view's click to the target's onViewClicked.
     */
    static class ViewClickListener extends butterknife.internal.DebouncingOnClickListener {
        private final LoginActivity target;

        ViewClickListener(LoginActivity target) {
            this.target = target;
        }

        @Override
        public void doClick(View p0) {
            // Runs through DebouncingOnClickListener, so rapid repeat taps can be dropped before
            // reaching here; all three subclasses share this single path into the activity.
            target.onViewClicked(p0);
        }
    }

    /**
     * Login button: sends the click to onViewClicked.
     */
    static class LoginClickListener extends ViewClickListener {
        LoginClickListener(LoginActivity target) {
            super(target);
        }
    }

    /**
     * Register link: sends the click to onViewClicked.
     */
    static class RegisterClickListener extends ViewClickListener {
        RegisterClickListener(LoginActivity target) {
            super(target);
        }
    }

    /**
     * Forgotten-password link: sends the click to onViewClicked.
     */
    static class ForgetClickListener extends ViewClickListener {
        ForgetClickListener(LoginActivity target) {
            super(target);
        }
    }
}
