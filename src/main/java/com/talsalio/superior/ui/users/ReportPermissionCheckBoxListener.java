/*
 * Checked-change listener that labels the report permission checkboxes with the names of the
 * matching ReportType entries, pairing box i with reportPermissions[i]. It also holds the item
 * boxes but reads only the first of them to choose a branch, and either branch relabels the report
 * boxes the same way. The labels matter because SavePermissionsClickListener matches the text of
 * each checked report box against name() to recover its value.
 */
package com.talsalio.superior.ui.users;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.talsalio.superior.utils.ReportType;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

final class ReportPermissionCheckBoxListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Item checkboxes in a Kotlin Ref; only index 0 is read, so the array must be non-empty and
     * its first entry non-null.
     */
    final Ref.ObjectRef checkBoxes;
    /**
     * Report checkboxes; the array must be at least as long as reportPermissions, with no null
     * entry in that range, or the loop below throws.
     */
    final Ref.ObjectRef reportCheckBoxes;
    final ReportType[] reportPermissions;

    // AddUserActivity passes (report boxes, report types, item boxes).
    ReportPermissionCheckBoxListener(CheckBox[] reportCheckBoxesArray, ReportType[] reportPermissionValues, CheckBox[] checkBoxesArray) {
        this.checkBoxes = new Ref.ObjectRef();
        this.checkBoxes.element = checkBoxesArray;
        this.reportPermissions = reportPermissionValues;
        this.reportCheckBoxes = new Ref.ObjectRef();
        this.reportCheckBoxes.element = reportCheckBoxesArray;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CheckBox checkBox = ((CheckBox[]) this.checkBoxes.element)[0];
        if (checkBox == null) {
            Intrinsics.throwNpe();
            throw null;
        } else if (checkBox.isChecked()) {
            int i = 0;
            // i moves through the report boxes and reportPermissions together; with two report
            // types, box 0 shows the first name and box 1 the second.
            for (ReportType reportPermission : this.reportPermissions) {
                CheckBox labelBox = ((CheckBox[]) this.reportCheckBoxes.element)[i];
                if (labelBox == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                labelBox.setText(this.reportPermissions[i].name());
                CheckBox box = ((CheckBox[]) this.reportCheckBoxes.element)[i];
                if (box == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                box.isChecked();
                i++;
            }
        } else {
            int i = 0;
            for (ReportType reportPermission : this.reportPermissions) {
                CheckBox labelBox = ((CheckBox[]) this.reportCheckBoxes.element)[i];
                if (labelBox == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                labelBox.setText(this.reportPermissions[i].name());
                CheckBox box = ((CheckBox[]) this.reportCheckBoxes.element)[i];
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
