/*
 * Supplies ViewPager pages from fragments registered through addFragment, each paired with a tab
 * title. The two lists are kept in step because addFragment appends to both, so the title at index
 * i belongs to the fragment at index i, and getCount can rely on the fragment list alone.
 */
package com.talsalio.superior.ui.orders.adapter;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public final class OrdersPagerAdapter extends FragmentPagerAdapter{


    private final ArrayList<Fragment> fragments;
    private final ArrayList<String> titles;


    public OrdersPagerAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    /**
     * Positions at or beyond the page count throw IndexOutOfBoundsException here and in getItem(int).
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }

    /**
     * Pages appear in the order they are added; the shown code only appends and offers no way to
     * remove a page.
     */
    public final void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }
}
