/*
 * Save handler for the permissions dialog that turns the checked item boxes and report boxes into
 * two bit masks on the add-user screen. Items and reports go through the same three steps. First,
 * each box is labelled with its entry's name(), and the text of each checked box is collected.
 * Next, each collected text is mapped back to the entry whose name() equals it, and that entry's
 * value is gathered. Finally, the gathered values are ORed into one long. Both masks are written
 * to the activity as decimal strings before the dialog is dismissed, and the lists and index
 * counters come from the constructor in Kotlin Ref holders.
 */
package com.talsalio.superior.ui.users;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import com.talsalio.superior.utils.Permission;
import com.talsalio.superior.utils.ReportType;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

final class SavePermissionsClickListener implements View.OnClickListener {
    final AddUserActivity activity;
    final Ref.ObjectRef checkBoxes;
    final Ref.ObjectRef checkedNames;
    final Ref.ObjectRef checkedReportNames;
    final Dialog dialog;
    final Ref.ObjectRef permissionCodes;
    /**
     * Position of the next item box to read. It starts at permissionIndexStart and goes up by one
     * for each permission, so the box array needs at least permissionIndexStart +
     * permissions.length entries.
     */
    final Ref.IntRef permissionIndex;
    final Permission[] permissions;
    final Ref.ObjectRef reportCheckBoxes;
    final Ref.ObjectRef reportCodes;
    final Ref.IntRef reportIndex;
    final ReportType[] reportPermissions;

    /**
     * The arguments come in two groups, one for items and one for reports. Each group has the
     * boxes, their entries, a start index, a list for checked labels and a list for their values.
     * The dialog comes last.
     */
    SavePermissionsClickListener(AddUserActivity addUserActivity, Permission[] permissionValues, CheckBox[] checkBoxesArray, int permissionIndexStart, List checkedNamesList, List permissionCodesList, ReportType[] reportPermissionValues, CheckBox[] reportCheckBoxesArray, int reportIndexStart, List checkedReportNamesList, List reportCodesList, Dialog dialog) {
        this.activity = addUserActivity;
        this.permissions = permissionValues;
        this.checkBoxes = new Ref.ObjectRef();
        this.checkBoxes.element = checkBoxesArray;
        this.permissionIndex = new Ref.IntRef();
        this.permissionIndex.element = permissionIndexStart;
        this.checkedNames = new Ref.ObjectRef();
        this.checkedNames.element = checkedNamesList;
        this.permissionCodes = new Ref.ObjectRef();
        this.permissionCodes.element = permissionCodesList;
        this.reportPermissions = reportPermissionValues;
        this.reportCheckBoxes = new Ref.ObjectRef();
        this.reportCheckBoxes.element = reportCheckBoxesArray;
        this.reportIndex = new Ref.IntRef();
        this.reportIndex.element = reportIndexStart;
        this.checkedReportNames = new Ref.ObjectRef();
        this.checkedReportNames.element = checkedReportNamesList;
        this.reportCodes = new Ref.ObjectRef();
        this.reportCodes.element = reportCodesList;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The box at permissionIndex is labelled with the permission at the same index, so with a
        // start of 0, box k shows permissions[k].name() and its checked state stands for that
        // permission.
        for (Permission permission : this.permissions) {
            CheckBox labelBox = ((CheckBox[]) this.checkBoxes.element)[this.permissionIndex.element];
            if (labelBox == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            labelBox.setText(this.permissions[this.permissionIndex.element].name());
            CheckBox checkBox = ((CheckBox[]) this.checkBoxes.element)[this.permissionIndex.element];
            if (checkBox == null) {
                Intrinsics.throwNpe();
                throw null;
            } else if (checkBox.isChecked()) {
                List<String> names = (List<String>) this.checkedNames.element;
                CheckBox checkedBox = ((CheckBox[]) this.checkBoxes.element)[this.permissionIndex.element];
                if (checkedBox == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The label text is stored, not the permission itself, so the matching below
                // depends on the label still equalling name().
                names.add(checkedBox.getText().toString());
            }
            this.permissionIndex.element++;
        }
        // Each checked name is compared with every permission, and each permission whose name()
        // equals it adds its value; a null value throws. For example, checked names "A" and "C"
        // with values 1 and 4 give codes [1, 4].
        for (String checkedName : (List<String>) this.checkedNames.element) {
            Log.e("Checked Boxes ", "Are " + checkedName + "\n");
            Permission[] permissionValues = this.permissions;
            int permissionCount = permissionValues.length;
            int i = 0;
            while (i < permissionCount) {
                Permission candidate = permissionValues[i];
                if (Intrinsics.areEqual(candidate.name(), checkedName)) {
                    List<Long> codes = (List<Long>) this.permissionCodes.element;
                    Long value = candidate.getValue();
                    if (value == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    codes.add(Long.valueOf(value.longValue()));
                }
                i++;
            }
        }
        // Report boxes go through the same labelling and collecting step, with reportIndex
        // starting at reportIndexStart.
        for (ReportType reportPermission : this.reportPermissions) {
            CheckBox labelBox = ((CheckBox[]) this.reportCheckBoxes.element)[this.reportIndex.element];
            if (labelBox == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            labelBox.setText(this.reportPermissions[this.reportIndex.element].name());
            CheckBox reportBox = ((CheckBox[]) this.reportCheckBoxes.element)[this.reportIndex.element];
            if (reportBox == null) {
                Intrinsics.throwNpe();
                throw null;
            } else if (reportBox.isChecked()) {
                List<String> reportNames = (List<String>) this.checkedReportNames.element;
                CheckBox checkedReportBox = ((CheckBox[]) this.reportCheckBoxes.element)[this.reportIndex.element];
                if (checkedReportBox == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                reportNames.add(checkedReportBox.getText().toString());
            }
            this.reportIndex.element++;
        }
        // Report names are mapped back to ReportType values in the same way as the item names
        // above.
        for (String checkedReportName : (List<String>) this.checkedReportNames.element) {
            Log.e("Checked Boxes ", "Are " + checkedReportName + "\n");
            ReportType[] reportPermissionValues = this.reportPermissions;
            int reportCount = reportPermissionValues.length;
            int i = 0;
            while (i < reportCount) {
                ReportType reportCandidate = reportPermissionValues[i];
                if (Intrinsics.areEqual(reportCandidate.name(), checkedReportName)) {
                    List<Long> reportCodeList = (List<Long>) this.reportCodes.element;
                    Long reportValue = reportCandidate.getValue();
                    if (reportValue == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    reportCodeList.add(Long.valueOf(reportValue.longValue()));
                }
                i++;
            }
        }
        // Combine the selected permission values into bit masks
        long itemsMask = 0;
        // OR merges the codes, so a repeated code adds nothing: codes [1, 4, 4] give 5. If no box
        // is checked, the list is empty and the mask stays 0.
        for (Number code : (List<Number>) this.permissionCodes.element) {
            itemsMask |= code.longValue();
        }
        long reportMask = 0;
        for (Number reportCode : (List<Number>) this.reportCodes.element) {
            reportMask |= reportCode.longValue();
        }
        // A mask of 5 is stored as "5", the same decimal-string form as the "0" and fixed codes
        // that PermissionTypeListener sets.
        this.activity.setItemsPermissions(String.valueOf(itemsMask));
        this.activity.setReportsPermissions(String.valueOf(reportMask));
        Log.e("Authorization Code ", "== " + this.activity.getItemsPermissions());
        Log.e("Authorization Code ", "Report Permission Codes== " + this.activity.getReportsPermissions());
        // The dialog is dismissed only after both masks are stored, so it closes with the activity
        // already holding the new values.
        this.dialog.dismiss();
    }
}
