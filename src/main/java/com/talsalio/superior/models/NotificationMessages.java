/*
 * Represents one notification: a numeric id, title, body, type, a time string and a read flag. All
 * values come from the constructor, which rejects null strings. Each field has a getter and none
 * has a setter, so an instance keeps its values after construction. Equality and hashing cover all
 * six fields, so the same notification marked read and marked unread gives two unequal objects.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationMessages {
    private int id;
    private String title;
    private String body;
    private String type;
    /**
     * Kept as a string. This class neither parses it nor compares it as a time.
     */
    private String time;
    private boolean read_status;

    /**
     * The id and read flag are primitives and need no check. A null among title, body, type and
     * time throws a NullPointerException before any field is set.
     */
    public NotificationMessages(int id, String title, String body, String type, String time, boolean read_status) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(time, "time");

        this.id = id;
        this.title = title;
        this.body = body;
        this.type = type;
        this.time = time;
        this.read_status = read_status;
    }

    public final int getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getBody() {
        return this.body;
    }


    public final String getType() {
        return this.type;
    }

    public final String getTime() {
        return this.time;
    }

    public final boolean getReadStatus() {
        return this.read_status;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NotificationMessages) {
                NotificationMessages other = (NotificationMessages)o;
                // The id and flag compare with ==, and the four strings compare by content. Every
                // field must match.
                if (this.id == other.id && Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.body, other.body) && Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.time, other.time) && this.read_status == other.read_status) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds six hashes with multiplier 31 in field order, where the read flag adds 1 when true and
     * 0 when false. The flag is the last term, so two notifications that differ only in the flag
     * have hashes that differ by exactly 1.
     */
    @Override
    public int hashCode() {
        int idHash = Integer.hashCode(this.id);
        String value = this.title;
        int titleHash;
        if(value != null) {
            titleHash = value.hashCode();
        } else {
            titleHash = 0;
        }

        value = this.body;
        int bodyHash;
        if(value != null) {
            bodyHash = value.hashCode();
        } else {
            bodyHash = 0;
        }

        value = this.type;
        int typeHash;
        if(value != null) {
            typeHash = value.hashCode();
        } else {
            typeHash = 0;
        }

        value = this.time;
        int timeHash;
        if(value != null) {
            timeHash = value.hashCode();
        } else {
            timeHash = 0;
        }

        int readStatusHash = this.read_status ? 1 : 0;
        readStatusHash = readStatusHash != 0 ? 1 : readStatusHash;
        return (((((idHash * 31 + titleHash) * 31 + bodyHash) * 31 + typeHash) * 31 + timeHash) * 31 + readStatusHash);
    }

    @Override
    public String toString() {
        return "NotificationMessages(id=" + this.id + ", title=" + this.title + ", body=" + this.body + ", type=" + this.type + ", time=" + this.time + ", read_status=" + this.read_status + ")";
    }
}
