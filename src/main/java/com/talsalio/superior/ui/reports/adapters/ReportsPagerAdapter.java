/*
 * Supplies report fragments and their tab titles to a ViewPager in the order they were added, with
 * FragmentStatePagerAdapter managing the saved state of each fragment.
 */
package com.talsalio.superior.ui.reports.adapters;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public final class ReportsPagerAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<Fragment> fragments;
    private final ArrayList<String> titles;

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Reads titles by the same index that getItem uses for fragments.
        return this.titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    /**
     * Appends to both lists together, so index n in titles names the fragment at index n.
     */
    public final void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    public ReportsPagerAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
        this.fragments = new ArrayList<>();
        this.titles = new ArrayList<>();
    }
}
