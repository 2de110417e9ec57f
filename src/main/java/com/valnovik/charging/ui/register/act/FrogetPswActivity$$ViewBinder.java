/*
 * Connects FrogetPswActivity's eight view fields to the inflated layout and releases them again.
 * bind looks up each id in source and casts the view into the matching field on target. The quoted
 * text only labels that field in the error ButterKnife raises when a required view is missing or
 * has the wrong type. unbind sets the same eight fields back to null so the activity stops holding
 * the views. The back button is not bound here, because the activity wires it itself with
 * findViewById.
 */
package com.valnovik.charging.ui.register.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valnovik.charging.R;

import kstar.mycommon.commonwidget.LoadingTip;

public class FrogetPswActivity$$ViewBinder<T extends FrogetPswActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Ids follow the shared register layout, so et_register_psw1 lands in etRegisterPsw1 even
    // though this screen uses that field for the phone number.
    view = finder.findRequiredView(source, R.id.et_register_name, "field 'etRegisterName'");
    target.etRegisterName = finder.castView(view, R.id.et_register_name, "field 'etRegisterName'");
    view = finder.findRequiredView(source, R.id.et_register_psw1, "field 'etRegisterPsw1'");
    target.etRegisterPsw1 = finder.castView(view, R.id.et_register_psw1, "field 'etRegisterPsw1'");
    view = finder.findRequiredView(source, R.id.et_register_psw2, "field 'etRegisterPsw2'");
    target.etRegisterPsw2 = finder.castView(view, R.id.et_register_psw2, "field 'etRegisterPsw2'");
    view = finder.findRequiredView(source, R.id.et_register_phone, "field 'etRegisterPhone'");
    target.etRegisterPhone = finder.castView(view, R.id.et_register_phone, "field 'etRegisterPhone'");
    view = finder.findRequiredView(source, R.id.bt_login, "field 'btLogin'");
    target.btLogin = finder.castView(view, R.id.bt_login, "field 'btLogin'");
    view = finder.findRequiredView(source, R.id.tip_register_loading, "field 'tipRegisterLoading'");
    target.tipRegisterLoading = finder.castView(view, R.id.tip_register_loading, "field 'tipRegisterLoading'");
    view = finder.findRequiredView(source, R.id.tv_register_top, "field 'tvRegisterTop'");
    target.tvRegisterTop = finder.castView(view, R.id.tv_register_top, "field 'tvRegisterTop'");
    view = finder.findRequiredView(source, R.id.frame_register, "field 'frameRegister'");
    target.frameRegister = finder.castView(view, R.id.frame_register, "field 'frameRegister'");
  }

  @Override public void unbind(T target) {
    target.etRegisterName = null;
    target.etRegisterPsw1 = null;
    target.etRegisterPsw2 = null;
    target.etRegisterPhone = null;
    target.btLogin = null;
    target.tipRegisterLoading = null;
    target.tvRegisterTop = null;
    target.frameRegister = null;
  }
}
