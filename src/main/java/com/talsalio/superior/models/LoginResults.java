/*
 * Holds the result of a login: the user record, a token string and a location id. There is only a
 * no-argument constructor and no setters, so every getter returns null until the fields are filled
 * by something other than this class's own methods. Equality and hashing cover all three fields,
 * and the user part delegates to LoginedUser.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class LoginResults {
    private LoginedUser user;
    private String token;
    private String location_id;

    public LoginResults() {
    }

    public final LoginedUser getUser() {
        return this.user;
    }

    public final String getToken() {
        return this.token;
    }

    public final String getLocationId() {
        return this.location_id;
    }

    /**
     * Two results are equal only when the user objects are equal by LoginedUser.equals and both
     * strings match; two nulls count as a match.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LoginResults) {
                LoginResults other = (LoginResults)o;
                if (Intrinsics.areEqual(this.user, other.user) && Intrinsics.areEqual(this.token, other.token) && Intrinsics.areEqual(this.location_id, other.location_id)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Combines the hashes as (userHash*31 + tokenHash)*31 + locationIdHash, with 0 for null. The
     * user part calls LoginedUser.hashCode, so a change to that class's fields changes this hash
     * too.
     */
    @Override
    public int hashCode() {
        LoginedUser user = this.user;
        int locationIdHash = 0;
        int userHash;
        if(user != null) {
            userHash = user.hashCode();
        } else {
            userHash = 0;
        }

        String value = this.token;
        int tokenHash;
        if(value != null) {
            tokenHash = value.hashCode();
        } else {
            tokenHash = 0;
        }

        value = this.location_id;
        if(value != null) {
            locationIdHash = value.hashCode();
        }

        return (userHash * 31 + tokenHash) * 31 + locationIdHash;
    }

    @Override
    public String toString() {
        return "LoginResults(user=" + this.user + ", token=" + this.token + ", location_id=" + this.location_id + ")";
    }
}
