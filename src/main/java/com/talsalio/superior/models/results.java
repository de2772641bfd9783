/*
 * Gson-mapped entry with an id, a name and a phone, all strings, and value equality over the
 * three. No constructor is declared, so the fields are set only by whatever fills the object, such
 * as Gson.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class results {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof results) {
                results results = (results) obj;
                // areEqual treats two nulls as equal, so two entries that are both missing a phone
                // still match on that field.
                if (!Intrinsics.areEqual(this.id, results.id) || !Intrinsics.areEqual(this.name, results.name) || !Intrinsics.areEqual(this.phone, results.phone)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        int i = 0;
        int idPart = (id != null ? id.hashCode() : 0) * 31;
        String name = this.name;
        int namePart = (idPart + (name != null ? name.hashCode() : 0)) * 31;
        String phone = this.phone;
        if (phone != null) {
            i = phone.hashCode();
        }
        // Phone is added last with no multiply, giving (id*31 + name)*31 + phone hash.
        return namePart + i;
    }

    @Override
    public String toString() {
        return "results(id=" + this.id + ", name=" + this.name + ", phone=" + this.phone + ")";
    }
}
