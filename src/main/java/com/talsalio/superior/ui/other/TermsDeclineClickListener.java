/*
 * Finishes the TermsAndConditions screen when clicked; unlike the accept path, nothing is written
 * to Prefs.
 */
package com.talsalio.superior.ui.other;

import android.view.View;

class TermsDeclineClickListener implements View.OnClickListener {
    public void onClick(View view) {
        this.activity.finish();

    }

    TermsDeclineClickListener(TermsAndConditions activity) {
        this.activity = activity;
    }

    final TermsAndConditions activity;
}
