/*
 * Feeds a ViewPager from a list of fragments supplied by the caller: page n is element n of the
 * list, and the page count is the list's size. The list is held as given, not copied.
 */
package com.beldetro.chengren.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.beldetro.mvp.BaseFragment;

import java.util.List;

/**
 * One page per fragment of the list, in list order.
 */
public class FragmentViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * getItem and getCount read this list on each call. A position at or beyond its size makes get
     * throw IndexOutOfBoundsException.
     */
    private final List<BaseFragment> fragmentList;

    public FragmentViewPagerAdapter(@NonNull FragmentManager fm, int behavior, List<BaseFragment> fragmentList) {
        super(fm, behavior);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
