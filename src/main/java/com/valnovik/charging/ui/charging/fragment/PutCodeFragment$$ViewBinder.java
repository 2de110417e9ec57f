/*
 * Connects PutCodeFragment's annotated fields to its layout. bind finds the required terminal-code
 * input and confirm button in source and casts each into the target's field. It then gives the
 * confirm button a debouncing click listener that calls onViewClicked. unbind nulls both fields so
 * the fragment no longer references the views.
 */
package com.valnovik.charging.ui.charging.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.valnovik.charging.R;

public class PutCodeFragment$$ViewBinder<T extends com.valnovik.charging.ui.charging.fragment.PutCodeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_putcode_content, "field 'etPutcodeContent'");
    target.etPutcodeContent = finder.castView(view, R.id.et_putcode_content, "field 'etPutcodeContent'");
    view = finder.findRequiredView(source, R.id.rl_putcode_ok, "field 'rlPutcodeOk' and method 'onViewClicked'");
    target.rlPutcodeOk = finder.castView(view, R.id.rl_putcode_ok, "field 'rlPutcodeOk'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared here; the click listener stays attached to the view.
    target.etPutcodeContent = null;
    target.rlPutcodeOk = null;
  }
}
