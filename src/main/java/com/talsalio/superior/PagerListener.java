package com.talsalio.superior;

import androidx.viewpager.widget.ViewPager;

class PagerListener implements ViewPager.f_2 {
    final StartActivity activity;

    PagerListener(final StartActivity startActivity) {
        activity = startActivity;
    }

    @Override
    public void a(int i, float offset, int offsetPixels) {

    }

    @Override
    public void a(int i) {

    }

    @Override
    public void b(int position) {
        // Redraws all dots with the given position highlighted; position must be below
        // titles.length.
        activity.updateDots(position);
        int pageCount = activity.titles.length;
    }

}
