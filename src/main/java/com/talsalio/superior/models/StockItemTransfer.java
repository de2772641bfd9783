/*
 * Describes a stock transfer between two locations: ids and names for source and destination, a
 * date, and two flags, status and sync. The main constructor rejects a null id or date. The mask
 * constructor substitutes null for the from/to fields and false for the flags when their bits are
 * set. Getters expose all eight fields, and equals, hashCode and toString cover them all.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class StockItemTransfer {
    private String id;

    private String from_id;
    private String to_id;
    private String from_name;
    private String to_name;
    private String date;
    private boolean status;
    private boolean sync;


    public StockItemTransfer(String id, String from_id, String to_id, String from_name, String to_name, String date, boolean status, boolean sync) {
        // Only id and date are checked; the from/to ids and names may be null.
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(date, "date");
        this.id = id;
        this.from_id = from_id;
        this.to_id = to_id;
        this.from_name = from_name;
        this.to_name = to_name;
        this.date = date;
        this.status = status;
        this.sync = sync;
    }


    // Default-argument constructor: each set bit in mask replaces the matching argument with its default
    public StockItemTransfer(String id, String from_id, String to_id, String from_name, String to_name, String date, boolean status, boolean sync, int mask, Object marker) {
        // Example: mask 6 (bits 2 and 4) sets from_id and to_id to null and keeps the rest. Bits 1
        // and 32 have no effect, so id and date are always passed through as given and still face
        // the null checks.
        this(id, (mask & 2) != 0 ? null : from_id, (mask & 4) != 0 ? null : to_id, (mask & 8) != 0 ? null : from_name, (mask & 16) != 0 ? null : to_name, date, (mask & 64) != 0 ? false : status, (mask & 128) != 0 ? false : sync);
    }

    public final String getDate() {
        return this.date;
    }

    public final String getFromId() {
        return this.from_id;
    }

    public final String getFromName() {
        return this.from_name;
    }

    public final String getId() {
        return this.id;
    }

    public final boolean getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        else if (obj instanceof StockItemTransfer) {
            StockItemTransfer stockItemTransfer = (StockItemTransfer) obj;
            // Strings compare null-safely and the two booleans with ==.
            if (Intrinsics.areEqual(this.id, stockItemTransfer.id) &&
                    Intrinsics.areEqual(this.from_id, stockItemTransfer.from_id) &&
                    Intrinsics.areEqual(this.to_id, stockItemTransfer.to_id) &&
                    Intrinsics.areEqual(this.from_name, stockItemTransfer.from_name) &&
                    Intrinsics.areEqual(this.to_name, stockItemTransfer.to_name) &&
                    Intrinsics.areEqual(this.date, stockItemTransfer.date) &&
                    this.status == stockItemTransfer.status && this.sync == stockItemTransfer.sync)
                return true;
            else
                return false;
        } else
            return false;
    }

    public final boolean getSync() {
        return this.sync;
    }

    public final String getToId() {
        return this.to_id;
    }

    public final String getToName() {
        return this.to_name;
    }

    @Override
    public int hashCode() {
        // syncHash starts at 1 and is set to 0 below when sync is false, so each flag contributes
        // 1 for true and 0 for false.
        int syncHash = 1;
        int hashCode = ((this.id != null ? this.id.hashCode() : 0) * 31) + (this.from_id != null ? this.from_id.hashCode() : 0);
        hashCode = (((((((hashCode * 31) + (this.to_id != null ? this.to_id.hashCode() : 0)) * 31) + (this.from_name != null ? this.from_name.hashCode() : 0)) * 31) + (this.to_name != null ? this.to_name.hashCode() : 0)) * 31) + (this.date != null ? this.date.hashCode() : 0);
        hashCode = hashCode * 31;
        int statusHash = this.status ? 1 : 0;
        if (statusHash != 0) {
            statusHash = 1;
        }
        // Example: status true and sync false gives (h + 1) * 31 + 0, where h is the six string
        // hashes folded and then multiplied by 31.
        statusHash = (hashCode + statusHash) * 31;
        if (!this.sync) {
            syncHash = 0;
        }
        hashCode = statusHash + syncHash;
        return hashCode;
    }

    @Override
    public String toString() {
        return "StockItemTransfer(id=" + this.id + ", from_id=" + this.from_id + ", to_id=" + this.to_id + ", from_name=" + this.from_name + ", to_name=" + this.to_name + ", date=" + this.date + ", status=" + this.status + ", sync=" + this.sync + ")";
    }

}
