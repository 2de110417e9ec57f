/*
 * Connects LoginActivity2's fields to views in its layout and routes clicks on the submit button
 * and the WeChat icon to onViewClicked. The constructor looks up each view by id and attaches
 * debouncing click listeners. unbind reverses this by clearing the fields and listeners, and it
 * may be called only once.
 */
package com.valnovik.charging.module.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnovik.charging.R;

public class LoginActivity2_ViewBinding implements Unbinder {
  private LoginActivity2 target;

  private View btLoginSubmitView;

  private View ivLoginByWxView;

  public LoginActivity2_ViewBinding(LoginActivity2 target) {
    // This form binds against the window's decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity2_ViewBinding(final LoginActivity2 target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception thrown when the id is missing or the view
    // has the wrong type.
    target.etLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'etLoginAccount'", EditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_login_submit, "field 'btLoginSubmit' and method 'onViewClicked'");
    target.btLoginSubmit = Utils.castView(view, R.id.bt_login_submit, "field 'btLoginSubmit'", Button.class);
    // The view is kept so that unbind can remove its listener later.
    btLoginSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_by_wx, "field 'ivLoginByWx' and method 'onViewClicked'");
    target.ivLoginByWx = Utils.castView(view, R.id.iv_login_by_wx, "field 'ivLoginByWx'", ImageView.class);
    ivLoginByWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity2 target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginAccount = null;
    target.etLoginPassword = null;
    target.btLoginSubmit = null;
    target.ivLoginByWx = null;

    btLoginSubmitView.setOnClickListener(null);
    btLoginSubmitView = null;
    ivLoginByWxView.setOnClickListener(null);
    ivLoginByWxView = null;
  }
}
