/*
 * Supplies a fixed list of fragments to the home ViewPager by position.
 */
package com.privorix.xfindbrowser.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 主页ViewPager的页面
 */
public class HomePagerAdapter extends FragmentPagerAdapter {

    private final List<SupportFragment> fragmentList;

    public HomePagerAdapter(FragmentManager fm, List<SupportFragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // Always returns the same instances; FragmentPagerAdapter asks only when it has no
        // fragment for that position.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    /**
     * notifyDataSetChanged 时重建每个页面，使更改的设置生效
     */
    @Override
    public int getItemPosition(Object object) {
        // The rebuilt pages create a new WebView, so any back history inside them is lost too.
        return POSITION_NONE;
    }
}
