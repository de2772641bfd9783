/*
 * Bundles a BusinessReg with the first name, last name and password given for a new business.
 * Values come only through the constructor, which rejects nulls. The class has no getters, so
 * within it the fields are read only by equals, hashCode and toString.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class NewBusiness {
    private BusinessReg business;
    private String first_name;
    private String last_name;
    private String password;

    /**
     * Arguments are checked in order: business, first_name, last_name, password. The first null
     * one makes checkNotNullParameter throw a NullPointerException naming it, before any field is
     * set.
     */
    public NewBusiness(BusinessReg business, String first_name, String last_name, String password) {
        Intrinsics.checkNotNullParameter(business, "business");
        Intrinsics.checkNotNullParameter(first_name, "first_name");
        Intrinsics.checkNotNullParameter(last_name, "last_name");
        Intrinsics.checkNotNullParameter(password, "password");
        this.business = business;
        this.first_name = first_name;
        this.last_name = last_name;
        this.password = password;
    }

    /**
     * The business part delegates to BusinessReg.equals, and the three strings compare by content.
     * All four must match.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NewBusiness) {
                NewBusiness other = (NewBusiness)o;
                if (Intrinsics.areEqual(this.business, other.business) && Intrinsics.areEqual(this.first_name, other.first_name) && Intrinsics.areEqual(this.last_name, other.last_name) && Intrinsics.areEqual(this.password, other.password)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * A null field would count as 0, although the constructor lets none in. The nested form
     * 31*(31*(31*businessHash + firstNameHash) + lastNameHash) + passwordHash gives the same value
     * as the left-to-right fold used in the other models.
     */
    @Override
    public int hashCode() {
        BusinessReg business = this.business;
        int passwordHash = 0;
        int businessHash;
        if(business != null) {
            businessHash = business.hashCode();
        } else {
            businessHash = 0;
        }

        String value = this.first_name;
        int firstNameHash;
        if(value != null) {
            firstNameHash = value.hashCode();
        } else {
            firstNameHash = 0;
        }

        value = this.last_name;
        int lastNameHash;
        if(value != null) {
            lastNameHash = value.hashCode();
        } else {
            lastNameHash = 0;
        }

        value = this.password;
        if(value != null) {
            passwordHash = value.hashCode();
        }

        return 31 * (31 * (31 * businessHash + firstNameHash) + lastNameHash) + passwordHash;
    }

    @Override
    public String toString() {
        return "NewBusiness(business=" + this.business + ", first_name=" + this.first_name + ", last_name=" + this.last_name + ", password=" + this.password + ")";
    }
}
