/*
 * Click handler that opens the EditProfile screen from the BusinessProfile activity it holds,
 * leaving that activity on the back stack.
 */
package com.talsalio.superior.ui.other;

import android.content.Intent;
import android.view.View;

class BusinessProfileEditListener implements View.OnClickListener {
    public void onClick(View view) {
        Intent intent = new Intent(profile, EditProfile.class);
        profile.startActivity(intent);
    }

    final BusinessProfile profile;

    BusinessProfileEditListener(BusinessProfile profile) {
        this.profile = profile;
    }
}
