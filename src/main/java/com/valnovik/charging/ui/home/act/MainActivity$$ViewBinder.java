/*
 * Connects MainActivity's layout views to its fields and click handlers through ButterKnife. bind
 * looks up each required view by id in source, casts it into the matching field of target, and
 * gives each clickable view a listener that forwards to one of MainActivity's two onViewClicked
 * overloads. unbind clears the same nine fields again, so the activity stops pointing at views
 * from a layout that has been torn down.
 */
package com.valnovik.charging.ui.home.act;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnovik.charging.R;

public class MainActivity$$ViewBinder<T extends MainActivity>
    implements ButterKnife.ViewBinder<T>
{

    /**
     * The fields are assigned directly on target, so they must stay non-private in MainActivity,
     * which shares this package. Six views get click listeners and three are only cast.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        // findRequiredView fails when the id is absent from the layout, and the quoted
        // description, naming both the field and the handler, goes into that failure. The same
        // view reference is then reused for the cast and for the listener.
        View view = finder.findRequiredView(source, R.id.ib_drawer_out, "field 'ibDrawerOut' and method 'onViewClicked'");
        target.ibDrawerOut = finder.castView(view, R.id.ib_drawer_out, "field 'ibDrawerOut'");
        // DebouncingOnClickListener ignores clicks that arrive right after one has been handled,
        // so a quick double tap on this view fires the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_drawer_out, "field 'tvDrawerOut' and method 'onViewClicked'");
        target.tvDrawerOut = finder.castView(view, R.id.tv_drawer_out, "field 'tvDrawerOut'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        // The name, map and drawer views have no click handler, so their lookup and cast are done
        // in a single expression.
        target.tvMainDrawUsername = finder.castView(finder.findRequiredView(source, R.id.tv_main_draw_username, "field 'tvMainDrawUsername'"), R.id.tv_main_draw_username, "field 'tvMainDrawUsername'");
        view = finder.findRequiredView(source, R.id.iv_home_menu, "field 'ivHomeMenu' and method 'onViewClicked'");
        target.ivHomeMenu = finder.castView(view, R.id.iv_home_menu, "field 'ivHomeMenu'");
        // Only the menu icon calls the no-argument overload, which toggles the drawer instead of
        // going through the id switch.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked();
            }
        });
        target.mapViewHome = finder.castView(finder.findRequiredView(source, R.id.mapview_home, "field 'mapViewHome'"), R.id.mapview_home, "field 'mapViewHome'");
        target.drawHomeLayout = finder.castView(finder.findRequiredView(source, R.id.draw_home_layout, "field 'drawHomeLayout'"), R.id.draw_home_layout, "field 'drawHomeLayout'");
        view = finder.findRequiredView(source, R.id.bt_home_list_site, "field 'btHomeListSite' and method 'onViewClicked'");
        target.btHomeListSite = finder.castView(view, R.id.bt_home_list_site, "field 'btHomeListSite'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.ib_main_scan, "field 'ibMainScan' and method 'onViewClicked'");
        target.ibMainScan = finder.castView(view, R.id.ib_main_scan, "field 'ibMainScan'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_main_search, "field 'llMainSearch' and method 'onViewClicked'");
        target.llMainSearch = finder.castView(view, R.id.ll_main_search, "field 'llMainSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Sets to null every field that bind filled. After this, any access to these views from
     * MainActivity would fail with a null reference.
     */
    @Override
    public void unbind(T target)
    {
        target.ibDrawerOut = null;
        target.tvDrawerOut = null;
        target.tvMainDrawUsername = null;
        target.ivHomeMenu = null;
        target.mapViewHome = null;
        target.drawHomeLayout = null;
        target.btHomeListSite = null;
        target.ibMainScan = null;
        target.llMainSearch = null;
    }
}
