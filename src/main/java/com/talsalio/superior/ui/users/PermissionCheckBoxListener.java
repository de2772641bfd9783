/*
 * Checked-change listener that labels the item permission checkboxes with the names of the
 * matching Permission entries. Boxes and permissions are paired by position, so box i shows
 * permissions[i].name(). SavePermissionsClickListener later reads these labels back and matches
 * them against name() to recover each permission's value, so a label must stay equal to its name.
 */
package com.talsalio.superior.ui.users;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.talsalio.superior.utils.Permission;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

final class PermissionCheckBoxListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The box array is held in a Kotlin Ref and cast back to CheckBox[] on every access.
     */
    final Ref.ObjectRef checkBoxes;
    final Permission[] permissions;

    PermissionCheckBoxListener(CheckBox[] checkBoxesArray, Permission[] permissionValues) {
        this.checkBoxes = new Ref.ObjectRef();
        this.checkBoxes.element = checkBoxesArray;
        this.permissions = permissionValues;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The first box's state only chooses a branch, and either branch relabels the same boxes
        // in the same way.
        CheckBox checkBox = ((CheckBox[]) this.checkBoxes.element)[0];
        if (checkBox == null) {
            Intrinsics.throwNpe();
            throw null;
        } else if (checkBox.isChecked()) {
            // The box array must be at least as long as permissions and have no null entry in that
            // range, or this loop throws. With three permissions, for example, boxes 0, 1 and 2
            // are relabelled.
            int i = 0;
            for (Permission permission : this.permissions) {
                CheckBox labelBox = ((CheckBox[]) this.checkBoxes.element)[i];
                if (labelBox == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                labelBox.setText(this.permissions[i].name());
                CheckBox box = ((CheckBox[]) this.checkBoxes.element)[i];
                if (box == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                box.isChecked();
                i++;
            }
        } else {
            int i = 0;
            for (Permission permission : this.permissions) {
                CheckBox labelBox = ((CheckBox[]) this.checkBoxes.element)[i];
                if (labelBox == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                labelBox.setText(this.permissions[i].name());
                CheckBox box = ((CheckBox[]) this.checkBoxes.element)[i];
                if (box == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                box.isChecked();
                i++;
            }
        }
    }
}
