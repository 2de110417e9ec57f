package com.valnovik.charging.ui.home.act;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps2d.MapView;
import com.valnovik.charging.R;

/**
 * Binds MainActivity's annotated views and click handlers. Each required view must exist in the
 * layout, or binding fails with the field name given in the description.
 */
public class MainActivity$$ViewBinder<T extends MainActivity>
    implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view = (View)finder.findRequiredView(source, R.id.ib_drawer_out, "field 'ibDrawerOut' and method 'onViewClicked'");
        target.ibDrawerOut = (ImageButton)finder.castView(view, R.id.ib_drawer_out, "field 'ibDrawerOut'");
        // The debouncing listener drops a repeat click that arrives before the previous click has
        // finished dispatching.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView)
            {
                // Every view except the menu button is routed to onViewClicked(View), which
                // switches on the view id.
                target.onViewClicked(clickedView);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.tv_drawer_out, "field 'tvDrawerOut' and method 'onViewClicked'");
        target.tvDrawerOut = (TextView)finder.castView(view, R.id.tv_drawer_out, "field 'tvDrawerOut'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        target.tvMainDrawUsername = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_main_draw_username, "field 'tvMainDrawUsername'"), R.id.tv_main_draw_username, "field 'tvMainDrawUsername'");
        view = (View)finder.findRequiredView(source, R.id.iv_home_menu, "field 'ivHomeMenu' and method 'onViewClicked'");
        target.ivHomeMenu = (ImageButton)finder.castView(view, R.id.iv_home_menu, "field 'ivHomeMenu'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView)
            {
                // The menu button calls the no-argument overload, which toggles the drawer.
                target.onViewClicked();
            }
        });
        target.mapViewHome = (MapView)finder.castView((View)finder.findRequiredView(source, R.id.mapview_home, "field 'mapViewHome'"), R.id.mapview_home, "field 'mapViewHome'");
        target.drawHomeLayout = (DrawerLayout)finder.castView((View)finder.findRequiredView(source, R.id.draw_home_layout, "field 'drawHomeLayout'"), R.id.draw_home_layout, "field 'drawHomeLayout'");
        view = (View)finder.findRequiredView(source, R.id.bt_home_list_site, "field 'btHomeListSite' and method 'onViewClicked'");
        target.btHomeListSite = (Button)finder.castView(view, R.id.bt_home_list_site, "field 'btHomeListSite'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.ib_main_scan, "field 'ibMainScan' and method 'onViewClicked'");
        target.ibMainScan = (ImageButton)finder.castView(view, R.id.ib_main_scan, "field 'ibMainScan'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.ll_main_search, "field 'llMainSearch' and method 'onViewClicked'");
        target.llMainSearch = (LinearLayout)finder.castView(view, R.id.ll_main_search, "field 'llMainSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Clears every bound view reference so the views are not held after unbinding. Click listeners
     * stay on the views themselves.
     */
    @Override
    public void unbind(T mainactivity)
    {
        mainactivity.ibDrawerOut = null;
        mainactivity.tvDrawerOut = null;
        mainactivity.tvMainDrawUsername = null;
        mainactivity.ivHomeMenu = null;
        mainactivity.mapViewHome = null;
        mainactivity.drawHomeLayout = null;
        mainactivity.btHomeListSite = null;
        mainactivity.ibMainScan = null;
        mainactivity.llMainSearch = null;
    }
}
