/*
 * Page-change listener for the start screen's pager that redraws the indicator dots each time a
 * page is selected; scroll callbacks are ignored.
 */
package com.talsalio.superior;

import androidx.viewpager.widget.ViewPager;

class PagerListener implements ViewPager.OnPageChangeListener {
    final StartActivity activity;

    PagerListener(final StartActivity startActivity) {
        activity = startActivity;
    }

    @Override
    public void onPageScrolled(int i, float offset, int offsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageSelected(int position) {
        // Passing the selected position keeps the highlighted dot in step with the visible page.
        activity.updateDots(position);
        int pageCount = activity.titles.length;
    }

}
