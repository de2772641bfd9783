/*
 * Bundles a title, a message and a type string. The constructor sets them and no setters exist.
 * toString, equals and hashCode work on the values, and FcmNotification embeds this as its data
 * payload, so two notifications are equal only when these three strings match.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class Data {
    private String title;
    private String message;
    private String type;

    public Data(String title, String message, String type) {
        this.title = title;
        this.message = message;
        this.type = type;
    }

    public String toString() {
        return "Data(title=" + this.title + ", message=" + this.message + ", type=" + this.type + ")";
    }

    public int hashCode() {
        String value = this.title;
        // Nulls hash as 0. A title of "a" (hash 97) with message and type null gives 97*31*31 =
        // 93217.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.message;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.type;
        result += value != null ? value.hashCode() : 0;
        return result;
    }

    /**
     * A different type, or any mismatched string, falls through to the single false below.
     */
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof Data) {
                Data other = (Data) object;
                if (Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.message, other.message) && Intrinsics.areEqual(this.type, other.type)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
