/*
 * Wraps a single message string with value semantics. Two instances are equal when their messages
 * are equal or both null, and the hash is the message's own hash.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMessage {
    private String message;

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ErrorMessage) {
                ErrorMessage other = (ErrorMessage) object;
                if (Intrinsics.areEqual(this.message, other.message)) {
                    return true;
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        String value = this.message;
        // A null message hashes to 0, which matches the equality rule that treats two null
        // messages as equal.
        int result = value != null ? value.hashCode() : 0;
        return result;
    }

    public String toString() {
        return "ErrorMessage(message=" + this.message + ")";
    }
}
