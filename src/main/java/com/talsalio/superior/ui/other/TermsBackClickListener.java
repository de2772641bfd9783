package com.talsalio.superior.ui.other;

import android.view.View;

/**
 * Back finishes the terms screen, the same as close.
 */
class TermsBackClickListener implements View.OnClickListener {
    public void onClick(View view) {
        this.activity.finish();
    }

    TermsBackClickListener(TermsAndConditions activity) {
        this.activity = activity;
    }

    final TermsAndConditions activity;
}
