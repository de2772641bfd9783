/*
 * Plain record of a source with id, name, address, phone and email, all strings, with value
 * equality over all five. It mirrors destination field for field, but the two types never equal
 * each other, because each equals checks for its own class.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

public final class source {

    private String id;
    private String name;
    private String address;
    private String phone;
    private String email;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof source) {
                source source = (source) obj;
                // The check stops at the first field that differs, and a null field matches only a
                // null field.
                if (!Intrinsics.areEqual(this.id, source.id) || !Intrinsics.areEqual(this.name, source.name) || !Intrinsics.areEqual(this.address, source.address) || !Intrinsics.areEqual(this.phone, source.phone) || !Intrinsics.areEqual(this.email, source.email)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        int i = 0;
        // This accumulates id, name, address and phone with a multiply by 31 after each step.
        int idPart = (id != null ? id.hashCode() : 0) * 31;
        String name = this.name;
        int namePart = (idPart + (name != null ? name.hashCode() : 0)) * 31;
        String address = this.address;
        int addressPart = (namePart + (address != null ? address.hashCode() : 0)) * 31;
        String phone = this.phone;
        int phonePart = (addressPart + (phone != null ? phone.hashCode() : 0)) * 31;
        String email = this.email;
        if (email != null) {
            i = email.hashCode();
        }
        // Email is the final term. An instance whose fields are all null hashes to 0.
        return phonePart + i;
    }

    @Override
    public String toString() {
        return "source(id=" + this.id + ", name=" + this.name + ", address=" + this.address + ", phone=" + this.phone + ", email=" + this.email + ")";
    }
}
