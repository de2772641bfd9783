/*
 * Describes a logged-in user: a numeric id, phone, first and last name, a password digest, a
 * numeric authorization code and a location id. Only the id, the names and the authorization code
 * have getters. The other fields take part only in equals, hashCode and toString. A LoginResults
 * holds one of these, and its equality and hash depend on the ones here.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class LoginedUser {
    private int id;
    private String phone_number;
    private String first_name;
    private String last_name;
    private String passwordDigest;
    /**
     * A long, so equals compares it with == and hashCode uses Long.hashCode, which folds the upper
     * and lower 32 bits together.
     */
    private long authorizationCode;
    private String loc_id;

    public LoginedUser() {
    }

    public final int getId() {
        return this.id;
    }

    public final String getFirstName() {
        return this.first_name;
    }

    public final String getLastName() {
        return this.last_name;
    }

    public final long getAuthorizationCode() {
        return this.authorizationCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LoginedUser) {
                LoginedUser other = (LoginedUser)o;
                // Primitive fields are compared with ==. String fields use Kotlin's areEqual,
                // which treats two nulls as equal and otherwise calls equals. All seven fields
                // must match.
                if (this.id == other.id && Intrinsics.areEqual(this.phone_number, other.phone_number) && Intrinsics.areEqual(this.first_name, other.first_name) && Intrinsics.areEqual(this.last_name, other.last_name) && Intrinsics.areEqual(this.passwordDigest, other.passwordDigest) && this.authorizationCode == other.authorizationCode && Intrinsics.areEqual(this.loc_id, other.loc_id)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Seven hashes are chained with multiplier 31 in field order, so the id term is weighted by
     * 31^6 and int overflow wraps. For id 1 with every string null and code 0, the result is 31^6
     * = 887,503,681.
     */
    @Override
    public int hashCode() {
        int idHash = Integer.hashCode(this.id);
        String value = this.phone_number;
        int phoneNumberHash;
        if(value != null) {
            phoneNumberHash = value.hashCode();
        } else {
            phoneNumberHash = 0;
        }

        value = this.first_name;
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

        value = this.passwordDigest;
        int passwordDigestHash;
        if(value != null) {
            passwordDigestHash = value.hashCode();
        } else {
            passwordDigestHash = 0;
        }

        int authorizationCodeHash = Long.hashCode(this.authorizationCode);
        value = this.loc_id;
        int locIdHash;
        if(value != null) {
            locIdHash = value.hashCode();
        } else {
            locIdHash = 0;
        }

        return ((((((idHash * 31 + phoneNumberHash) * 31 + firstNameHash) * 31 + lastNameHash) * 31 + passwordDigestHash) * 31 + authorizationCodeHash) * 31 + locIdHash);
    }

    /**
     * Lists all seven fields in declaration order.
     */
    @Override
    public String toString() {
        return "LoginedUser(id=" + this.id + ", phone_number=" + this.phone_number + ", first_name=" + this.first_name + ", last_name=" + this.last_name + ", passwordDigest=" + this.passwordDigest + ", authorizationCode=" + this.authorizationCode + ", loc_id=" + this.loc_id + ")";
    }
}
