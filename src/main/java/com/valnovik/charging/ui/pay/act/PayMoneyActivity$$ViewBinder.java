/*
 * Connects PayMoneyActivity's view fields and click handling to an inflated layout. bind looks up
 * each view by id in the source and casts it into the matching field on the target. For the eleven
 * tappable views it also installs a listener that forwards every tap to the single
 * target.onViewClicked, which tells them apart by id. unbind reverses only the field half, setting
 * all seventeen fields back to null. bind must run before the activity touches any of these
 * fields, since they stay null until then.
 */
package com.valnovik.charging.ui.pay.act;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnovik.charging.R;

public class PayMoneyActivity$$ViewBinder<T extends PayMoneyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. If the layout lacks an id, findRequiredView fails with the quoted
   * description, which names the field and, for tappable views, the handler. A renamed or removed
   * id therefore shows up at bind time rather than as a null field later.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each tappable view so the same found instance gets both the field assignment and
    // the listener.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops taps that arrive before the previous one has been handled, so
    // a quick double tap on back or confirm reaches onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // p0 is the tapped view; onViewClicked switches on its id, which is why every listener can
        // forward in the same way.
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // Labels get no listener, so lookup and cast happen in one expression.
    target.tvPayMoney1 = finder.castView(finder.findRequiredView(source, R.id.tv_pay_money_1, "field 'tvPayMoney1'"), R.id.tv_pay_money_1, "field 'tvPayMoney1'");
    view = finder.findRequiredView(source, R.id.rl_pay_money_1, "field 'rlPayMoney1' and method 'onViewClicked'");
    target.rlPayMoney1 = finder.castView(view, R.id.rl_pay_money_1, "field 'rlPayMoney1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.tvPayMoney2 = finder.castView(finder.findRequiredView(source, R.id.tv_pay_money_2, "field 'tvPayMoney2'"), R.id.tv_pay_money_2, "field 'tvPayMoney2'");
    view = finder.findRequiredView(source, R.id.rl_pay_money_2, "field 'rlPayMoney2' and method 'onViewClicked'");
    target.rlPayMoney2 = finder.castView(view, R.id.rl_pay_money_2, "field 'rlPayMoney2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.tvPayMoney3 = finder.castView(finder.findRequiredView(source, R.id.tv_pay_money_3, "field 'tvPayMoney3'"), R.id.tv_pay_money_3, "field 'tvPayMoney3'");
    view = finder.findRequiredView(source, R.id.rl_pay_money_3, "field 'rlPayMoney3' and method 'onViewClicked'");
    target.rlPayMoney3 = finder.castView(view, R.id.rl_pay_money_3, "field 'rlPayMoney3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.tvPayMoney4 = finder.castView(finder.findRequiredView(source, R.id.tv_pay_money_4, "field 'tvPayMoney4'"), R.id.tv_pay_money_4, "field 'tvPayMoney4'");
    view = finder.findRequiredView(source, R.id.rl_pay_money_4, "field 'rlPayMoney4' and method 'onViewClicked'");
    target.rlPayMoney4 = finder.castView(view, R.id.rl_pay_money_4, "field 'rlPayMoney4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.tvPayMoney5 = finder.castView(finder.findRequiredView(source, R.id.tv_pay_money_5, "field 'tvPayMoney5'"), R.id.tv_pay_money_5, "field 'tvPayMoney5'");
    view = finder.findRequiredView(source, R.id.rl_pay_money_5, "field 'rlPayMoney5' and method 'onViewClicked'");
    target.rlPayMoney5 = finder.castView(view, R.id.rl_pay_money_5, "field 'rlPayMoney5'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.tvPayMoney6 = finder.castView(finder.findRequiredView(source, R.id.tv_pay_money_6, "field 'tvPayMoney6'"), R.id.tv_pay_money_6, "field 'tvPayMoney6'");
    view = finder.findRequiredView(source, R.id.rl_pay_money_6, "field 'rlPayMoney6' and method 'onViewClicked'");
    target.rlPayMoney6 = finder.castView(view, R.id.rl_pay_money_6, "field 'rlPayMoney6'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // The three pay-type images are tappable themselves, not through a surrounding container like
    // the amount options.
    view = finder.findRequiredView(source, R.id.iv_pay_type_wx, "field 'ivPayTypeWx' and method 'onViewClicked'");
    target.ivPayTypeWx = finder.castView(view, R.id.iv_pay_type_wx, "field 'ivPayTypeWx'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_pay_type_zfb, "field 'ivPayTypeZfb' and method 'onViewClicked'");
    target.ivPayTypeZfb = finder.castView(view, R.id.iv_pay_type_zfb, "field 'ivPayTypeZfb'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_pay_type_yinlian, "field 'ivPayTypeYinlian' and method 'onViewClicked'");
    target.ivPayTypeYinlian = finder.castView(view, R.id.iv_pay_type_yinlian, "field 'ivPayTypeYinlian'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // The confirm button goes through the same handler as the selection views; the activity
    // decides what to do from the pay type chosen by then.
    view = finder.findRequiredView(source, R.id.bt_pay_money_ok, "field 'btPayMoneyOk' and method 'onViewClicked'");
    target.btPayMoneyOk = finder.castView(view, R.id.bt_pay_money_ok, "field 'btPayMoneyOk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the listeners installed in bind stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvPayMoney1 = null;
    target.rlPayMoney1 = null;
    target.tvPayMoney2 = null;
    target.rlPayMoney2 = null;
    target.tvPayMoney3 = null;
    target.rlPayMoney3 = null;
    target.tvPayMoney4 = null;
    target.rlPayMoney4 = null;
    target.tvPayMoney5 = null;
    target.rlPayMoney5 = null;
    target.tvPayMoney6 = null;
    target.rlPayMoney6 = null;
    target.ivPayTypeWx = null;
    target.ivPayTypeZfb = null;
    target.ivPayTypeYinlian = null;
    target.btPayMoneyOk = null;
  }
}
