package com.talsalio.superior.ui.other;

import android.view.View;

/**
 * Accept (bt_accept) records the accepted terms, then finishes the terms screen.
 */
class TermsBackClickListener implements View.OnClickListener {
    public void onClick(View view) {
        com.talsalio.superior.utils.Prefs.setPrivacyPolicy(this.activity, "1");
        this.activity.finish();
    }

    TermsBackClickListener(TermsAndConditions activity) {
        this.activity = activity;
    }

    final TermsAndConditions activity;
}
