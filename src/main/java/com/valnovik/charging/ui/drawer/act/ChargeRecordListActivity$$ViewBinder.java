/*
 * Connects ChargeRecordListActivity's annotated fields to its layout. bind finds the required back
 * button, stores it and attaches a debouncing listener that calls onViewClicked, then finds and
 * casts the records IRecyclerView. Both lookups use findRequiredView, so a layout lacking either
 * id fails when binding. unbind nulls both fields.
 */
package com.valnovik.charging.ui.drawer.act;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.valnovik.charging.R;

public class ChargeRecordListActivity$$ViewBinder<T extends com.valnovik.charging.ui.drawer.act.ChargeRecordListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
    // The view variable is reused for this lookup only after the back button's listener has been
    // attached.
    view = finder.findRequiredView(source, R.id.recy_chargelist_records, "field 'recyChargelistRecords'");
    target.recyChargelistRecords = finder.castView(view, R.id.recy_chargelist_records, "field 'recyChargelistRecords'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.recyChargelistRecords = null;
  }
}
