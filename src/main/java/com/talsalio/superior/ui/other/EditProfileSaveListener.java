/*
 * Save handler for EditProfile. It requires a non-empty business name and otherwise marks the name
 * field with an error. With a name present, it passes all seven field texts to saveProfile in a
 * fixed order.
 */
package com.talsalio.superior.ui.other;

import android.view.View;

class EditProfileSaveListener implements View.OnClickListener {
    public void onClick(View v) {
        // Only emptiness is checked, so a name of spaces passes and every other field may be
        // blank.
        if (profile.nameField.getText().toString().isEmpty()) {
            profile.nameField.setError("Provide a business name");
        } else {
            profile.saveProfile(profile.nameField.getText().toString(), profile.emailField.getText().toString(),
                    profile.phoneField.getText().toString(), profile.descField.getText().toString(),
                    profile.locationField.getText().toString(), profile.websiteField.getText().toString(),
                    profile.kraPinField.getText().toString());
        }
    }

    final EditProfile profile;

    EditProfileSaveListener(EditProfile profile) {
        this.profile = profile;
    }
}
