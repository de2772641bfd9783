/*
 * Bundles a Data payload with a target string, to, both fixed by the constructor with no setters.
 * Equality and hashing go through Data for the payload, so two notifications match only when
 * title, message, type and to all match.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class FcmNotification {
    private Data data;
    private String to;

    public FcmNotification(Data data, String to) {
        this.data = data;
        this.to = to;
    }

    public String toString() {
        return "FcmNotification(data=" + this.data + ", to=" + this.to + ")";
    }

    public int hashCode() {
        Data data = this.data;
        // A null payload counts as 0, and the payload hash is multiplied by 31 before the hash of
        // the to string is added.
        int result = (data != null ? data.hashCode() : 0) * 31;
        String to = this.to;
        result += to != null ? to.hashCode() : 0;
        return result;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof FcmNotification) {
                FcmNotification other = (FcmNotification) object;
                if (Intrinsics.areEqual(this.data, other.data) && Intrinsics.areEqual(this.to, other.to)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

}
