/*
 * Represents a group of notifications sharing a title, body and type, together with an integer
 * count. The constructor is the only code here that assigns the fields, and no setter is declared,
 * so values stay as constructed. Equality, hashing and toString cover all four values, count
 * included.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class GroupedNotificationMessages
{
    private String title;
    private String body;
    private String type;
    private int count;

    /**
     * Throws from the Kotlin intrinsic check if title, body or type is null, before any field is
     * assigned. Count is a primitive and is not range-checked, so zero or negative values are kept
     * as given.
     */
    public GroupedNotificationMessages(String title, String body, String type, int count) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(body, "body");
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.title = title;
        this.body = body;
        this.type = type;
        this.count = count;
    }

    public final String getBody() {
        return body;
    }

    public final int getCount() {
        return count;
    }

    public final String getTitle() {
        return title;
    }

    public final String getType() {
        return type;
    }

    /**
     * All four fields must match, so two groups with identical text but counts 2 and 3 are
     * different objects for maps and sets.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GroupedNotificationMessages) {
                GroupedNotificationMessages messages = (GroupedNotificationMessages) other;
                if (Intrinsics.areEqual(title, messages.title) && Intrinsics.areEqual(body, messages.body) && Intrinsics.areEqual(type, messages.type) && count == messages.count) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode(count) is count itself, so the last step just adds the count: with
        // count 4 it is 31*result + 4.
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (body != null ? body.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + Integer.hashCode(count);
        return result;
    }

    @Override
    public String toString() {
        return "GroupedNotificationMessages(title=" + title + ", body=" + body + ", type=" + type + ", count=" + count + ")";
    }
}
