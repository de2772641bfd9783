/*
 * Gson-mapped record of who served a sale: username, first name and last name. It has value
 * equality over all three fields, and a getter is exposed only for the username.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class served_by {

    @SerializedName("username")
    private String username;
    @SerializedName("first_name")
    private String first_name;
    @SerializedName("last_name")
    private String last_name;

    public final String getUsername() {
        return this.username;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof served_by) {
                served_by served_by = (served_by) obj;
                // All three names must match, so two records with the same username but different
                // first or last names are unequal.
                if (!Intrinsics.areEqual(this.username, served_by.username) || !Intrinsics.areEqual(this.first_name, served_by.first_name) || !Intrinsics.areEqual(this.last_name, served_by.last_name)) {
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
        String username = this.username;
        int i = 0;
        // The 31-multiplier chain starts with the username hash, and a null username counts as 0.
        int usernamePart = (username != null ? username.hashCode() : 0) * 31;
        String firstName = this.first_name;
        int firstNamePart = (usernamePart + (firstName != null ? firstName.hashCode() : 0)) * 31;
        String lastName = this.last_name;
        if (lastName != null) {
            i = lastName.hashCode();
        }
        // The last name is added last with no multiply, giving (username*31 + first)*31 + last.
        return firstNamePart + i;
    }

    @Override
    public String toString() {
        return "served_by(username=" + this.username + ", first_name=" + this.first_name + ", last_name=" + this.last_name + ")";
    }
}
