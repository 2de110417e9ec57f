/*
 * Serves pager pages and their tab titles from two parallel lists, matched by position.
 */
package com.valnovik.charging.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 充电站详情的两页：标题和页面按位置一一对应。
 */
public class ChargingSitePagerAdapter extends FragmentPagerAdapter {

    private ArrayList<String> titles;
    private ArrayList<Fragment> fragments;

    public ChargingSitePagerAdapter(FragmentManager fm, ArrayList<String> titles, ArrayList<Fragment> fragments) {
        super(fm);
        // The lists are stored, not copied, so later changes to them show up in this adapter.
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes titles with a fragment position, so a titles list shorter than fragments throws
        // IndexOutOfBoundsException here.
        return titles.get(position);
    }
}
