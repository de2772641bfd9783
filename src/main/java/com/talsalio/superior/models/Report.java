/*
 * Maps a report entry with an int id, a name, a desc and an enable flag. There is no declared
 * constructor or setter, so values arrive reflectively, for example from Gson, and until then id
 * is 0, name and desc are null, and enable is false. equals and hashCode use all four fields in
 * the same order.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Report {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("desc")
    private String desc;
    private boolean enable;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if ((other instanceof Report) != true) {
            return false;
        } else {
            Report report = (Report)other;
            if (!(this.id == report.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, report.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.desc, report.desc)) {
                return false;
            } else {
                return this.enable == report.enable;
            }
        }
    }

    /**
     * Example: with id 1, name and desc null and enable true, 1*31 gives 31, then 31*31 gives 961,
     * then 961*31 gives 29791, and adding 1 gives 29792.
     */
    public int hashCode() {
        int result = Integer.hashCode(this.id) * 31;
        String value = this.name;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.desc;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        boolean enabled = this.enable;
        // an enabled report adds 1, a disabled one adds 0
        byte enabledHash = 0;
        if (enabled == true) {
            enabledHash = 1;
        }

        return result + enabledHash;
    }

    public String toString() {
        return "Report(id=" + this.id + ", name=" + this.name + ", desc=" + this.desc + ", enable=" + this.enable + ")";
    }
}
