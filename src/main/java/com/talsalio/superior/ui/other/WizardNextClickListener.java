/*
 * Moves the wizard pager forward one page per click; past the third page it opens MainActivityDash
 * with the login extra "L" and finishes the wizard.
 */
package com.talsalio.superior.ui.other;

import android.content.Intent;
import android.view.View;

import com.talsalio.superior.ui.MainActivityDash;

class WizardNextClickListener implements View.OnClickListener {
    public void onClick(View view) {
        int current = this.activity.viewPager.getCurrentItem() + 1;
        // The limit is a fixed 3, not titles.length. On page index 2 the next index is 3, so the
        // dashboard opens. Unlike WizardFinishListener, no task flags are set here.
        if (current < 3) {
            this.activity.viewPager.setCurrentItem(current);
        } else {
            Intent intent = new Intent(activity.context, MainActivityDash.class);
            intent.putExtra("login","L");
            this.activity.startActivity(intent);
            this.activity.finish();

        }
    }

    WizardNextClickListener(StartUpWizardActivity activity){
        this.activity = activity;
    }

    final StartUpWizardActivity activity;

}
