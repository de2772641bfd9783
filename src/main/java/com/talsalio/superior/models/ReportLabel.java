/*
 * Holds one report label within a report_group: id, name, desc and an enable flag. It is read-only
 * after construction, since there are only getters. The constructor requires non-null group, name
 * and desc, so only id and enable may take default-like values such as 0 or false. equals,
 * hashCode and toString walk all five fields in declaration order.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class ReportLabel {
    private   int id;
    private   String report_group;
    private   String name;
    private   String desc;
    private   boolean enable;

    /**
     * All three null checks run before any assignment, so a null report_group, name or desc throws
     * before a partial label can exist. id and enable are primitives and are taken as given.
     */
    public ReportLabel(int id, String report_group, String name, String desc, boolean enable) {
        Intrinsics.checkParameterIsNotNull(report_group, "report_group");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(desc, "desc");

        this.id = id;
        this.report_group = report_group;
        this.name = name;
        this.desc = desc;
        this.enable = enable;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final boolean isEnable() {
        return this.enable;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getReportGroup() {
        return this.report_group;
    }

    /**
     * id and enable are compared with ==, and the three strings through Intrinsics.areEqual.
     * Because the constructor rejects null strings, every comparison here is between real values.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if ((other instanceof ReportLabel) != true) {
            return false;
        } else {
            ReportLabel label = (ReportLabel)other;
            if (!(this.id == label.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.report_group, label.report_group)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, label.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.desc, label.desc)) {
                return false;
            } else {
                return this.enable == label.enable;
            }
        }
    }

    /**
     * Computes ((((id*31 + h(group))*31 + h(name))*31 + h(desc))*31 + flag, where h is the
     * string's hashCode and flag is 1 when enable is true, else 0. For example, id 1 alone
     * contributes 31^4 = 923521 before any wrap-around.
     */
    public int hashCode() {
        int result = Integer.hashCode(this.id) * 31;
        String value = this.report_group;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.name;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.desc;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        boolean enabled = this.enable;
        // an enabled label adds 1, a disabled one adds 0
        byte enabledHash = 0;
        if (enabled == true) {
            enabledHash = 1;
        }

        return result + enabledHash;
    }

    public String toString() {
        return "ReportLabel(id=" + this.id + ", report_group=" + this.report_group + ", name=" + this.name + ", desc=" + this.desc + ", enable=" + this.enable + ")";
    }
}
