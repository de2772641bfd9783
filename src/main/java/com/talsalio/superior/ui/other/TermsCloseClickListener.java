/*
 * Finishes the TermsAndConditions screen when clicked, without storing the privacy-policy flag
 * that the accept listener stores.
 */
package com.talsalio.superior.ui.other;

import android.view.View;

class TermsCloseClickListener implements View.OnClickListener {
    TermsCloseClickListener(TermsAndConditions activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }

    final TermsAndConditions activity;
}
