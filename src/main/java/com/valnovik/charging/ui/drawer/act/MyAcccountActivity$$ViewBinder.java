/*
 * Connects MyAcccountActivity's annotated fields to its layout. bind looks up five required views:
 * the back button, the balance text, the add-money and back-money rows, and the records
 * IRecyclerView. It casts each into the target's field. Each of the three clickable views gets its
 * own debouncing listener that calls onViewClicked with the clicked view, so the activity tells
 * them apart by id. unbind nulls all five fields.
 */
package com.valnovik.charging.ui.drawer.act;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.valnovik.charging.R;

public class MyAcccountActivity$$ViewBinder<T extends com.valnovik.charging.ui.drawer.act.MyAcccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each setOnClickListener applies to the view just found, so the listener is attached before
    // view is reassigned to the next lookup.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_myaccount_money, "field 'tvMyaccountMoney'");
    target.tvMyaccountMoney = finder.castView(view, R.id.tv_myaccount_money, "field 'tvMyaccountMoney'");
    // The add-money and back-money rows route to the same onViewClicked as the back button; only
    // the passed view's id differs.
    view = finder.findRequiredView(source, R.id.rl_myaccount_add_money, "field 'rlMyaccountAddMoney' and method 'onViewClicked'");
    target.rlMyaccountAddMoney = finder.castView(view, R.id.rl_myaccount_add_money, "field 'rlMyaccountAddMoney'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_myaccount_back_money, "field 'rlMyaccountBackMoney' and method 'onViewClicked'");
    target.rlMyaccountBackMoney = finder.castView(view, R.id.rl_myaccount_back_money, "field 'rlMyaccountBackMoney'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The records list gets no listener here; the activity registers its load-more callback
    // itself.
    view = finder.findRequiredView(source, R.id.recy_myaccount_records, "field 'recyMyaccountRecords'");
    target.recyMyaccountRecords = finder.castView(view, R.id.recy_myaccount_records, "field 'recyMyaccountRecords'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvMyaccountMoney = null;
    target.rlMyaccountAddMoney = null;
    target.rlMyaccountBackMoney = null;
    target.recyMyaccountRecords = null;
  }
}
