/*
 * Binds the QR screen's back button, mode label and mode-switch container onto the activity. The
 * back button and the container both forward clicks to the one onViewClicked(View), which tells
 * them apart by view id. unbind nulls the three fields.
 */
package com.valnovik.charging.ui.charging.act;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnovik.charging.R;

public class QRCodeActivity$$ViewBinder<T extends com.valnovik.charging.ui.charging.act.QRCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_qr_back, "field 'ibQrBack' and method 'onViewClicked'");
    target.ibQrBack = finder.castView(view, R.id.ib_qr_back, "field 'ibQrBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is passed through so onViewClicked can switch on its id; the same
          // pattern repeats for rlQrChange below.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_qr_change, "field 'tvQrChange'");
    target.tvQrChange = finder.castView(view, R.id.tv_qr_change, "field 'tvQrChange'");
    view = finder.findRequiredView(source, R.id.rl_qr_change, "field 'rlQrChange' and method 'onViewClicked'");
    target.rlQrChange = finder.castView(view, R.id.rl_qr_change, "field 'rlQrChange'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners stay on the views.
    target.ibQrBack = null;
    target.tvQrChange = null;
    target.rlQrChange = null;
  }
}
