/*
 * Updates the wizard's page dots and the look of the next button whenever a page is selected; the
 * scroll callbacks do nothing.
 */
package com.talsalio.superior.ui.other;

import androidx.viewpager.widget.ViewPager;

import com.talsalio.superior.R;

class WizardPageChangeListener implements ViewPager.OnPageChangeListener {
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    public void onPageSelected(int position) {

        this.activity.showPageDots(position);
        // The last page, at index titles.length - 1, turns the button into a green GOT_IT button;
        // with three titles this happens at position 2. Every other page restores the NEXT text
        // and the primary colours, so moving back undoes the change.
        if (position == this.activity.titles.length - 1) {
            this.activity.nextButton.setText(this.activity.getString(R.string.GOT_IT));
            this.activity.nextButton.setBackgroundColor(this.activity.getResources().getColor(R.color.green_800));
            // -1 is the int value of opaque white, 0xFFFFFFFF.
            this.activity.nextButton.setTextColor(-1);
        } else {
            this.activity.nextButton.setText(this.activity.getString(R.string.NEXT));
            this.activity.nextButton.setBackgroundColor(this.activity.getResources().getColor(R.color.colorPrimary));
            this.activity.nextButton.setTextColor(this.activity.getResources().getColor(R.color.navigation_bar_txt_color));
        }

    }

    public void onPageScrollStateChanged(int state) {

    }

    WizardPageChangeListener(StartUpWizardActivity activity) {
        this.activity = activity;
    }

    final StartUpWizardActivity activity;

}
