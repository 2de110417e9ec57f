/*
 * Wires MainActivity's six view fields to the views with matching ids and sends clicks on the two
 * tab layouts and the scan image to onViewClicked. The views are looked up under the given root,
 * so the activity's content must already be set. unbind reverses all of this and may run only
 * once.
 */
package com.valnovik.charging.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnovik.charging.R;
import com.valnovik.charging.widget.MyViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View llHomeTabIndexView;

  private View llHomeTabMineView;

  private View ivHomeScanView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so views are found anywhere in the activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field if the id is absent or of another
    // type, so the layout must contain all six views.
    target.indexVpFragmentListTop = Utils.findRequiredViewAsType(source, R.id.index_vp_fragment_list_top, "field 'indexVpFragmentListTop'", MyViewPager.class);
    target.ivHomeTabIndex = Utils.findRequiredViewAsType(source, R.id.iv_home_tab_index, "field 'ivHomeTabIndex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_tab_index, "field 'llHomeTabIndex' and method 'onViewClicked'");
    target.llHomeTabIndex = Utils.castView(view, R.id.ll_home_tab_index, "field 'llHomeTabIndex'", LinearLayout.class);
    // The clickable views are also kept here because unbind must remove their listeners after the
    // activity's own fields have been cleared.
    llHomeTabIndexView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled on the main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHomeTabMine = Utils.findRequiredViewAsType(source, R.id.iv_home_tab_mine, "field 'ivHomeTabMine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_tab_mine, "field 'llHomeTabMine' and method 'onViewClicked'");
    target.llHomeTabMine = Utils.castView(view, R.id.ll_home_tab_mine, "field 'llHomeTabMine'", LinearLayout.class);
    llHomeTabMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_scan, "field 'ivHomeScan' and method 'onViewClicked'");
    target.ivHomeScan = Utils.castView(view, R.id.iv_home_scan, "field 'ivHomeScan'", ImageView.class);
    ivHomeScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexVpFragmentListTop = null;
    target.ivHomeTabIndex = null;
    target.llHomeTabIndex = null;
    target.ivHomeTabMine = null;
    target.llHomeTabMine = null;
    target.ivHomeScan = null;

    // Listeners are detached so the views no longer call into the released activity.
    llHomeTabIndexView.setOnClickListener(null);
    llHomeTabIndexView = null;
    llHomeTabMineView.setOnClickListener(null);
    llHomeTabMineView = null;
    ivHomeScanView.setOnClickListener(null);
    ivHomeScanView = null;
  }
}
