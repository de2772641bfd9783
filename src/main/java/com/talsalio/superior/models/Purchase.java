/*
 * Describes a purchase order header: ids, a date and a local date, an order number, supplier and
 * location details, and two boolean flags for sync and completion. The constructor requires id,
 * date and local_date to be non-null and accepts null for the other five Strings. equals, hashCode
 * and toString each cover all ten fields, and no method here changes a field after construction.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class Purchase {
    private String id;

    private String date;

    private String local_date;

    private String purchaseOrderNumber;

    private String supplierId;

    private String supplierName;

    private String location_id;

    private String location_name;

    private boolean sync_status;

    private boolean complete_status;

    /**
     * Only the first three arguments are checked. purchaseOrderNumber, supplierId, supplierName,
     * location_id and location_name are stored as given, so their getters may return null.
     */
    public Purchase(String id, String date, String local_date, String purchaseOrderNumber, String supplierId, String supplierName, String location_id, String location_name, boolean sync_status, boolean complete_status) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(date, "date");
        Intrinsics.checkParameterIsNotNull(local_date, "local_date");
        this.id = id;
        this.date = date;
        this.local_date = local_date;
        this.purchaseOrderNumber = purchaseOrderNumber;
        this.supplierId = supplierId;
        this.supplierName = supplierName;
        this.location_id = location_id;
        this.location_name = location_name;
        this.sync_status = sync_status;
        this.complete_status = complete_status;
    }

    public final boolean getCompleteStatus() {
        return this.complete_status;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getId() {
        return this.id;
    }

    public final String getLocalDate() {
        return this.local_date;
    }

    public final String getLocationId() {
        return this.location_id;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Purchase) {
                Purchase purchase = (Purchase)other;
                // All ten fields take part, and the two flags are compared with == as primitives.
                // Two purchases that differ only in sync_status or complete_status are not equal.
                if (Intrinsics.areEqual(this.id, purchase.id) && Intrinsics.areEqual(this.date, purchase.date) && Intrinsics.areEqual(this.local_date, purchase.local_date) && Intrinsics.areEqual(this.purchaseOrderNumber, purchase.purchaseOrderNumber) && Intrinsics.areEqual(this.supplierId, purchase.supplierId) && Intrinsics.areEqual(this.supplierName, purchase.supplierName) && Intrinsics.areEqual(this.location_id, purchase.location_id) && Intrinsics.areEqual(this.location_name, purchase.location_name) && this.sync_status == purchase.sync_status && this.complete_status == purchase.complete_status)
                    return true;
            }
            return false;
        }
        return true;
    }

    public final String getLocationName() {
        return this.location_name;
    }

    public final String getPurchaseOrderNumber() {
        return this.purchaseOrderNumber;
    }

    public final String getSupplierId() {
        return this.supplierId;
    }

    @Override
    public int hashCode() {
        // Each String field is folded in as result = (result + hash) * 31, with null counting as
        // 0, in the same order equals uses.
        int result = ((this.id != null) ? this.id.hashCode() : 0) * 31;
        result = (result + ((this.date != null) ? this.date.hashCode() : 0)) * 31;
        result = (result + ((this.local_date != null) ? this.local_date.hashCode() : 0)) * 31;
        result = (result + ((this.purchaseOrderNumber != null) ? this.purchaseOrderNumber.hashCode() : 0)) * 31;
        result = (result + ((this.supplierId != null) ? this.supplierId.hashCode() : 0)) * 31;
        result = (result + ((this.supplierName != null) ? this.supplierName.hashCode() : 0)) * 31;
        result = (result + ((this.location_id != null) ? this.location_id.hashCode() : 0)) * 31;
        int locationNameHash = ((this.location_name != null) ? this.location_name.hashCode() : 0);
        // Booleans count as 1 or 0 here, not as Boolean.hashCode's 1231 or 1237, so switching to
        // Boolean.hashCode would change every resulting hash. With all Strings null, sync_status
        // false and complete_status true, the result is ((0 + 0) * 31 + 0) * 31 + 1 = 1. With both
        // flags true it is (0 * 31 + 1) * 31 + 1 = 32.
        int syncStatus = this.sync_status ? 1 : 0;
        result = (result + locationNameHash) * 31 + syncStatus;
        int completeStatus = this.complete_status ? 1 : 0;
        return result * 31 + completeStatus;
    }

    public final String getSupplierName() {
        return this.supplierName;
    }

    public final boolean getSyncStatus() {
        return this.sync_status;
    }

    @Override
    public String toString() {
        // Prints all ten fields, showing null for any optional one left unset, e.g.
        // supplierName=null.
        return "Purchase(id=" + this.id + ", date=" + this.date + ", local_date=" + this.local_date + ", purchaseOrderNumber=" + this.purchaseOrderNumber + ", supplierId=" + this.supplierId + ", supplierName=" + this.supplierName + ", location_id=" + this.location_id + ", location_name=" + this.location_name + ", sync_status=" + this.sync_status + ", complete_status=" + this.complete_status + ")";
    }
}
