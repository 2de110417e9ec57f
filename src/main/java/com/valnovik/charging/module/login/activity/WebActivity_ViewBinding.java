/*
 * Binds WebActivity's layout to its two fields. The constructor finds and casts the back icon and
 * the WebView, storing each in the activity. Only the back icon gets a debouncing click listener,
 * which calls onViewClicked. unbind clears both fields and that listener, and a second call throws
 * IllegalStateException.
 */
package com.valnovik.charging.module.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnovik.charging.R;

/**
 * Binds WebActivity's back icon and web view; the back icon goes to onViewClicked.
 */
public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  /**
   * Only the back icon is kept, because it is the only view with a listener to remove in unbind.
   */
  private View viewBack;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // Uses the decor view, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
    // The WebView gets no listener, so unbind only clears the field.
    target.wvWeb = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'wvWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // Clearing target first makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.wvWeb = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
