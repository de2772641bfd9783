/*
 * Pager adapter for the two stock-taking tabs. The count and titles come from the caller, and the
 * position picks the fragment.
 */
package com.talsalio.superior.ui.stock.stocktaking;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talsalio.superior.ui.stock.stocktaking.fragments.CompleteItemsFragment;
import com.talsalio.superior.ui.stock.stocktaking.fragments.IncompleteItemsFragment;

public class StockTakingPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    private CharSequence[] titles;
    private int pageCount;

    public StockTakingPagerAdapter(FragmentManager fm, CharSequence[] titles, int pageCount) {
        super(fm);
        this.titles = titles;
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        // Must not exceed titles.length, or getPageTitle throws ArrayIndexOutOfBoundsException.
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is the incomplete list and any other position gives the completed list.
        // FragmentPagerAdapter calls this only when no fragment for the position is held yet.
        if (position == 0) {
            return new IncompleteItemsFragment();
        } else {
            return new CompleteItemsFragment();
        }
    }
}
