/*
 * Holds a password-reset request as a code paired with a new password, both rejected at
 * construction if null, with value equality over the two fields.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class ResetPassword {
    private String code;
    private String newPassword;

    /**
     * Intrinsics.checkNotNullParameter throws on a null argument, so both fields start non-null.
     */
    public ResetPassword(String code, String newPassword) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        this.code = code;
        this.newPassword = newPassword;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ResetPassword) {
                ResetPassword other = (ResetPassword)o;
                if (Intrinsics.areEqual(this.code, other.code) && Intrinsics.areEqual(this.newPassword, other.newPassword)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Combines as code hash times 31 plus newPassword hash, a null field adding 0; for example
     * code "a" (hash 97) and a null newPassword give 97 * 31 = 3007.
     */
    public int hashCode() {
        String value = this.code;
        int lastHash = 0;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.newPassword;
        if (value != null) {
            lastHash = value.hashCode();
        }

        return result + lastHash;
    }

    public String toString() {
        return "ResetPassword(code=" + this.code + ", newPassword=" + this.newPassword + ")";
    }
}
